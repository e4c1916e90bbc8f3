// Stand-in for LifecycleObserver.
package androidx;
public interface StateObserver {}
