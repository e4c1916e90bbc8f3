// Stand-in for an observer list entry.
package androidx;
public class ObserverEntry {}
