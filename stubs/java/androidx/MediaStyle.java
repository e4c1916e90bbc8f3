// Stand-in for the support library's media notification style (NotificationCompat MediaStyle).
package androidx;

import android.app.Notification;
import android.media.session.MediaSession;

public class MediaStyle extends NotificationCompat.Style {
    public MediaSession.Token mToken;
    public int[] mActionsToShowInCompact;

    void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.MediaStyle().setMediaSession(mToken).setShowActionsInCompactView(mActionsToShowInCompact));
    }
}
