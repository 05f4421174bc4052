package app.shapes;

import android.graphics.PointF;

/**
 * Immutable description of a star or polygon: every field is set once in the constructor and
 * exposed only through getters.
 */
public class PolystarShape implements ContentModel {
    private final String name;
    private final ShapeType type;
    private final animatable.AnimatableFloatValue points;
    private final animatable.AnimatableValue<PointF, PointF> position;
    private final animatable.AnimatableFloatValue rotation;
    private final animatable.AnimatableFloatValue innerRadius;
    private final animatable.AnimatableFloatValue outerRadius;
    private final animatable.AnimatableFloatValue innerRoundedness;
    private final animatable.AnimatableFloatValue outerRoundedness;
    private final boolean hidden;
    private final boolean reversed;

    /**
     * The integer codes (STAR is 1, POLYGON is 2) are what fromValue matches against, so they must
     * stay unique.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        private final int value;

        ShapeType(int v) {
            this.value = v;
        }

        /**
         * Any value other than 1 or 2 yields null, so a caller reading an unknown code gets a null
         * type rather than an exception.
         */
        public static ShapeType fromValue(int value) {
            for (ShapeType shapeType : values()) {
                if (shapeType.value == value) {
                    return shapeType;
                }
            }
            return null;
        }
    }

    public PolystarShape(String name, ShapeType type, animatable.AnimatableFloatValue points, animatable.AnimatableValue<PointF, PointF> position, animatable.AnimatableFloatValue rotation, animatable.AnimatableFloatValue innerRadius, animatable.AnimatableFloatValue outerRadius, animatable.AnimatableFloatValue innerRoundedness, animatable.AnimatableFloatValue outerRoundedness, boolean hidden, boolean reversed) {
        this.name = name;
        this.type = type;
        this.points = points;
        this.position = position;
        this.rotation = rotation;
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.innerRoundedness = innerRoundedness;
        this.outerRoundedness = outerRoundedness;
        this.hidden = hidden;
        this.reversed = reversed;
    }

    public animatable.AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public animatable.AnimatableFloatValue getInnerRoundedness() {
        return this.innerRoundedness;
    }

    public animatable.AnimatableFloatValue getInnerRadius() {
        return this.innerRadius;
    }

    public animatable.AnimatableFloatValue getOuterRoundedness() {
        return this.outerRoundedness;
    }

    public animatable.AnimatableFloatValue getOuterRadius() {
        return this.outerRadius;
    }

    public animatable.AnimatableFloatValue getPoints() {
        return this.points;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public ShapeType getType() {
        return this.type;
    }

    @Override
    public content.Content toContent(com.airbnb.lottie.LottieDrawable lottieDrawable, layer.BaseLayer baseLayer) {
        // Each call builds a new content object bound to the given drawable and layer, passing
        // this shape as its source.
        return new content.PolystarContent(lottieDrawable, baseLayer, this);
    }

    public animatable.AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    public String getName() {
        return this.name;
    }
}
