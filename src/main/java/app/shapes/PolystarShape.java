/*
 * Immutable model of a star or polygon shape whose geometry (point count, position, rotation,
 * inner and outer radius and roundedness) is held as animatable values. The constructor stores
 * every part as given, and the getters hand them back unchanged. toContent turns the model into a
 * drawable PolystarContent bound to a drawable and a layer.
 */
package app.shapes;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.PolystarContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class PolystarShape implements ContentModel {
    private final String name;
    private final ShapeType type;
    private final AnimatableFloatValue points;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableFloatValue rotation;
    private final AnimatableFloatValue innerRadius;
    private final AnimatableFloatValue outerRadius;
    private final AnimatableFloatValue innerRoundedness;
    private final AnimatableFloatValue outerRoundedness;
    /**
     * Only stored and exposed through isHidden; nothing in this class acts on it.
     */
    private final boolean hidden;
    private final boolean reversed;

    /**
     * Links each shape kind to an int code so parsed numbers can be mapped back to a kind.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        private final int value;

        ShapeType(int v) {
            this.value = v;
        }

        /**
         * Does a linear scan over the constants: fromValue(2) returns POLYGON, while any unmatched
         * code such as 3 or 0 returns null, so callers must handle a null type.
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

    /**
     * Assigns every argument as given, with no null checks or copies, so the model shares the
     * animatable objects passed in.
     */
    public PolystarShape(String name, ShapeType type, AnimatableFloatValue points, AnimatableValue<PointF, PointF> position, AnimatableFloatValue rotation, AnimatableFloatValue innerRadius, AnimatableFloatValue outerRadius, AnimatableFloatValue innerRoundedness, AnimatableFloatValue outerRoundedness, boolean hidden, boolean reversed) {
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

    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public AnimatableFloatValue getInnerRoundedness() {
        return this.innerRoundedness;
    }

    public AnimatableFloatValue getInnerRadius() {
        return this.innerRadius;
    }

    public AnimatableFloatValue getOuterRoundedness() {
        return this.outerRoundedness;
    }

    public AnimatableFloatValue getOuterRadius() {
        return this.outerRadius;
    }

    public AnimatableFloatValue getPoints() {
        return this.points;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public ShapeType getType() {
        return this.type;
    }

    /**
     * Builds a new PolystarContent on each call and passes this model, so the content reads the
     * shape's values through the getters above.
     */
    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new PolystarContent(lottieDrawable, baseLayer, this);
    }

    public AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    public String getName() {
        return this.name;
    }
}
