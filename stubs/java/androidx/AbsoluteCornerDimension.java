// Stand-in for Material's AbsoluteCornerSize.
package androidx;
public class AbsoluteCornerDimension implements CornerDimension {
  public final float size;
  public AbsoluteCornerDimension(float s) { size = s; }
  public float getSize(android.graphics.RectF b) { return size; }
}
