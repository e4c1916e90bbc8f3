// Stand-in for AndroidX's GravityCompat (its START constant).
package androidx.core.view;

public final class GravityCompat {
    public static final int START = 8388611;
}
