// Stand-in for Remote Config's cache of one container (in memory).
package androidx;

public class ConfigCache
{
	public volatile ConfigContainer value;

	public Task c(ConfigContainer u)
	{
		value = u;
		return Tasks.forResult(u);
	}

	public Task b() { return Tasks.forResult(value); }
}
