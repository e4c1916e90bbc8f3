// Stand-in for a remote session interface.
package androidx;
public interface RemoteSession {}
