// Stand-in for the support library's NotificationCompat: its Builder and its style base, Style.
package androidx;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.util.ArrayList;

public class NotificationCompat {
    public abstract static class Style {
        public void setBuilder(Builder builder) { builder.mStyle = this; }

        abstract void apply(Notification.Builder builder);
    }

    public static class Builder {
        public boolean mShowWhen = true;
        public String mCategory;
        public int mVisibility;
        public Style mStyle;
        public int mColor;
        public final Notification mNotification = new Notification();
        final Context context;
        final String channelId;
        final ArrayList<Notification.Action> actions = new ArrayList<>();
        CharSequence title, text;
        Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setSound(Uri sound) { mNotification.sound = sound; return this; }

        public Builder setLargeIcon(Bitmap icon) { largeIcon = icon; return this; }

        public Builder setContentTitle(CharSequence t) { title = t; return this; }

        public Builder setContentText(CharSequence t) { text = t; return this; }

        public Builder addAction(int icon, CharSequence t, PendingIntent intent) {
            actions.add(new Notification.Action(icon, t, intent));
            return this;
        }

        public Notification build() {
            // Passes on only the small icon and sound from mNotification, plus the fields set
            // through this builder; the two-argument platform constructor needs API 26, where
            // NotificationCompat also builds on older levels.
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon).setContentTitle(title).setContentText(text)
                    .setLargeIcon(largeIcon).setColor(mColor).setCategory(mCategory).setVisibility(mVisibility)
                    .setShowWhen(mShowWhen).setSound(mNotification.sound);
            for (Notification.Action x : actions) b.addAction(x);
            if (mStyle != null) mStyle.apply(b);
            return b.build();
        }
    }
}
