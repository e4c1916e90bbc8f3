// Stand-in for Remote Config's settings (FirebaseRemoteConfigSettings).
package androidx;

public class gk3
{
	public final long interval;

	public gk3(fk3 builder, Object unused) { interval = builder.a; }
}
