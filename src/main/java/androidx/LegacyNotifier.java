/*
 * Builds and posts the player notification from the service's current playing state, and cancels
 * notifications through Canceller. Each updateNotification call rebuilds the whole notification
 * from isPlaying, so it has to be called again after every play or pause change for the text and
 * icon to follow. Both buttons are PendingIntents that start MediaPlayerService with an action
 * string.
 */
package androidx;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import radio.latina.hits.app.R;
import radio.latina.hits.app.service.media.MediaPlayerService;

// Player notification below API 21; its actions send "play" and "close" to the service.
public class LegacyNotifier {
    public MediaPlayerService service;
    /**
     * An inner-class instance, so cancel goes through this notifier's manager() and thus the same
     * service's NotificationManager.
     */
    public final Canceller canceller = new Canceller();

    public LegacyNotifier(MediaPlayerService service) { this.service = service; }

    public void updateNotification() {
        boolean playing = service.isPlaying();
        // Only the first button's icon follows the state; its label stays string_play whether a
        // tap will play or pause.
        Notification n = new Notification.Builder(service)
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(service.getString(playing ? R.string.string_playing : R.string.string_paused))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        service.getString(R.string.string_play), action("play", 0))
                .addAction(android.R.drawable.ic_delete, service.getString(R.string.string_close), action("close", 1))
                .build();
        // The fixed id 101 makes every call replace the notification already shown.
        manager().notify(101, n);
    }

    /**
     * Each button uses its own request code (0 for play, 1 for close), so each gets its own
     * PendingIntent.
     */
    PendingIntent action(String name, int code) {
        return PendingIntent.getService(service, code, new Intent(service, MediaPlayerService.class).setAction(name), 0);
    }

    NotificationManager manager() {
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public class Canceller {
        public void cancel(int id) { manager().cancel(id); }
    }
}
