// Stand-in for Remote Config's settings builder.
package androidx;

public class RemoteConfigSettingsBuilder
{
	public long minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
}
