// Stand-in for Remote Config's activate step: fetched configs become the active ones.
package androidx;

public class ConfigActivateStep implements SuccessContinuation
{
	final FirebaseRemoteConfig config;

	public ConfigActivateStep(FirebaseRemoteConfig config) { this.config = config; }

	// result: whether the active configs changed
	public Task then(Object unused)
	{
		ConfigContainer fetched = config.a_5.a_8.value, old = config.activated.value;
		boolean changed = fetched != null && !fetched.configs.toString().equals(old == null ? "{}" : old.configs.toString());
		if (changed) config.activated.c(fetched);
		return Tasks.forResult(changed);
	}
}
