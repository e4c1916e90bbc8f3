// Stand-in for Remote Config's settings (FirebaseRemoteConfigSettings).
package androidx;

public class RemoteConfigSettings
{
	public final long interval;

	public RemoteConfigSettings(RemoteConfigSettingsBuilder builder, Object unused) { interval = builder.minimumFetchIntervalInSeconds; }
}
