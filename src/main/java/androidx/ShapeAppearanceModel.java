/*
 * Describes a shape by four corner treatments, four corner sizes and four edges. A Builder holds
 * the same twelve parts, starting with rounded corners of size 0 and plain edges, and build copies
 * its references into a new model. fromAttributeSet reads the shape style references from view
 * attributes and passes them to fromStyleAttributes, which resolves the family and size of each
 * corner with fallbacks and returns a Builder. withCornerSize makes a changed copy through the
 * Builder, and isRoundRect tells whether the shape reduces to a plain rounded rectangle for the
 * given bounds.
 */
package androidx;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import radio.latina.hits.app.R;

public class ShapeAppearanceModel {
    public CornerShape topLeftCorner;
    public CornerShape topRightCorner;
    public CornerShape bottomRightCorner;
    public CornerShape bottomLeftCorner;
    /**
     * Each size is a CornerDimension that getSize resolves against the bounds, so a model can hold
     * absolute or relative sizes.
     */
    public CornerDimension topLeftCornerSize;
    public CornerDimension topRightCornerSize;
    public CornerDimension bottomRightCornerSize;
    public CornerDimension bottomLeftCornerSize;
    /**
     * isRoundRect accepts only the exact EdgeShape class in these fields.
     */
    public EdgeShape leftEdge;
    public EdgeShape topEdge;
    public EdgeShape rightEdge;
    public EdgeShape bottomEdge;

    public static Builder fromAttributeSet(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // A corner whose size the style never sets falls back to 0.
        AbsoluteCornerDimension defaultCornerSize = new AbsoluteCornerDimension(0);
        // Only the two style references are read here; a missing reference gives 0, and this array
        // is recycled before the style itself is read.
        TypedArray array = context.obtainStyledAttributes(attributeSet, StyleableAttrs.SHAPE_APPEARANCE_REF, defStyleAttr, defStyleRes);
        int shapeAppearanceResId = array.getResourceId(R.styleable.ShapeAppearanceRef_shapeAppearance, 0);
        int overlayResId = array.getResourceId(R.styleable.ShapeAppearanceRef_shapeAppearanceOverlay, 0);
        array.recycle();
        return ShapeAppearanceModel.fromStyleAttributes(context, shapeAppearanceResId, overlayResId, defaultCornerSize);
    }

    public static Builder fromStyleAttributes(Context context, int shapeAppearanceResId, int overlayResId, CornerDimension defaultCornerSize) {
        // With an overlay, the overlay style is read under a theme built from the base style, so
        // theme attribute references in the overlay resolve against the base; without an overlay,
        // the base style is read directly.
        if (overlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = overlayResId;
        }
        TypedArray array = context.obtainStyledAttributes(shapeAppearanceResId, StyleableAttrs.SHAPE_APPEARANCE);
        Builder builder;
        try {
            // Each corner's family falls back to cornerFamily, which defaults to 0: with
            // cornerFamily 1 and only cornerFamilyTopLeft set to 0, top-left gets 0 and the other
            // three corners get 1.
            int cornerType = array.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
            int topLeftType = array.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerType);
            int topRightType = array.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerType);
            int bottomRightType = array.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerType);
            int bottomLeftType = array.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerType);
            // Sizes chain the same way, from the default to cornerSize to each corner: with
            // cornerSize 8dp and cornerSizeTopRight 50%, top-right becomes a relative size of 0.5
            // and the other three become an absolute 8dp in pixels.
            CornerDimension cornerSize = ShapeAppearanceModel.readCornerSize(array, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerDimension topLeftSize = ShapeAppearanceModel.readCornerSize(array, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerDimension topRightSize = ShapeAppearanceModel.readCornerSize(array, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerDimension bottomRightSize = ShapeAppearanceModel.readCornerSize(array, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerDimension bottomLeftSize = ShapeAppearanceModel.readCornerSize(array, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // The edges keep the Builder's plain EdgeShape defaults, because the style sets only
            // corners.
            builder = new Builder();
            builder.topLeftCorner = AppUtils.createCornerShape(topLeftType);
            Builder.cornerTypeSize(builder.topLeftCorner);
            builder.topLeftCornerSize = topLeftSize;
            builder.topRightCorner = AppUtils.createCornerShape(topRightType);
            Builder.cornerTypeSize(builder.topRightCorner);
            builder.topRightCornerSize = topRightSize;
            builder.bottomRightCorner = AppUtils.createCornerShape(bottomRightType);
            Builder.cornerTypeSize(builder.bottomRightCorner);
            builder.bottomRightCornerSize = bottomRightSize;
            builder.bottomLeftCorner = AppUtils.createCornerShape(bottomLeftType);
            Builder.cornerTypeSize(builder.bottomLeftCorner);
            builder.bottomLeftCornerSize = bottomLeftSize;
        }
        finally {
            // Recycled in finally so the array is returned even if a read throws; the exception
            // then propagates to the caller.
            array.recycle();
        }
        return builder;
    }

    /**
     * True only when all four edges are exactly EdgeShape, all four corner sizes resolve to the
     * same value for these bounds, and every corner is a RoundedCornerShape or a subclass of it.
     */
    public boolean isRoundRect(RectF bounds) {
        boolean edgesDefault = this.leftEdge.getClass().equals(EdgeShape.class) && this.rightEdge.getClass().equals(EdgeShape.class) && this.topEdge.getClass().equals(EdgeShape.class) && this.bottomEdge.getClass().equals(EdgeShape.class);
        float topLeftSize = this.topLeftCornerSize.getSize(bounds);
        // The sizes are compared as exact floats: 12, 12, 12 and 12 pass, while a single corner at
        // 12.5 makes the result false.
        boolean sizesEqual = this.topRightCornerSize.getSize(bounds) == topLeftSize && this.bottomLeftCornerSize.getSize(bounds) == topLeftSize && this.bottomRightCornerSize.getSize(bounds) == topLeftSize;
        boolean cornersRounded = this.topRightCorner instanceof RoundedCornerShape && this.topLeftCorner instanceof RoundedCornerShape && this.bottomRightCorner instanceof RoundedCornerShape && this.bottomLeftCorner instanceof RoundedCornerShape;
        boolean cornersMatch = sizesEqual && cornersRounded;
        if (!edgesDefault || !cornersMatch) return false;
        return true;
    }

    /**
     * Returns a new model that shares this one's corner and edge objects, with every size replaced
     * by an absolute f; this model is left unchanged.
     */
    public ShapeAppearanceModel withCornerSize(float f) {
        Builder builder = new Builder(this);
        builder.setAllCornerSizes(f);
        return builder.build();
    }

    /**
     * A plain rectangle: rounded corners of size 0 and default edges.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerShape();
        this.topRightCorner = new RoundedCornerShape();
        this.bottomRightCorner = new RoundedCornerShape();
        this.bottomLeftCorner = new RoundedCornerShape();
        this.topLeftCornerSize = new AbsoluteCornerDimension(0.0f);
        this.topRightCornerSize = new AbsoluteCornerDimension(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerDimension(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerDimension(0.0f);
        this.topEdge = new EdgeShape();
        this.rightEdge = new EdgeShape();
        this.bottomEdge = new EdgeShape();
        this.leftEdge = new EdgeShape();
    }

    /**
     * Copies references rather than objects, so a model and the Builder it came from share their
     * parts.
     */
    private ShapeAppearanceModel(Builder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * An absent attribute gives defaultSize; a dimension becomes an absolute size rounded to whole
     * pixels; a fraction becomes a relative size, with 50% read as 0.5; any other type also falls
     * back to defaultSize.
     */
    public static CornerDimension readCornerSize(TypedArray typedArray, int index, CornerDimension defaultSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value == null) return defaultSize;
        int type = value.type;
        if (type == TypedValue.TYPE_DIMENSION) {
            return new AbsoluteCornerDimension(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
        }
        if (type != TypedValue.TYPE_FRACTION) return defaultSize;
        return new RelativeCornerDimension(value.getFraction(1.0f, 1.0f));
    }

    /**
     * Mutable staging area for a model; the setters return this so calls can chain, and build can
     * be called more than once.
     */
    public static final class Builder {
        public CornerShape topLeftCorner = new RoundedCornerShape();
        public CornerShape topRightCorner = new RoundedCornerShape();
        public CornerShape bottomRightCorner = new RoundedCornerShape();
        public CornerShape bottomLeftCorner = new RoundedCornerShape();
        public CornerDimension topLeftCornerSize = new AbsoluteCornerDimension(0.0f);
        public CornerDimension topRightCornerSize = new AbsoluteCornerDimension(0.0f);
        public CornerDimension bottomRightCornerSize = new AbsoluteCornerDimension(0.0f);
        public CornerDimension bottomLeftCornerSize = new AbsoluteCornerDimension(0.0f);
        public EdgeShape topEdge = new EdgeShape();
        public EdgeShape rightEdge = new EdgeShape();
        public EdgeShape bottomEdge = new EdgeShape();
        public EdgeShape leftEdge = new EdgeShape();

        public Builder() {

        }


        /**
         * Starts from an existing model's parts, so the built copy differs only in the fields
         * changed afterwards.
         */
        public Builder(ShapeAppearanceModel shapeAppearanceModel) {
            this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
            this.topRightCorner = shapeAppearanceModel.topRightCorner;
            this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
            this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
            this.topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
            this.topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
            this.bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
            this.bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
            this.topEdge = shapeAppearanceModel.topEdge;
            this.rightEdge = shapeAppearanceModel.rightEdge;
            this.bottomEdge = shapeAppearanceModel.bottomEdge;
            this.leftEdge = shapeAppearanceModel.leftEdge;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }

        /**
         * Replaces all four sizes with the same absolute value, which drops any relative sizes.
         */
        public Builder setAllCornerSizes(float f) {
            this.topLeftCornerSize = new AbsoluteCornerDimension(f);
            this.topRightCornerSize = new AbsoluteCornerDimension(f);
            this.bottomRightCornerSize = new AbsoluteCornerDimension(f);
            this.bottomLeftCornerSize = new AbsoluteCornerDimension(f);
            return this;
        }

        public Builder setBottomLeftCornerSize(float f) {
            this.bottomLeftCornerSize = new AbsoluteCornerDimension(f);
            return this;
        }

        public Builder setBottomRightCornerSize(float f) {
            this.bottomRightCornerSize = new AbsoluteCornerDimension(f);
            return this;
        }

        public Builder setTopLeftCornerSize(float f) {
            this.topLeftCornerSize = new AbsoluteCornerDimension(f);
            return this;
        }

        public Builder setTopRightCornerSize(float f) {
            this.topRightCornerSize = new AbsoluteCornerDimension(f);
            return this;
        }

        public static float cornerTypeSize(CornerShape cornerShape) {
            if (cornerShape instanceof RoundedCornerShape) {
                return -1.0f;
            }
            if (!(cornerShape instanceof CutCornerShape)) return -1.0f;
            return -1.0f;
        }
    }

}
