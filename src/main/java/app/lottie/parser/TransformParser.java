/*
 * Builds a TransformProperty from a Lottie transform. parse reads each known key into a local
 * property through PointParser and ValueParser. It treats "rz" as rotation after recording a
 * warning and pads the rotation with a starting keyframe. Finally it replaces anchor, position,
 * rotation, scale, skew and skew angle with null when they hold identity values. The is* helpers
 * make that last check by reading only the first keyframe of a static property. Opacity values
 * pass through unchanged.
 */
package app.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import animatable.FloatProperty;
import animatable.IntegerProperty;
import animatable.PathProperty;
import animatable.ScaleProperty;
import animatable.SplitPathProperty;
import animatable.TransformProperty;
import animatable.ValueProperty;
import composition.Composition;
import value.FrameValue;

public class TransformParser {
    /**
     * The order of these names fixes the case indices in parse, from "a" at 0 to "sa" at 9, so
     * reordering them changes which branch reads each key.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r",
            "o", "so", "eo", "sk", "sa");
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("k");

    private TransformParser() {
    }

    /**
     * Null, or a static value of exactly 0, counts as default. A skew that is not static is kept
     * whatever its values.
     */
    private static boolean isSkewZero(FloatProperty skew) {
        return skew == null || (skew.isStatic()
                && skew.getKeyframes().get(0).startValue == 0F);
    }

    /**
     * A SplitPathProperty is never treated as zero, even when it is static at the origin. Any
     * other static position at (0, 0), or a null one, is treated as zero.
     */
    private static boolean isPositionZero(ValueProperty<PointF, PointF> animatablePathValue) {
        return animatablePathValue == null
                || (!(animatablePathValue instanceof SplitPathProperty)
                && animatablePathValue.isStatic()
                && animatablePathValue.getKeyframes().get(0).startValue.equals(0, 0));
    }

    /**
     * Scale defaults to (1, 1) rather than 0, so a null scale or a static scale matching 1, 1
     * counts as default.
     */
    private static boolean isScaleOne(ScaleProperty scale) {
        return scale == null || (scale.isStatic()
                && scale.getKeyframes().get(0).startValue.matches(1, 1));
    }

    private static boolean isRotationZero(FloatProperty rotation) {
        return rotation == null || (rotation.isStatic()
                && rotation.getKeyframes().get(0).startValue == 0F);
    }

    private static boolean isSkewAngleZero(FloatProperty skewAngle) {
        return skewAngle == null || (skewAngle.isStatic()
                && skewAngle.getKeyframes().get(0).startValue == 0F);
    }

    /**
     * The anchor is compared against (0, 0) with float arguments, and null counts as default here
     * too.
     */
    private static boolean isAnchorZero(PathProperty anchor) {
        return anchor == null || (anchor.isStatic()
                && anchor.getKeyframes().get(0).startValue.equals(
                (float) 0, (float) 0));
    }

    /**
     * Every field of the result is null when the transform is empty or holds only defaults.
     */
    public static TransformProperty parse(
            JsonReader animationReader, Composition composition)
            throws IOException {
        // When the value is not an object, the caller must already be inside one, since the loop
        // reads member names. Only an object opened here is closed here.
        boolean animated = animationReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (animated) {
            animationReader.beginObject();
        }

        PathProperty anchorPoint = null;
        ValueProperty<PointF, PointF> position = null;
        ScaleProperty scale = null;
        FloatProperty rotation = null;
        IntegerProperty opacity = null;
        FloatProperty startOpacity = null;
        FloatProperty endOpacity = null;
        FloatProperty skew = null;
        FloatProperty skewAngle = null;

        while (animationReader.hasNext()) {
            switch (animationReader.selectName(NAMES)) {
                case 0:
                    // The anchor "a" is itself an object: only its "k" member is read, and other
                    // members are skipped.
                    animationReader.beginObject();
                    while (animationReader.hasNext()) {
                        switch (animationReader.selectName(KEYFRAME_NAMES)) {
                            case 0:
                                anchorPoint = PointParser.parseAnchor(animationReader, composition);
                                break;
                            default:
                                animationReader.skipName();
                                animationReader.skipValue();
                        }
                    }
                    animationReader.endObject();
                    break;
                case 1:
                    position = PointParser.parsePosition(animationReader, composition);
                    break;
                case 2:
                    scale = ValueParser.parseScale(animationReader, composition);
                    break;
                case 3:
                    // If both "rz" and "r" appear, whichever comes later sets the rotation,
                    // because both assign the same variable.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // "rz" is then read as the rotation, like "r".
                case 4:
                    rotation = ValueParser.parseFloat(animationReader, composition, false);
                    // Give the rotation a keyframe at 0 when it has none or its first value is missing.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(
                                new FrameValue<Float>(composition,
                                        0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if ((rotation.getKeyframes().get(0)).startValue == null) {
                        rotation.getKeyframes().set(0,
                                new FrameValue<>(composition,
                                        0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = ValueParser.parseOpacity(animationReader, composition);
                    break;
                case 6:
                    startOpacity = ValueParser.parseFloat(animationReader, composition, false);
                    break;
                case 7:
                    endOpacity = ValueParser.parseFloat(animationReader, composition, false);
                    break;
                case 8:
                    skew = ValueParser.parseFloat(animationReader, composition, false);
                    break;
                case 9:
                    skewAngle = ValueParser.parseFloat(animationReader, composition, false);
                    break;
                default:
                    animationReader.skipName();
                    animationReader.skipValue();
            }
        }
        if (animated) {
            animationReader.endObject();
        }

        // Values left at their defaults are dropped.
        anchorPoint = isAnchorZero(anchorPoint) ? null : anchorPoint;
        position = isPositionZero(position) ? null : position;
        rotation = isRotationZero(rotation) ? null : rotation;
        scale = isScaleOne(scale) ? null : scale;
        skew = isSkewZero(skew) ? null : skew;
        skewAngle = isSkewAngleZero(skewAngle) ? null : skewAngle;
        // Opacity, start opacity and end opacity are passed on as parsed, or as null when their
        // keys were absent.
        return new TransformProperty(anchorPoint, position, scale, rotation, opacity,
                startOpacity, endOpacity, skew, skewAngle);
    }
}
