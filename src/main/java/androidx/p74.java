package androidx;

import radio.latina.hits.app.Inicialize;

public class p74 implements qs3.a {

    public final Inicialize app;

    public p74(Inicialize app) {
        this.app = app;
    }

    @Override
    public void a(vp3 result) {
        app.openNotification(result);
    }
}
