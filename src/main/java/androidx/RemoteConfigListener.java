/*
 * Completion callback that reads the activated remote config and applies it to the player service.
 */
package androidx;

import android.text.TextUtils;

import radio.latina.hits.app.ui.main.MainActivity;

// Remote config fetched and activated: its "streaming" value becomes the service's stream URL.
public class RemoteConfigListener implements TaskCompleteListener {
    public RemoteConfigListener(MainActivity activity) {}

    @Override
    public void onComplete(Task task) {
        String url = FirebaseRemoteConfig.getInstance().getString("streaming");
        // An empty or missing value keeps the current stream URL; the holder's service has to be
        // set when this runs.
        if (!TextUtils.isEmpty(url)) PlayerServiceHolder.service.streamUrl = url;
    }
}
