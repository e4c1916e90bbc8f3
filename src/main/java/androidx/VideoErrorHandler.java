/*
 * Error sink for VideoView that logs the message and hides MainActivity's videoView.
 */
package androidx;

import android.util.Log;
import android.view.View;

import radio.latina.hits.app.ui.main.MainActivity;

// Background video errors: log and hide the video view.
public class VideoErrorHandler {
    public MainActivity activity;

    public VideoErrorHandler(MainActivity activity) { this.activity = activity; }

    public void onError(String message) {
        // String.valueOf logs a null exception message as the text null.
        Log.e("VideoView", String.valueOf(message));
        activity.videoView.setVisibility(View.GONE);
    }
}
