/*
 * Push open handler that hands each opened result to the application object's openNotification.
 */
package androidx;

import radio.latina.hits.app.Inicialize;

public class PushOpenedHandler implements OneSignal.OSNotificationOpenedHandler {

    public final Inicialize app;

    public PushOpenedHandler(Inicialize app) {
        this.app = app;
    }

    @Override
    public void notificationOpened(NotificationOpenedResult result) {
        app.openNotification(result);
    }
}
