// Stand-in for an AIDL proxy base.
package androidx;
import android.os.*;
public class BaseProxy {
  public final IBinder remote;
  public final String descriptor;
  public BaseProxy(IBinder r, String d) { remote = r; descriptor = d; }
  public Parcel obtainParcel() { Parcel p = Parcel.obtain(); p.writeInterfaceToken(descriptor); return p; }
  public void transact(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try { remote.transact(code, data, reply, 0); reply.readException(); } finally { data.recycle(); reply.recycle(); }
  }
}
