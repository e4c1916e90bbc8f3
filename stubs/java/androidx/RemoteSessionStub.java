// Stand-in for RemoteSession's AIDL stub.
package androidx;
public class RemoteSessionStub extends android.os.Binder implements RemoteSession {
  /**
   * Returns null for any binder that does not implement RemoteSession, where an AIDL stub would
   * wrap it in a proxy.
   */
  public static RemoteSession asInterface(android.os.IBinder b) { return b instanceof RemoteSession ? (RemoteSession) b : null; }
}
