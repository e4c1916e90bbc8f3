// Stand-in for the support library's NotificationCompat: NotificationCompat.a is its Builder, NotificationCompat.Style its style base.
package androidx;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import java.util.ArrayList;

public class NotificationCompat {
    public abstract static class Style {
        public void i(a builder) { builder.a_5 = this; }

        abstract void apply(Notification.Builder builder);
    }

    public static class a {
        public boolean a_10 = true;
        public String b_3;
        public int b_6;
        public Style a_5;
        public int c_4;
        public final Notification a_11 = new Notification();
        final Context context;
        final String channelId;
        final ArrayList<Notification.Action> actions = new ArrayList<>();
        CharSequence title, text;
        Bitmap largeIcon;

        public a(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public a k(Object sound) { a_11.sound = (Uri) sound; return this; }

        public a i(Bitmap icon) { largeIcon = icon; return this; }

        public a e(CharSequence t) { title = t; return this; }

        public a f(CharSequence t) { text = t; return this; }

        public a a(int icon, CharSequence t, PendingIntent intent) {
            actions.add(new Notification.Action(icon, t, intent));
            return this;
        }

        public Notification b() {
            Notification.Builder b = new Notification.Builder(context, channelId)
                    .setSmallIcon(a_11.icon).setContentTitle(title).setContentText(text)
                    .setLargeIcon(largeIcon).setColor(c_4).setCategory(b_3).setVisibility(b_6)
                    .setShowWhen(a_10).setSound(a_11.sound);
            for (Notification.Action x : actions) b.addAction(x);
            if (a_5 != null) a_5.apply(b);
            return b.build();
        }
    }
}
