// Stand-in for a media player library listener interface (the service implements it).
package androidx;

public interface kn0 {}
