// Stand-in for AbstractSafeParcelable.
package androidx;
public abstract class ParcelableBase implements android.os.Parcelable {
  public int describeContents() { return 0; }
}
