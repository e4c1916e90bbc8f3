package radio.latina.hits.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.c13;
import androidx.d13;
import androidx.k40;
import androidx.m33;
import androidx.p74;
import androidx.qs3;
import androidx.vp3;
import androidx.w53;

import radio.latina.hits.app.ui.main.MainActivity;
import radio.latina.hits.app.ui.notification.NotificationActivity;
import radio.latina.hits.app.utils.model.Notification;

public class Inicialize extends d13
{

    /**
     * Launches the main screen first and the notification screen second, so the notification
     * screen ends up in front. NEW_TASK is required because this context is not an activity.
     * REORDER_TO_FRONT brings an existing notification screen forward instead of stacking another.
     */
    private void launchNotificationScreens(vp3 params)
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("NOTIFICATION", new Notification(params.b()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        c13.c(this, false);
    }

    public void onCreate()
    {
        super.onCreate();
        m33.e(this);

        w53.a().b(true);
        qs3.S(7, 1);
        qs3.A(this);
        qs3.Q("YOUR_APP_ID");
        qs3.T(new p74(this));
    }

    public void onLowMemory()
    {
        super.onLowMemory();
        k40.b(this).onLowMemory();
    }

    public void openNotification(vp3 params)
    {
        launchNotificationScreens(params);
    }

    /**
     * Removes notification 101, the id MediaPlayerService posts its foreground notification under.
     */
    public void onTerminate()
    {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(101);
        super.onTerminate();
    }

    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        k40.b(this).d(level);
    }
}
