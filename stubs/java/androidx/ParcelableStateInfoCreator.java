// Stand-in for a SafeParcelReader creator.
package androidx;
import android.os.*;
public class ParcelableStateInfoCreator implements Parcelable.Creator<ParcelableStateInfo> {
  public ParcelableStateInfo createFromParcel(Parcel p) {
    int[] v = new int[6];
    IBinder b = null;
    StateMetadata m = null;
    // Skips SafeParcelReader's object-header id check and its 0xFFFF extended-size form.
    int end = (p.readInt() >>> 16) + p.dataPosition();
    while (p.dataPosition() < end) {
      int h = p.readInt(), id = h & 0xFFFF, n = (h >>> 16) + p.dataPosition();
      if (id == 2) b = p.readStrongBinder();
      else if (id == 3) m = new StateMetadata(p.readInt());
      else if (id < 6) v[id] = p.readInt();
      p.setDataPosition(n);
    }
    return new ParcelableStateInfo(v[1], b, m, v[4] != 0, v[5] != 0);
  }
  public ParcelableStateInfo[] newArray(int n) { return new ParcelableStateInfo[n]; }
}
