/*
 * Abstract base of the main screen. Its three view fields are public and set from outside this
 * class, and showStopped needs playButton and progressBar set before it is called.
 */
package androidx;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import radio.latina.hits.app.R;

// Base of the main screen: play button, progress bar and navigation drawer.
public abstract class PlayerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PlayerScreen {
    public ImageView playButton;
    public ProgressBar progressBar;
    public DrawerLayout drawerLayout;

    // Stopped state: play image, no progress bar.
    public void showStopped() {
        playButton.setImageResource(R.drawable.bt_play);
        progressBar.setVisibility(View.GONE);
    }

    // android:onClick of btPlay in activity_main.
    public void togglePlayback(View view) {
        // Taps made before the service is bound do nothing.
        if (PlayerServiceHolder.service == null) return;
        // The button stops rather than pauses, and the button image is not changed here.
        if (PlayerServiceHolder.service.isPlaying()) PlayerServiceHolder.service.stopPlayback();
        else PlayerServiceHolder.service.startPlayback();
    }
}
