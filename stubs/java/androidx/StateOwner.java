// Stand-in for LifecycleOwner.
package androidx;
public interface StateOwner {}
