// Stand-in for Material's EndIconDelegate.
package androidx;
public abstract class EndIconHandler {}
