// Stand-in for Play Core's update service.
package androidx;
public interface RemoteUpdateService {}
