// Stand-in for MultiDex's application base (MultiDexApplication).
package androidx;

public class MultiDexApplication extends android.app.Application {}
