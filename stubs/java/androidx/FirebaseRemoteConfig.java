// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), as MainActivity and RemoteConfigListener call it.
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig
{
	static FirebaseRemoteConfig instance;
	public final Context a;
	public final ConfigCache c = new ConfigCache(), activated = new ConfigCache();
	public final Executor a_3 = Runnable::run;
	public final ConfigFetchHandler a_5;

	FirebaseRemoteConfig(Context context)
	{
		a = context;
		a_5 = new ConfigFetchHandler(context);
	}

	// instance for the default app (FirebaseApp.e)
	public static synchronized FirebaseRemoteConfig a()
	{
		if (instance == null || instance.a != FirebaseApp.context) instance = new FirebaseRemoteConfig(FirebaseApp.context);
		return instance;
	}

	// activated value, else default, else ""
	public String getString(String key)
	{
		for (ConfigCache cache : new ConfigCache[] {activated, c})
		{
			ConfigContainer u = cache.value;
			if (u != null && u.configs.has(key)) return u.configs.optString(key);
		}
		return "";
	}
}
