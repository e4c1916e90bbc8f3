package androidx;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import radio.latina.hits.app.R;

// Base of the main screen: play button, progress bar and navigation drawer.
public abstract class k84 extends g2 implements NavigationView.a, q84 {
    public ImageView a;
    public ProgressBar a_9;
    public DrawerLayout a_10;

    // Stopped state: play image, no progress bar.
    public void s() {
        a.setImageResource(R.drawable.bt_play);
        a_9.setVisibility(View.GONE);
    }

    // android:onClick of btPlay in activity_main.
    public void togglePlayback(View view) {
        if (cl2.a_2 == null) return;
        if (cl2.a_2.isPlaying()) cl2.a_2.stopPlayback();
        else cl2.a_2.startPlayback();
    }
}
