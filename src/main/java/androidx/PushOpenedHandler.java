package androidx;

import radio.latina.hits.app.Inicialize;

public class PushOpenedHandler implements OneSignal.a {

    public final Inicialize app;

    public PushOpenedHandler(Inicialize app) {
        this.app = app;
    }

    @Override
    public void a(NotificationOpenedResult result) {
        app.openNotification(result);
    }
}
