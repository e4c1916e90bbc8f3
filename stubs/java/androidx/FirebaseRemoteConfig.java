// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), as MainActivity and RemoteConfigListener call it.
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig
{
	static FirebaseRemoteConfig instance;
	public final Context context;
	public final ConfigCache defaultConfigsCache = new ConfigCache(), activated = new ConfigCache();
	/**
	 * Runs each task at once on the calling thread, unlike Remote Config, whose work runs on
	 * background threads.
	 */
	public final Executor executor = Runnable::run;
	public final ConfigFetchHandler fetchHandler;

	FirebaseRemoteConfig(Context context)
	{
		this.context = context;
		fetchHandler = new ConfigFetchHandler(context);
	}

	// instance for the default app (FirebaseApp.initializeApp)
	public static synchronized FirebaseRemoteConfig getInstance()
	{
		if (instance == null || instance.context != FirebaseApp.context) instance = new FirebaseRemoteConfig(FirebaseApp.context);
		return instance;
	}

	// activated value, else default, else ""
	public String getString(String key)
	{
		for (ConfigCache cache : new ConfigCache[] {activated, defaultConfigsCache})
		{
			ConfigContainer container = cache.value;
			if (container != null && container.configs.has(key)) return container.configs.optString(key);
		}
		return "";
	}
}
