// Stand-in for MultiDex (MultiDex.install).
package androidx;

public class MultiDex
{
	// API 21+ (ART) loads every dex of the APK itself: nothing to install.
	public static void install(android.content.Context context) {}
}
