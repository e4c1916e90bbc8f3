// Stand-in for the push-notification SDK: keeps its settings; nothing arrives by itself
// (a test hands a NotificationOpenedResult to openedHandler).
package androidx;

import android.content.Context;

public class OneSignal
{
	public interface a { void a(NotificationOpenedResult result); }

	public static int logLevel, visualLevel;
	public static Context context;
	public static String appId;
	public static a openedHandler;

	public static void S(int log, int visual)
	{
		logLevel = log;
		visualLevel = visual;
	}

	public static void A(Context c) { context = c.getApplicationContext(); }

	public static void Q(String id) { appId = id; }

	public static void T(a handler) { openedHandler = handler; }
}
