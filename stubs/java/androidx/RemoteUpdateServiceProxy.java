// Stand-in for Play Core's service proxy.
package androidx;
public class RemoteUpdateServiceProxy extends BaseProxy implements RemoteUpdateService {
  public RemoteUpdateServiceProxy(android.os.IBinder b) { super(b, "RemoteUpdateService"); }
}
