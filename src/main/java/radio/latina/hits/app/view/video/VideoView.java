/*
 * SurfaceView that starts its MediaPlayer on the surface as soon as the surface exists.
 * mediaPlayer and videoErrorHandler must both be set before then. Any exception from setDisplay,
 * prepare or start goes to the error handler, which hides the view.
 */
package radio.latina.hits.app.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.VideoErrorHandler;

// Background video: plays mediaPlayer (set up by MainActivity) on this surface.
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
    public VideoErrorHandler videoErrorHandler;
    public MediaPlayer mediaPlayer;
    /**
     * Becomes true after the first successful prepare and is never cleared in this class.
     */
    public boolean prepared;

    public VideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
            // The surface is created again after the screen comes back; prepare only once.
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            // start runs on every surface creation, so playback goes on when the surface comes
            // back.
            mediaPlayer.start();
        } catch (Exception e) {
            videoErrorHandler.onError(e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}
}
