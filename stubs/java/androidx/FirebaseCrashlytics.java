// Stand-in for Firebase Crashlytics: only its collection flag.
package androidx;

public class FirebaseCrashlytics
{
	static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
	public boolean enabled;

	public static FirebaseCrashlytics a() { return instance; }

	public void b(boolean on) { enabled = on; }
}
