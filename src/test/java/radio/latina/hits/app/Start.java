/*
 * main joins its arguments into the start.steps property and runs Run, or Legacy where NATIVE is
 * false, under JUnitCore; it prints failure traces and exits 0 only on success. The test builds an
 * AppHost, then for each non-empty step splits a key before the first colon from its argument,
 * calls the matching AppHost helper and prints the screen after every step. With native graphics
 * it finally draws the foreground window to target/screen.png.
 */
package radio.latina.hits.app;

import android.app.Activity;
import android.graphics.*;
import android.view.View;
import java.io.*;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

// Start launcher: boots the app and runs the steps in its arguments (README.md)
public class Start {
	// where Robolectric has native graphics
	static final boolean NATIVE = System.getProperty("os.arch").matches("amd64|x86_64") || System.getProperty("os.name").startsWith("Mac");

	public static void main(String[] args) {
		System.setProperty("start.steps", String.join("\n", args)); // Run lives in another class loader
		Result r = new JUnitCore().run(NATIVE ? Run.class : Legacy.class);
		for (Failure f : r.getFailures()) System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Run {
		@Test
		public void run() throws Exception {
			AppHost h = new AppHost();
			screen(h);
			for (String s : System.getProperty("start.steps").split("\n")) {
				if (s.isEmpty()) continue;
				System.out.println("== " + s);
				// Example: "type:edtName=Ana" gives k "type", a "edtName=Ana", p ["edtName",
				// "Ana"]; "back" gives an empty a, since min() keeps the start inside the string.
				// type and push need an = or |, or p[1] throws ArrayIndexOutOfBoundsException.
				String k = s.replaceAll(":.*", ""), a = s.substring(Math.min(s.length(), k.length() + 1)), p[] = a.split("[=|]", 2);
				switch (k) {
					case "tap" -> h.tap(a);
					case "drawer" -> h.drawer(a);
					case "type" -> h.type(p[0], p[1]);
					case "back" -> h.back();
					case "action" -> h.serviceAction(a);
					case "push" -> h.push(p[0], p[1]);
					// wait ignores its argument and always waits on the artist text with the fixed
					// limit 5000.
					case "wait" -> h.waitText("artist", 5000);
					case "key" -> h.key(a);
					// These four keys share one helper, which gets the key itself as its first
					// argument.
					case "focus", "call", "noisy", "offline" -> h.phone(k, a);
					default -> throw new IllegalArgumentException("unknown step " + s);
				}
				screen(h);
			}
			Activity a = h.fg();
			// Legacy mode or a closed app ends the run without an image, yet still as a success.
			if (!NATIVE || a == null) {
				System.out.println("target/screen.png could not be made: " + (a == null ? "no screen" : "no native graphics here"));
				return;
			}
			View d = a.getWindow().getDecorView();
			// Uses the decor view's current size; a zero width or height makes createBitmap throw.
			Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
			d.draw(new Canvas(b));
			File f = new File("target/screen.png");
			try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
			System.out.println("screen: " + f.getAbsolutePath());
		}
	}

	/**
	 * Same steps as Run, only under legacy graphics; main picks it when NATIVE is false.
	 */
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public static class Legacy extends Run {}

	/**
	 * Prints the foreground class or that the app closed, whether the service reports playing,
	 * every host text and, on main only, the volume bar as progress/max.
	 */
	static void screen(AppHost h) {
		System.out.println("[" + (h.fg() == null ? "no screen: app closed" : h.fg().getLocalClassName()) + "]");
		System.out.println("  stream: " + (h.service.get().isPlaying() ? "playing" : "not playing"));
		for (String t : h.texts()) System.out.println("  " + t);
		if (h.fg() instanceof radio.latina.hits.app.ui.main.MainActivity m) System.out.println("  volume bar: " + m.volumeSeekBar.getProgress() + "/" + m.volumeSeekBar.getMax());
	}
}
