/*
 * Runs the real app under Robolectric and replays, between steps, what the system would do.
 * MediaPlayerService is bound through a ServiceController, and activities live on its own stack of
 * controllers. After every user or phone action, follow() drains the main looper, delivers started
 * services and activities, unwinds finished screens and logs new toasts and notifications into
 * events. One StationServer per sandbox serves the stream on the port of the app's streaming URL.
 */
package radio.latina.hits.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.NotificationOpenedResult;
import androidx.OneSignal;
import java.net.URI;
import java.time.Duration;
import java.util.*;
import org.json.JSONObject;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import radio.latina.hits.app.service.media.MediaPlayerService;
import radio.latina.hits.app.ui.main.MainActivity;
import station.StationServer;

// Boots the app on the Robolectric host as a phone would and drives it.
public class AppHost {
	/**
	 * Static, so every AppHost in the same sandbox reuses the server already listening on that
	 * port.
	 */
	public static StationServer station; // one per sandbox
	public final Application app = RuntimeEnvironment.getApplication();
	public final ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class);
	public final List<ActivityController<?>> stack = new ArrayList<>(); // last = foreground
	public final List<String> events = new ArrayList<>(); // what follow() reported
	/**
	 * startId numbers the service start commands; toasts is the toast count already logged.
	 */
	int startId, toasts;
	/**
	 * Notifications already logged, so each posted object is reported once.
	 */
	Set<Notification> seen = new HashSet<>();

	public AppHost() throws Exception { this(true); }

	// false: MediaPlayer knows no media (the raw video fails)
	public AppHost(boolean mediaInfo) throws Exception {
		// The port comes from the streaming resource, so the app's default URL reaches this
		// server; the second argument is the first stream title it serves.
		if (station == null) station = StationServer.start(URI.create(app.getString(R.string.streaming)).getPort(), "Los Ejemplos - Cancion de Prueba");
		// Every data source gets 60 000 ms of media and no preparation delay, so the player and
		// the video can prepare.
		if (mediaInfo) ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		// bindService for the service intent returns the binder of the service created here, so
		// the app's connection gets this same instance.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MediaPlayerService.class),
				new ComponentName(app, MediaPlayerService.class), service.create().get().binder);
		// Launched as the home screen would launch it; follow then lets startup settle.
		open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class));
		follow();
	}

	/**
	 * null once every screen has finished.
	 */
	public Activity fg() { return stack.isEmpty() ? null : stack.get(stack.size() - 1).get(); }

	public View view(String idName) {
		// requireNonNull puts the id name in its message, so a missing view fails with that name.
		return Objects.requireNonNull(fg().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName())), idName);
	}

	public String text(String idName) { return ((TextView) view(idName)).getText().toString(); }

	// "id: text" of each shown TextView of the foreground screen
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		if (fg() != null) walk(fg().getWindow().getDecorView(), out);
		return out;
	}

	void walk(View v, List<String> out) {
		if (!v.isShown()) return;
		// Empty TextViews are listed only when they show an error.
		if (v instanceof TextView t && (t.length() > 0 || t.getError() != null)) {
			// Only ids above 0xffffff get a name prefix; NO_ID and other smaller ids give the text
			// alone.
			String id = v.getId() > 0xffffff ? app.getResources().getResourceEntryName(v.getId()) + ": " : "";
			out.add(id + t.getText() + (t.getError() != null ? " (error: " + t.getError() + ")" : ""));
		}
		// Depth-first in child order, so the list follows the layout's order.
		if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
	}

	public void tap(String idName) throws Exception { view(idName).performClick(); follow(); }

	// the drawer shows a TextView per menu item, with the item's id
	public void drawer(String itemIdName) throws Exception { tap(itemIdName); }

	public void type(String idName, String text) throws Exception { ((TextView) view(idName)).setText(text); follow(); }

	/**
	 * Back is sent to the activity directly; follow then handles any finish it caused.
	 */
	public void back() throws Exception { fg().onBackPressed(); follow(); }

	public void key(String name) throws Exception { // e.g. VOLUME_UP
		int c = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		// KeyEvent actions 0 and 1 are down and up, so the activity sees one full key press.
		fg().dispatchKeyEvent(new KeyEvent(0, c));
		fg().dispatchKeyEvent(new KeyEvent(1, c));
		follow();
	}

	// as a notification button
	public void serviceAction(String action) throws Exception {
		app.startService(new Intent(app, MediaPlayerService.class).setAction(action));
		follow();
	}

	// the phone's side: "focus:LOSS", "call:RINGING", "noisy" (headphones out), "offline"
	public void phone(String event, String arg) throws Exception {
		switch (event) {
			// Calls the listener of the app's last focus request as the system would; arg names an
			// AUDIOFOCUS_ constant such as LOSS_TRANSIENT.
			case "focus" -> shadowOf(app.getSystemService(android.media.AudioManager.class)).getLastAudioFocusRequest().listener
					.onAudioFocusChange(android.media.AudioManager.class.getField("AUDIOFOCUS_" + arg).getInt(null));
			// arg names a TelephonyManager CALL_STATE_ constant such as RINGING.
			case "call" -> shadowOf(service.get().telephonyManager).setCallState(android.telephony.TelephonyManager.class.getField("CALL_STATE_" + arg).getInt(null));
			case "noisy" -> app.sendBroadcast(new Intent(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
			// Any other event acts as offline: the active network is removed, then the
			// connectivity broadcast is sent.
			default -> {
				shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
				app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
			}
		}
		follow();
	}

	// a push notification was opened
	public void push(String title, String body) throws Exception {
		// Goes through the handler the app registered with OneSignal, with a JSON payload holding
		// title and body.
		OneSignal.openedHandler.notificationOpened(new NotificationOpenedResult(new JSONObject().put("title", title).put("body", body)));
		follow();
	}

	// real time for the now-playing timer thread
	public void waitText(String idName, long ms) throws Exception {
		String old = text(idName);
		// Polls every 100 ms, idling the main looper so posts from the timer thread run, until the
		// text changes or ms milliseconds pass.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end && old.equals(text(idName)); Thread.sleep(100)) idle();
		follow();
	}

	void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	public void follow() throws Exception {
		// Six rounds of 50 ms looper time with 40 ms real sleeps give background threads time to
		// post back.
		for (int i = 0; i < 6; i++, Thread.sleep(40)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// Repeats until a round starts no service, opens no activity and finishes none, since each
		// of these can cause more.
		for (boolean more = true; more; ) {
			idle();
			more = services();
			List<Intent> started = new ArrayList<>(); // newest first
			// Each intent is put at the front, so started ends newest first.
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; more = true) started.add(0, i);
			for (Intent i : started) {
				Intent in = i.getParcelableExtra(Intent.EXTRA_INTENT);
				// Every start is logged, including a chooser's wrapped EXTRA_INTENT and intents
				// for other apps, which go no further.
				log("activity started: " + i.toUri(0) + (in != null ? " with " + in.toUri(0) : ""));
				ComponentName c = i.getComponent();
				if (c == null || !c.getPackageName().equals(app.getPackageName())) continue;
				// at becomes the stack index of a running screen of the same component, or
				// stack.size() if there is none. launchMode 2 is ActivityInfo.LAUNCH_SINGLE_TASK,
				// and bringing a screen forward finishes every screen above it instead of opening
				// a second copy.
				int at = 0;
				while (at < stack.size() && !stack.get(at).get().getComponentName().equals(c)) at++;
				// a running singleTask activity, or the root with NEW_TASK, comes to the front
				if (at < stack.size() && (at == 0 && (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 || app.getPackageManager().getActivityInfo(c, 0).launchMode == 2))
					for (int k = at + 1; k < stack.size(); k++) stack.get(k).get().finish();
				else open(i);
			}
			// Walks from the top down, so removals do not shift indices still to be visited.
			for (int k = stack.size() - 1; k >= 0; k--) {
				ActivityController<?> c = stack.get(k);
				if (!c.get().isFinishing()) continue;
				log("finished: " + c.get().getLocalClassName());
				stack.remove(k);
				more = true;
				// After the removal, k equals the size only for the old top. The screen beneath is
				// restarted and resumed before the finished one stops, in the platform's order.
				if (k == stack.size()) { // was in front
					c.pause();
					if (k > 0) stack.get(k - 1).restart().resume();
					c.stop();
				}
				c.destroy();
			}
		}
		// Only the newest toast is logged, even if several were shown since the last follow.
		if (ShadowToast.shownToastCount() > toasts) log("toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
		for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
			if (!seen.add(n)) continue;
			String s = "notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
			if (n.actions != null) for (Notification.Action a : n.actions) s += " [" + a.title + "]";
			log(s);
		}
	}

	// start requests reach the service before its binding connects, as on a phone
	boolean services() {
		boolean any = false;
		// Every started service intent sets any, but only intents for MediaPlayerService get a
		// start command, with ids counting up from 1.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; any = true)
			if (new ComponentName(app, MediaPlayerService.class).equals(i.getComponent())) service.withIntent(i).startCommand(0, ++startId);
		return any;
	}

	void open(Intent i) throws Exception {
		ActivityController<?> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		// The old top is paused and the new screen created, services it started in onCreate are
		// delivered, then it is brought up and the old top stopped.
		if (top != null) top.pause();
		ActivityController<?> c = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).create();
		services();
		stack.add(c.start().postCreate(null).resume().visible());
		if (top != null) top.stop();
	}

	void log(String s) { System.out.println("  > " + s); events.add(s); }
}
