// Stand-in for Remote Config's activate step: fetched configs become the active ones.
package androidx;

public class ConfigActivateStep implements SuccessContinuation
{
	final FirebaseRemoteConfig config;

	public ConfigActivateStep(FirebaseRemoteConfig config) { this.config = config; }

	// result: whether the active configs changed
	public Task then(Object unused)
	{
		ConfigContainer fetched = config.fetchHandler.fetchedConfigsCache.value, old = config.activated.value;
		// Compares contents, where Remote Config compares fetch times.
		boolean changed = fetched != null && !fetched.configs.toString().equals(old == null ? "{}" : old.configs.toString());
		if (changed) config.activated.put(fetched);
		return Tasks.forResult(changed);
	}
}
