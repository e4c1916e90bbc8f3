// Stand-in for SafeParcelWriter: header int id | size<<16 per field.
package androidx;
import android.os.*;
public class ParcelWriter {
  public static void writeHeader(Parcel p, int id, int size) { p.writeInt(id | size << 16); }
  public static int beginObject(Parcel p, int id) { p.writeInt(id); return p.dataPosition(); }
  public static void finishObject(Parcel p, int start) {
    int end = p.dataPosition();
    p.setDataPosition(start - 4);
    int id = p.readInt();
    p.setDataPosition(start - 4);
    writeHeader(p, id, end - start);
    p.setDataPosition(end);
  }
  /**
   * writeNull is ignored, so a null value writes nothing, unlike SafeParcelWriter, which then
   * writes an empty field header.
   */
  public static void writeBinder(Parcel p, int id, IBinder v, boolean writeNull) {
    if (v != null) { int s = beginObject(p, id); p.writeStrongBinder(v); finishObject(p, s); }
  }
  public static void writeParcelable(Parcel p, int id, Parcelable v, int f, boolean writeNull) {
    if (v != null) { int s = beginObject(p, id); v.writeToParcel(p, f); finishObject(p, s); }
  }
}
