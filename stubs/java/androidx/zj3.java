// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), as MainActivity and x74 call it.
package androidx;

import android.content.Context;
import java.util.concurrent.Executor;

public class zj3
{
	static zj3 instance;
	public final Context a;
	public final ConfigCache c = new ConfigCache(), activated = new ConfigCache();
	public final Executor a_3 = Runnable::run;
	public final vk3 a_5;

	zj3(Context context)
	{
		a = context;
		a_5 = new vk3(context);
	}

	// instance for the default app (m33.e)
	public static synchronized zj3 a()
	{
		if (instance == null || instance.a != m33.context) instance = new zj3(m33.context);
		return instance;
	}

	// activated value, else default, else ""
	public String getString(String key)
	{
		for (ConfigCache cache : new ConfigCache[] {activated, c})
		{
			uk3 u = cache.value;
			if (u != null && u.configs.has(key)) return u.configs.optString(key);
		}
		return "";
	}
}
