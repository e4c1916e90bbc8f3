// Stand-in for a parcelable status.
package androidx;
public class StateMetadata extends ParcelableBase {
  public final int status;
  public StateMetadata(int s) { status = s; }
  public void writeToParcel(android.os.Parcel p, int flags) { p.writeInt(status); }
  public boolean equals(Object o) { return o instanceof StateMetadata m && m.status == status; }
  public int hashCode() { return status; }
}
