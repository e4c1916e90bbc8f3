// Stand-in for an AIDL codec.
package androidx;
public class ParcelCodec { public static final int marker = 1; }
