// Stand-in for Remote Config's cache of one container (in memory).
package androidx;

public class ConfigCache
{
	public volatile ConfigContainer value;

	public Task put(ConfigContainer container)
	{
		value = container;
		return Tasks.forResult(container);
	}

	public Task get() { return Tasks.forResult(value); }
}
