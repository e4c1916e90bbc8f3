/*
 * Two platform kinds, each tied to a fixed integer value.
 */
package androidx;

public enum PlatformType {

    UNKNOWN(0),

    ANDROID_FIREBASE(23);

    private final int value;
    private PlatformType(int value) {
        this.value = value;
    }
}
