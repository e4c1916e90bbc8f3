/*
 * Robolectric tests that build a fresh AppHost for each test, act through its helpers (drawer
 * items, taps, typing, back, pushes) and check the foreground activity, the id: text pairs from
 * texts() and the events the host records. A drawer pick is checked by comparing the last recorded
 * event with an Intent URI built from the same string resources, so the expected links follow the
 * resources rather than literals. The contact test works against the station server held in the
 * static AppHost.station: it clears the server's recorded contacts first, stops it to force a
 * failure, and then starts it again so the field holds a running server for whatever runs next.
 */
package radio.latina.hits.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.PlayerServiceHolder;
import androidx.core.view.GravityCompat;
import java.net.URI;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import radio.latina.hits.app.ui.about.AboutActivity;
import radio.latina.hits.app.ui.contact.ContactActivity;
import radio.latina.hits.app.ui.main.MainActivity;
import radio.latina.hits.app.ui.notification.NotificationActivity;
import station.StationServer;

// Start, drawer menu, about, contact and push-notification screens, driven as a user would.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void appStartsWithMainScreenBoundToItsService() throws Exception {
		AppHost h = new AppHost();
		assertTrue(h.app instanceof Inicialize);
		assertTrue(h.fg() instanceof MainActivity);
		// The service the host holds must be the very object in PlayerServiceHolder.service, and
		// that service's uiCallback must be the MainActivity in front.
		assertSame(h.service.get(), PlayerServiceHolder.service);
		assertSame(h.fg(), PlayerServiceHolder.service.uiCallback);
		// Each texts() entry reads as view id, colon, shown text; the whole list is compared here,
		// so an extra text view on main would fail this.
		assertEquals(List.of("artist: Paused", "music: Radio Latina Hits"), h.texts());
	}

	@Test
	public void drawerItemsOpenTheirTargetsAndCloseTheDrawer() throws Exception {
		AppHost h = new AppHost();
		MainActivity main = (MainActivity) h.fg();
		// Rate and share use the playstore_url string with the package name appended directly, no
		// separator added.
		String store = h.app.getString(R.string.playstore_url) + h.app.getPackageName();
		assertEquals(view(R.string.events_url), pick(h, "nav_events"));
		assertEquals(view(R.string.site_url), pick(h, "nav_site"));
		assertEquals(view(R.string.terms), pick(h, "nav_terms"));
		assertEquals(view(R.string.instagram_url), pick(h, "nav_instagram"));
		assertEquals(view(R.string.facebook_url), pick(h, "nav_facebook"));
		assertEquals(view(R.string.twitter_url), pick(h, "nav_twitter"));
		// Unlike the other items, the WhatsApp target is a fixed link here, not a string resource.
		assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/10000000000")).toUri(0), pick(h, "nav_whatsapp"));
		assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse(store)).toUri(0), pick(h, "nav_rate"));
		// Share is only checked for the URI-encoded store link somewhere inside the recorded
		// intent URI.
		assertTrue(pick(h, "nav_share").contains(Uri.encode(store)));
		// with the network's app installed, its link goes to that app
		for (String p : new String[] {"com.instagram.android", "com.facebook.katana"}) {
			// Registering these packages in the shadow package manager switches the app to its
			// native-app branch; every pick above ran with neither installed.
			PackageInfo info = new PackageInfo();
			info.packageName = p;
			shadowOf(h.app.getPackageManager()).installPackage(info);
		}
		// Instagram keeps its web link but is pinned to the app's package, which toUri(0) writes
		// as the package=...;end suffix.
		assertEquals(view(R.string.instagram_url) + "#Intent;package=com.instagram.android;end", pick(h, "nav_instagram"));
		// Facebook instead gets the facebook_schema string prefixed to its web URL, with no
		// package pinned.
		assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse(h.app.getString(R.string.facebook_schema) + h.app.getString(R.string.facebook_url))).toUri(0), pick(h, "nav_facebook"));
		pick(h, "nav_info");
		assertTrue(h.fg() instanceof AboutActivity);
		// Back to main before the next pick, because pick casts fg() to MainActivity and would
		// throw ClassCastException with About in front.
		h.back();
		pick(h, "nav_contact");
		assertTrue(h.fg() instanceof ContactActivity);
		// main was captured before contact opened, so this still checks the main screen's drawer
		// after leaving it.
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerLayout.findDrawerWithGravity(GravityCompat.START)));
	}

	@Test
	public void aboutScreenShowsNameVersionAndTextAndUpCloses() throws Exception {
		AppHost h = new AppHost();
		h.drawer("nav_info");
		// subList(0, 3) limits the check to the first three texts, so further views on the about
		// screen don't matter.
		assertEquals(List.of("about_name: Radio Latina Hits", "about_version: 1.0", "about_text: Latin hits around the clock."), h.texts().subList(0, 3));
		// The up arrow has to be on as an action-bar display option; the home menu item click
		// below must then lead back to main.
		assertTrue((h.fg().getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		shadowOf(h.fg()).clickMenuItem(android.R.id.home);
		h.follow();
		assertTrue(h.fg() instanceof MainActivity);
		// The system back key must close the about screen too, not only the up item.
		h.drawer("nav_info");
		h.back();
		assertTrue(h.fg() instanceof MainActivity);
	}

	@Test
	public void contactFormChecksSendsAndReportsFailure() throws Exception {
		AppHost h = new AppHost();
		h.drawer("nav_contact");
		ContactActivity contact = (ContactActivity) h.fg();
		// Empties the shared server's list so index 0 below is this test's message.
		AppHost.station.contacts.clear();
		// the keyboard's send action on the message field sends; the first empty field gets the error
		contact.messageField.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("Required", contact.nameField.getError().toString());
		// No dialog may open when validation fails; send() later treats a showing dialog as the
		// sign that sending began.
		assertNull(ShadowDialog.getLatestDialog());
		h.type("edtName", "Ana");
		h.type("edtEmail", "ana@example.com");
		h.type("edtSubject", "Hola");
		h.type("edtText", "Más salsa, por favor");
		send(h, "Message sent");
		// The server must receive all four fields under these keys, with the accented text intact.
		assertEquals(Map.of("name", "Ana", "email", "ana@example.com", "subject", "Hola", "message", "Más salsa, por favor"), AppHost.station.contacts.get(0));
		// After success the dialog is gone and the form is cleared.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", contact.nameField.getText().toString());
		// the station refuses the connection: failure toast, the form is kept
		for (String id : new String[] {"edtName", "edtEmail", "edtSubject", "edtText"}) h.type(id, "x");
		// With the shared server stopped, the next send fails at connection.
		AppHost.station.stop();
		try {
			send(h, "Message could not be sent");
			assertEquals("x", contact.nameField.getText().toString());
		} finally {
			// Restarts the station on the port of the streaming URL; being in finally, this runs
			// even when an assertion above fails.
			AppHost.station = StationServer.start(URI.create(h.app.getString(R.string.streaming)).getPort(), "Los Ejemplos - Cancion de Prueba");
		}
	}

	@Test
	public void openedPushShowsNotificationScreenInFrontOfMainScreen() throws Exception {
		AppHost h = new AppHost();
		h.drawer("nav_contact");
		h.push("Concierto", "Esta noche en vivo");
		assertTrue(h.fg() instanceof NotificationActivity);
		assertEquals(List.of("notification_title: Concierto", "notification_body: Esta noche en vivo"), h.texts().subList(0, 2));
		// Back lands on main, not on the contact screen that was in front before the push.
		h.back();
		assertTrue(h.fg() instanceof MainActivity);
	}

	/**
	 * Forces the start drawer visible so its item can be tapped, picks the item, requires the
	 * drawer to report closed, and returns the last recorded event without the 18-character
	 * "activity started: " prefix, e.g. "activity started: #Intent;..." gives "#Intent;...". fg()
	 * must be MainActivity when called.
	 */
	static String pick(AppHost h, String item) throws Exception {
		MainActivity main = (MainActivity) h.fg();
		main.drawerLayout.findDrawerWithGravity(GravityCompat.START).setVisibility(View.VISIBLE);
		h.drawer(item);
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerLayout.findDrawerWithGravity(GravityCompat.START)));
		String e = h.events.get(h.events.size() - 1);
		return e.startsWith("activity started: ") ? e.substring(18) : e;
	}

	/**
	 * Expected result of a plain ACTION_VIEW on a string resource, in the same toUri(0) form that
	 * pick returns.
	 */
	static String view(int res) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(res))).toUri(0);
	}

	/**
	 * Resets toasts, taps send and needs either a showing dialog or an immediate toast; then calls
	 * follow() up to 40 times until a toast appears and compares its text. If none appears within
	 * 40 rounds, the test fails at the last line.
	 */
	static void send(AppHost h, String toast) throws Exception {
		ShadowToast.reset();
		h.tap("btSend");
		assertTrue(ShadowDialog.getLatestDialog().isShowing() || ShadowToast.shownToastCount() > 0);
		for (int i = 0; i < 40 && ShadowToast.shownToastCount() == 0; i++) h.follow();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}
}
