// Stand-in for Material's CornerSize.
package androidx;
public interface CornerDimension { float getSize(android.graphics.RectF bounds); }
