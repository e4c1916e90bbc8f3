// Stand-in for Material's RelativeCornerSize.
package androidx;
public class RelativeCornerDimension implements CornerDimension {
  public final float fraction;
  public RelativeCornerDimension(float f) { fraction = f; }
  public float getSize(android.graphics.RectF b) { return fraction * Math.min(b.width(), b.height()); }
}
