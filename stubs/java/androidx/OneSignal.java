// Stand-in for the push-notification SDK: keeps its settings; nothing arrives by itself
// (a test hands a NotificationOpenedResult to openedHandler).
package androidx;

import android.content.Context;

public class OneSignal
{
	public interface OSNotificationOpenedHandler { void notificationOpened(NotificationOpenedResult result); }

	public static int logLevel, visualLevel;
	public static Context context;
	public static String appId;
	public static OSNotificationOpenedHandler openedHandler;

	public static void setLogLevel(int log, int visual)
	{
		logLevel = log;
		visualLevel = visual;
	}

	public static void initWithContext(Context c) { context = c.getApplicationContext(); }

	public static void setAppId(String id) { appId = id; }

	public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) { openedHandler = handler; }
}
