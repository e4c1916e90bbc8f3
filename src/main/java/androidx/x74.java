package androidx;

import android.text.TextUtils;

import radio.latina.hits.app.ui.main.MainActivity;

// Remote config fetched and activated: its "streaming" value becomes the service's stream URL.
public class x74 implements TaskCompleteListener {
    public x74(MainActivity activity) {}

    @Override
    public void onComplete(ak2 task) {
        String url = zj3.a().getString("streaming");
        if (!TextUtils.isEmpty(url)) cl2.a_2.streamUrl = url;
    }
}
