/*
 * Application class that starts crash reporting and push messaging when the process starts, after
 * multidex is installed in attachBaseContext. It passes memory-pressure callbacks on to Glide's
 * caches. A PushOpenedHandler built with this application is registered for opened push
 * notifications, and openNotification is the public entry that opens the screens for one. On
 * termination it cancels notification 101, the id MediaPlayerService uses for its foreground
 * notification.
 */
package radio.latina.hits.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.FirebaseApp;
import androidx.FirebaseCrashlytics;
import androidx.Glide;
import androidx.MultiDex;
import androidx.MultiDexApplication;
import androidx.NotificationOpenedResult;
import androidx.OneSignal;
import androidx.PushOpenedHandler;

import radio.latina.hits.app.ui.main.MainActivity;
import radio.latina.hits.app.ui.notification.NotificationActivity;
import radio.latina.hits.app.utils.model.Notification;

public class Inicialize extends MultiDexApplication
{

    /**
     * MainActivity starts first so NotificationActivity, started second, sits on top of it.
     * NEW_TASK is needed because an Application context is not an activity, and REORDER_TO_FRONT
     * brings an existing NotificationActivity forward instead of stacking another one.
     */
    private void launchNotificationScreens(NotificationOpenedResult params)
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("NOTIFICATION", new Notification(params.getPayload()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load by the time Firebase and
        // OneSignal are set up.
        MultiDex.install(this);
    }

    public void onCreate()
    {
        super.onCreate();
        // Firebase has to be initialized before FirebaseCrashlytics.getInstance can be used on the
        // next line.
        FirebaseApp.initializeApp(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        OneSignal.setLogLevel(7, 1);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
        OneSignal.setNotificationOpenedHandler(new PushOpenedHandler(this));
    }

    public void onLowMemory()
    {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    public void openNotification(NotificationOpenedResult params)
    {
        launchNotificationScreens(params);
    }

    public void onTerminate()
    {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(101);
        super.onTerminate();
    }

    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }
}
