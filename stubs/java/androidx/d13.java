// Stand-in for MultiDex's application base (MultiDexApplication).
package androidx;

public class d13 extends android.app.Application {}
