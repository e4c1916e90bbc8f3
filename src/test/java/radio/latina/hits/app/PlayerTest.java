/*
 * End-to-end Robolectric tests for the main screen and player service. Each test boots a fresh
 * AppHost and drives it as a user and the phone would. Player state is read from the shadow of the
 * service's MediaPlayer, the button from its drawable's resource id, and the notification from id
 * 101's title and button actions. reset runs after each test to end the now-playing timer and undo
 * shared static state, namely the station's title and any published update.
 */
package radio.latina.hits.app;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.telephony.TelephonyManager;
import android.view.*;
import androidx.*;
import androidx.core.view.GravityCompat;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import radio.latina.hits.app.service.media.MediaPlayerService;
import radio.latina.hits.app.ui.main.MainActivity;

// Main screen and player service: play button, notification, now playing, interruptions, volume,
// back, remote config, connectivity, in-app update and background video.
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	AppHost h;
	MainActivity a;
	MediaPlayerService s;

	void boot(boolean mediaInfo) throws Exception {
		h = new AppHost(mediaInfo);
		// After boot the launcher screen is the only screen on the stack.
		a = (MainActivity) h.fg();
		s = h.service.get();
	}

	@After
	public void reset() {
		if (s != null) s.resetUi(); // ends the now-playing timer
		// The server is static and shared, so a title changed by a test is put back.
		if (AppHost.station != null) AppHost.station.streamTitle = "Los Ejemplos - Cancion de Prueba";
		AppUpdateService.publishUpdate(null);
	}

	/**
	 * s.player.engine.player is the MediaPlayer the service actually plays with.
	 */
	ShadowMediaPlayer.State state() { return shadowOf(s.player.engine.player).getState(); }

	int image() { return shadowOf(a.playButton.getDrawable()).getCreatedFromResId(); }

	// notification 101: title, then the service action of each button
	List<String> note() {
		Notification n = shadowOf(h.app.getSystemService(NotificationManager.class)).getNotification(101);
		List<String> l = new ArrayList<>(List.of(n.extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
		// Each button is reduced to the action of the intent its PendingIntent would send.
		for (Notification.Action b : n.actions) l.add(shadowOf(b.actionIntent).getSavedIntent().getAction());
		return l;
	}

	// presses a button of the notification
	void press(int i) throws Exception {
		// send fires the button's PendingIntent; follow then delivers the service start it causes.
		shadowOf(h.app.getSystemService(NotificationManager.class)).getNotification(101).actions[i].actionIntent.send();
		h.follow();
	}

	@Test
	public void playButtonStartsAndStopsTheStream() throws Exception {
		boot(true);
		h.tap("btPlay");
		assertEquals(STARTED, state());
		// With no remote value, the default streaming resource is what gets played.
		assertEquals(DataSource.toDataSource(h.app, Uri.parse(h.app.getString(R.string.streaming))), shadowOf(s.player.engine.player).getDataSource());
		assertEquals(R.drawable.bt_pause, image());
		assertEquals(View.GONE, a.progressBar.getVisibility());
		assertEquals(List.of("Playing", "ACTION_PAUSE", "ACTION_STOP"), note());
		// the screen starting the service again keeps the playing stream
		AudioPlayer playing = s.player;
		// A plain start with no action, as the screen sends it.
		h.app.startService(new Intent(h.app, MediaPlayerService.class));
		h.follow();
		// The same AudioPlayer object shows that a repeated start does not rebuild the player.
		assertSame(playing, s.player);
		assertEquals(STARTED, state());
		h.tap("btPlay");
		// The button stops the stream rather than pausing it.
		assertEquals(STOPPED, state());
		assertEquals(R.drawable.bt_play, image());
		assertEquals(List.of("Paused", "ACTION_PLAY", "ACTION_STOP"), note());
	}

	@Test
	public void notificationButtonsPauseResumeAndClose() throws Exception {
		boot(true);
		h.tap("btPlay");
		press(0);
		assertEquals(PAUSED, state());
		assertEquals(R.drawable.bt_play, image());
		assertEquals("Paused", note().get(0));
		// paused by the user: focus coming back does not restart it
		h.phone("focus", "LOSS_TRANSIENT");
		h.phone("focus", "GAIN");
		assertEquals(PAUSED, state());
		press(0);
		assertEquals(STARTED, state());
		assertEquals("Playing", note().get(0));
		press(1);
		// The first close finishes the screen and clears resumeOnFocus.
		assertNull(h.fg());
		assertTrue(a.isDestroyed());
		assertFalse(s.resumeOnFocus);
		// no screen left: close stops the stream too
		press(1);
		assertEquals(STOPPED, state());
		// The second close also removes notification 101.
		assertNull(shadowOf(h.app.getSystemService(NotificationManager.class)).getNotification(101));
	}

	@Test
	public void nowPlayingShowsArtistAndTitleFromTheStation() throws Exception {
		boot(true);
		h.tap("btPlay");
		// A real wait, of up to 5 seconds, for the timer thread's request to the local station.
		h.waitText("artist", 5000);
		List<String> shown = List.of("artist: Los Ejemplos", "music: Cancion de Prueba");
		assertEquals(shown, h.texts());
		// no title, or no station: the texts stay
		AppHost.station.streamTitle = "";
		// The task runs synchronously on this thread, so follow only has to deliver any post it
		// makes.
		new NowPlayingTask(s).run();
		h.follow();
		s.streamUrl = "http://localhost:1/stream";
		new NowPlayingTask(s).run();
		h.follow();
		assertEquals(shown, h.texts());
		h.tap("btPlay");
		// Stopping replaces the now-playing texts with the paused placeholders.
		assertEquals(List.of("artist: Paused", "music: Radio Latina Hits"), h.texts());
	}

	@Test
	public void focusLossNoisyOutputAndCallsPauseAndResume() throws Exception {
		boot(true);
		h.tap("btPlay");
		OnAudioFocusChangeListener focus = shadowOf(s.audioManager).getLastAudioFocusRequest().listener;
		// Ducking lowers the volume to 0.1 and gain brings it back to 1.0, without pausing.
		focus.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		assertEquals(0.1f, shadowOf(s.player.engine.player).getLeftVolume(), 0f);
		focus.onAudioFocusChange(AUDIOFOCUS_GAIN);
		assertEquals(1f, shadowOf(s.player.engine.player).getLeftVolume(), 0f);
		// A permanent loss pauses, and a later gain resumes because the pause was not the user's.
		focus.onAudioFocusChange(AUDIOFOCUS_LOSS);
		h.follow();
		assertEquals(PAUSED, state());
		assertEquals("Paused", note().get(0));
		focus.onAudioFocusChange(AUDIOFOCUS_GAIN);
		h.follow();
		assertEquals(STARTED, state());
		// Unplugged output pauses playback.
		h.app.sendBroadcast(new Intent(ACTION_AUDIO_BECOMING_NOISY));
		h.follow();
		assertEquals(PAUSED, state());
		// The button restarts playback after the noisy pause, so the call case starts from
		// playing.
		h.tap("btPlay");
		ShadowTelephonyManager phone = shadowOf(s.telephonyManager);
		// Ringing pauses and idle resumes through CallStateListener's pausedByCall.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		h.follow();
		assertEquals(PAUSED, state());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		h.follow();
		assertEquals(STARTED, state());
		// stopped with the button: neither focus gain nor a call's end starts it
		h.tap("btPlay");
		focus.onAudioFocusChange(AUDIOFOCUS_GAIN);
		// After a stop by the user, a ringing and idle pair leaves pausedByCall unset, so nothing
		// restarts.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		h.follow();
		assertEquals(STOPPED, state());
	}

	@Test
	public void volumeBarAndKeysSetTheMusicVolumeInStep() throws Exception {
		boot(true);
		int max = a.audioManager.getStreamMaxVolume(STREAM_MUSIC);
		assertEquals(max, a.volumeSeekBar.getMax());
		// A touch at y 5 near the top of the vertical bar maps to max through VerticalSeekBar's
		// formula.
		a.volumeSeekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
		h.follow();
		assertEquals(max, a.volumeSeekBar.getProgress());
		assertEquals(max, a.audioManager.getStreamVolume(STREAM_MUSIC));
		// Each volume key moves the music stream by one step, and the bar follows.
		h.key("VOLUME_DOWN");
		h.key("VOLUME_DOWN");
		assertEquals(max - 2, a.audioManager.getStreamVolume(STREAM_MUSIC));
		assertEquals(max - 2, a.volumeSeekBar.getProgress());
		h.key("VOLUME_UP");
		assertEquals(max - 1, a.audioManager.getStreamVolume(STREAM_MUSIC));
		assertEquals(max - 1, a.volumeSeekBar.getProgress());
		// changed while the screen was away: the bar follows when it comes back
		h.stack.get(0).pause().stop();
		// The volume is set while the screen is stopped, so restart and resume have to pull the
		// current value into the bar.
		a.audioManager.setStreamVolume(STREAM_MUSIC, 2, 0);
		h.stack.get(0).restart().resume();
		assertEquals(2, a.volumeSeekBar.getProgress());
	}

	@Test
	public void backClosesDrawerThenLeavesOrMovesToBackWhilePlaying() throws Exception {
		boot(true);
		View drawer = a.drawerLayout.findDrawerWithGravity(GravityCompat.START);
		// A drag from the left edge at x 2 to x 200 opens the start drawer.
		a.drawerLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 300, 0));
		a.drawerLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// The first back closes the drawer and keeps the screen.
		h.back();
		assertEquals(View.GONE, drawer.getVisibility());
		assertSame(a, h.fg());
		h.tap("btPlay");
		// While playing, back moves the task behind and keeps the stream; once stopped, back
		// finishes the screen.
		h.back();
		assertSame(a, h.fg());
		assertTrue(shadowOf(a).isTaskMovedToBack());
		assertEquals(STARTED, state());
		h.tap("btPlay");
		h.back();
		assertNull(h.fg());
	}

	@Test
	public void remoteConfigValueWinsOverTheDefaultStream() throws Exception {
		String remote = "http://localhost:8765/stream?remote";
		// Put into the fake backend before boot so the startup fetch returns it, and cleared in
		// finally even if boot throws.
		RemoteConfigBackend.put("streaming", remote);
		try {
			boot(true);
		} finally {
			RemoteConfigBackend.put("streaming", null);
		}
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		// The defaults still hold the resource value, while the fetched value wins in getString
		// and in the service.
		assertEquals(h.app.getString(R.string.streaming), config.defaultConfigsCache.value.configs.getString("streaming"));
		assertEquals(remote, config.getString("streaming"));
		assertEquals(remote, s.streamUrl);
		h.tap("btPlay");
		assertEquals(DataSource.toDataSource(h.app, Uri.parse(remote)), shadowOf(s.player.engine.player).getDataSource());
	}

	@Test
	public void lostConnectivityPausesAndTells() throws Exception {
		boot(true);
		h.tap("btPlay");
		// A broadcast while the network is still connected changes nothing and shows no toast.
		h.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		h.follow();
		assertEquals(STARTED, state());
		assertEquals(0, ShadowToast.shownToastCount());
		shadowOf(h.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		h.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		h.follow();
		assertEquals(PAUSED, state());
		assertEquals(R.drawable.bt_play, image());
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void publishedUpdateOpensTheStoreAndOkRecreatesTheScreen() throws Exception {
		// Published for this app's own package before boot, so the startup check finds it.
		AppUpdateService.publishUpdate(RuntimeEnvironment.getApplication().getPackageName());
		boot(true);
		ShadowActivity.IntentForResult update = shadowOf(a).getNextStartedActivityForResult();
		// The screen asks with request code 101 and a market details URI for its own package.
		assertEquals(101, update.requestCode);
		assertEquals("market://details?id=" + h.app.getPackageName(), update.intent.getDataString());
		// updated: the store offers nothing more, the recreated screen starts nothing
		AppUpdateService.publishUpdate(null);
		// The update is cleared first, so the recreated screen's own check starts nothing.
		shadowOf(a).receiveResult(update.intent, Activity.RESULT_OK, null);
		h.follow();
		MainActivity b = (MainActivity) h.fg();
		assertNotSame(a, b);
		assertNull(shadowOf(b).getNextStartedActivityForResult());
	}

	@Test
	public void videoThatCannotPlayIsHidden() throws Exception {
		// Without media info the background video cannot prepare, and VideoErrorHandler hides it.
		boot(false);
		assertEquals(View.GONE, a.videoView.getVisibility());
	}
}
