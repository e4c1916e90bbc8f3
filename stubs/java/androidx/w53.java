// Stand-in for Firebase Crashlytics: only its collection flag.
package androidx;

public class w53
{
	static final w53 instance = new w53();
	public boolean enabled;

	public static w53 a() { return instance; }

	public void b(boolean on) { enabled = on; }
}
