// Stand-in for Material's shape styleables.
package androidx;
import radio.latina.hits.app.R;
public class StyleableAttrs {
  public static final int[] SHAPE_APPEARANCE_REF = R.styleable.ShapeAppearanceRef;
  public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
}
