// Stand-in for Remote Config's set-settings step: stores the minimum fetch interval.
package androidx;

import java.util.concurrent.Callable;

public class ConfigSettingsStep implements Callable<Object>
{
	final FirebaseRemoteConfig config;
	final RemoteConfigSettings settings;

	public ConfigSettingsStep(FirebaseRemoteConfig config, RemoteConfigSettings settings)
	{
		this.config = config;
		this.settings = settings;
	}

	public Object call()
	{
		// Skips the fetch timeout that Remote Config also stores.
		config.fetchHandler.frcMetadata.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.interval).apply();
		return null;
	}
}
