// Stand-in for Firebase Crashlytics: only its collection flag.
package androidx;

public class FirebaseCrashlytics
{
	static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
	public boolean enabled;

	public static FirebaseCrashlytics getInstance() { return instance; }

	/**
	 * Only stores the flag; unlike Crashlytics, no crash reports are collected or sent either way.
	 */
	public void setCrashlyticsCollectionEnabled(boolean on) { enabled = on; }
}
