// Stand-in for Remote Config's settings builder.
package androidx;

public class RemoteConfigSettingsBuilder
{
	// minimum fetch interval in seconds
	public long a = ConfigFetchHandler.a;
}
