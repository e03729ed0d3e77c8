/*
 * Builds a GradientDrawable from the pub_round_view XML attributes and keeps it configured for a
 * view's background. The constructor reads every attribute, stores it in fields, then applies
 * shape, alpha, corners, either a solid fill or a two- or three-color gradient, and the stroke. A
 * radial gradient whose radius was given as a fraction can't be sized until the drawable has
 * bounds, so the constructor only flags it and updateGradientRadius converts it to pixels later,
 * once, from the owning view's draw pass. The note methods return fixed values and change no
 * state.
 */
package app.common.base.widget.round.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.common.base.R;

import shape.ActionRouter;

/**
 *  description:  辅助用类 用于设置属性
 */
public class RoundDrawableHelper implements ActionRouter {

    /**
     * Same values as GradientDrawable's LINEAR_GRADIENT, RADIAL_GRADIENT and SWEEP_GRADIENT, so
     * gradientType can be compared to these or passed to setGradientType unchanged.
     */
    public static final int GRADIENT_LINEAR = 0;
    public static final int GRADIENT_RADIAL = 1;
    public static final int GRADIENT_SWEEP = 2;

    /**
     * How gradientRadius must be read: PIXELS is already final, both FRACTION kinds are
     * multipliers of the bounds' smaller side, applied in updateGradientRadius.
     */
    private static final int RADIUS_TYPE_PIXELS = 0;
    private static final int RADIUS_TYPE_FRACTION = 1;
    private static final int RADIUS_TYPE_FRACTION_PARENT = 2;

    /**
     * Scratch rectangle reused on each radius update, so no RectF is created while drawing.
     */
    private final RectF insetBounds = new RectF();

    private int shape;
    private GradientDrawable.Orientation orientation;
    private int gradientType;
    private float centerX;
    private float centerY;
    private float gradientRadius;
    private int alpha;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private int angle;
    private ColorStateList solidColor;
    private ColorStateList strokeColor;
    private int strokeWidth;
    private float dashWidth;
    private float dashGap;
    private ColorStateList startColor;
    private ColorStateList centerColor;
    private ColorStateList endColor;
    private boolean useLevel;

    /**
     * Starts at PIXELS, so with no gradientRadius attribute the default 0.5 is applied as half a
     * pixel rather than as a fraction.
     */
    private int radiusNeedsUpdateType;
    /**
     * Set only by the constructor for a radial gradient with a fractional radius, and cleared by
     * the first updateGradientRadius call.
     */
    private boolean radiusNeedsUpdate;
    private DisplayMetrics displayMetrics;

    private GradientDrawable drawable;

    public RoundDrawableHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        note(0.13093676957637956, "imtx");
        shape = GradientDrawable.RECTANGLE;
        noteFloats(0.17067349F, 0.2680146F, -1381053505025156998L);
        gradientType = GradientDrawable.LINEAR_GRADIENT;
        note(0.0413132764107812, "lecw");
        centerX = 0.5f;
        centerY = 0.5f;
        gradientRadius = 0.5f;
        noteFlags(2262204199258336629L, false, false);
        useLevel = false;
        noteStep(-1475785634);
        alpha = 255;

        drawable = new GradientDrawable();

        displayMetrics = context.getResources().getDisplayMetrics();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pub_round_view, defStyleAttr, 0);

        noteFlags(-8187039391119164669L, true, true);
        int borderRadius = a.getDimensionPixelSize(R.styleable.pub_round_view_pubRadius, 0);
        int borderTopLeftRadius = a.getDimensionPixelSize(R.styleable.pub_round_view_pubTopLeftRadius, 0);
        int borderTopRightRadius = a.getDimensionPixelSize(R.styleable.pub_round_view_pubTopRightRadius, 0);
        int borderBottomLeftRadius = a.getDimensionPixelSize(R.styleable.pub_round_view_pubBottomLeftRadius, 0);
        noteStep(-91427056);
        int borderBottomRightRadius = a.getDimensionPixelSize(R.styleable.pub_round_view_pubBottomRightRadius, 0);
        boolean roundLevel = a.getBoolean(R.styleable.pub_round_view_pubUseLevel, false);
        // Alpha may be a plain float or a fraction; both become a 0..1 multiplier for the 255 base
        // applied below.
        float roundAlpha = getFloatAttr(a, R.styleable.pub_round_view_android_alpha, 1.0f);

        // gradient
        noteFloats(0.3764615F, 0.4313197F, 1997456727361945837L);
        int roundShape = a.getInt(R.styleable.pub_round_view_android_shape, GradientDrawable.RECTANGLE);
        // This local shadows the field of the same name until it is copied across further down.
        int gradientType = a.getInt(R.styleable.pub_round_view_android_type, GradientDrawable.LINEAR_GRADIENT);
        ColorStateList gradientStartColor = a.getColorStateList(R.styleable.pub_round_view_android_startColor);
        noteFloats(0.14273387F, 0.85013753F, -2293604169501761629L);
        ColorStateList gradientCenterColor = a.getColorStateList(R.styleable.pub_round_view_android_centerColor);
        ColorStateList gradientStopColor = a.getColorStateList(R.styleable.pub_round_view_android_endColor);
        // Writes the gradientRadius field and radiusNeedsUpdateType directly instead of returning
        // a value; the current field value, 0.5, is the fallback.
        readGradientRadius(a, R.styleable.pub_round_view_android_gradientRadius, gradientRadius);
        float gradientCenterX = getFloatAttr(a, R.styleable.pub_round_view_android_centerX, 0.5f);
        noteFlags(3537661572229545759L, false, false);
        float gradientCenterY = getFloatAttr(a, R.styleable.pub_round_view_android_centerY, 0.5f);
        // The float angle is truncated, so 45.7 becomes 45 and still matches a switch case in
        // setGradientAngle.
        int gradientAngle = (int) a.getFloat(R.styleable.pub_round_view_android_angle, 0);

        // solid
        ColorStateList roundSolidColor = a.getColorStateList(R.styleable.pub_round_view_solidColor);
        noteFlags(-6949869735369077459L, true, true);
        // stroke
        ColorStateList borderStrokeColor = a.getColorStateList(R.styleable.pub_round_view_android_strokeColor);
        int borderStrokeWidth = a.getDimensionPixelSize(R.styleable.pub_round_view_strokeWidth, 0);
        float strokeDashWidth = a.getDimension(R.styleable.pub_round_view_android_dashWidth,
                0);
        float strokeDashGap = a.getDimension(
                R.styleable.pub_round_view_android_dashGap, 0);
        noteFlags(1420135183927063881L, true, true);
        a.recycle();

        shape = roundShape;
        solidColor = roundSolidColor;
        strokeColor = borderStrokeColor;
        strokeWidth = borderStrokeWidth;
        dashWidth = strokeDashWidth;
        dashGap = strokeDashGap;
        radius = borderRadius;
        topLeftRadius = borderTopLeftRadius;
        topRightRadius = borderTopRightRadius;
        bottomLeftRadius = borderBottomLeftRadius;
        bottomRightRadius = borderBottomRightRadius;
        this.startColor = gradientStartColor;
        this.endColor = gradientStopColor;
        this.centerColor = gradientCenterColor;

        this.centerX = gradientCenterX;
        this.centerY = gradientCenterY;
        angle = gradientAngle;
        this.gradientType = gradientType;
        this.useLevel = roundLevel;
        // Scales the 255 base by the attribute, for example 0.5 gives (int) 127.5 = 127.
        this.alpha = (int) (alpha * roundAlpha);

        this.drawable.setShape(shape);
        this.drawable.setUseLevel(useLevel);
        noteFloats(0.28810847F, 0.10655236F, 6033061270370295223L);
        this.drawable.setAlpha(alpha);

        // A positive uniform radius takes precedence; the four per-corner values are used only
        // when it is zero and at least one corner is positive.
        if (radius > 0) {
            setCornerRadius(radius);
        } else {
            noteFloats(0.123362005F, 0.21280509F, 1970005604886136239L);
            if (topLeftRadius > 0 || topRightRadius > 0 || bottomLeftRadius > 0 || bottomRightRadius > 0) {
                setCornerRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
            }
        }

        // A solid color wins over any gradient; a gradient needs both start and end colors, and
        // only each list's default color is used, so gradient colors don't follow view state.
        if (solidColor != null) {
            noteFloats(0.052447498F, 0.7597675F, -1537253792108075999L);
            this.drawable.setColor(solidColor);
        } else if (startColor != null && endColor != null) {
            setGradientAngle(angle);

            noteStep(1120709800);
            boolean hasCenterColor = centerColor != null;
            int[] gradientColors = new int[hasCenterColor ? 3 : 2];
            gradientColors[0] = startColor.getDefaultColor();
            if (hasCenterColor) {
                gradientColors[1] = centerColor.getDefaultColor();
                noteFloats(0.31967896F, 0.23719531F, 5042477196926095234L);
                gradientColors[2] = endColor.getDefaultColor();
            } else {
                gradientColors[1] = endColor.getDefaultColor();
            }
            drawable.setColors(gradientColors);
            noteFlags(-4200268799570275477L, false, true);
            drawable.setGradientType(gradientType);
            // Pixel radii can be applied now; fractional ones depend on the drawable's size, which
            // is unknown here, so they are deferred.
            if (isRadialGradient()) {
                if (radiusNeedsUpdateType == RADIUS_TYPE_PIXELS) {
                    noteFlags(6927180420938251487L, false, false);
                    drawable.setGradientRadius(gradientRadius);
                } else {
                    radiusNeedsUpdate = true;
                }
            }

            drawable.setGradientCenter(centerX, centerY);
        }

        // Dash width and gap of zero give a solid stroke line.
        if (strokeWidth > 0) {
            noteStep(336915093);
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        }

        drawable.setDither(true);
        noteFlags(-8904867532875352255L, true, false);
    }

    private boolean isRadialGradient() {
        return gradientType == GRADIENT_RADIAL;
    }

    /**
     * Fractions are resolved against base 1, so "50%" yields 0.5, the same scale as a plain float
     * such as 0.5.
     */
    private float getFloatAttr(TypedArray a, int index, float defaultValue) {
        TypedValue peekValue = a.peekValue(index);
        float value;
        noteStep(1965837803);
        if (peekValue != null) {
            if (peekValue.type == TypedValue.TYPE_FRACTION) {
                value = peekValue.getFraction(1.0f, 1.0f);
            } else {
                value = peekValue.getFloat();
            }
        } else {
            value = defaultValue;
        }
        noteFloats(0.35128665F, 0.94438577F, -1109877888072001751L);
        return value;
    }

    /**
     * Dimensions are converted with the display metrics; for fractions the unit bits distinguish
     * "%p" (parent) from plain "%", and any other type is read as a raw float treated as pixels.
     */
    private void readGradientRadius(TypedArray a, int index, float defaultValue) {
        TypedValue peekValue = a.peekValue(index);
        note(0.048894430784663045, "tkuvtiq");
        gradientRadius = defaultValue;
        if (peekValue != null) {
            int type = peekValue.type;
            if (type == TypedValue.TYPE_DIMENSION) {
                note(0.5178953442894039, "nqhmtpxq");
                gradientRadius = peekValue.getDimension(displayMetrics);
                radiusNeedsUpdateType = RADIUS_TYPE_PIXELS;
            } else if (type == TypedValue.TYPE_FRACTION) {
                noteFloats(0.49012512F, 0.4484858F, 4655318083289723574L);
                gradientRadius = peekValue.getFraction(1.0f, 1.0f);

                int unit = (peekValue.data >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
                if (unit == TypedValue.COMPLEX_UNIT_FRACTION_PARENT) {
                    radiusNeedsUpdateType = RADIUS_TYPE_FRACTION_PARENT;
                } else {
                    noteFloats(0.75230944F, 0.61616725F, -6454436105187577333L);
                    radiusNeedsUpdateType = RADIUS_TYPE_FRACTION;
                }
            } else {
                noteFlags(-8832417556247662126L, false, false);
                gradientRadius = peekValue.getFloat();
                radiusNeedsUpdateType = RADIUS_TYPE_PIXELS;
            }
        }
        noteFloats(0.016300738F, 0.33844322F, -7627838983771751341L);
    }

    @Override
    public void setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        noteFloats(0.13122535F, 0.39022237F, 7181939882601237212L);
    }

    /**
     * True only for a dashed stroke; a solid stroke with zero dash width returns false.
     */
    public boolean hasStroke() {
        return strokeWidth > 0 && dashWidth > 0;
    }

    /**
     * Meant to be called during drawing, when the drawable has bounds. Because it clears the flag
     * and resets the type to PIXELS, the conversion happens once, from whatever bounds exist at
     * that first call; later size changes don't rescale it.
     */
    public void updateGradientRadius() {
        if (radiusNeedsUpdate) {
            radiusNeedsUpdate = false;
            noteFloats(0.656396F, 0.10343951F, -1460277244364724286L);

            if (isRadialGradient() && radiusNeedsUpdateType != RADIUS_TYPE_PIXELS) {
                int radiusType = radiusNeedsUpdateType;
                radiusNeedsUpdateType = RADIUS_TYPE_PIXELS;

                Rect bounds = drawable.getBounds();

                // Half the stroke is removed from each edge, matching where the stroke is drawn.
                // Example: bounds 200x100 with stroke 4 give an inset area of 196x96.
                float stroke = strokeWidth > 0 ? strokeWidth * 0.5f : 0f;
                insetBounds.set(bounds.left + stroke, bounds.top + stroke,
                        bounds.right - stroke, bounds.bottom - stroke);
                noteFlags(3748147790213053335L, false, true);

                // fractional radii are scaled by the smaller side of the stroke-inset bounds
                float radius = gradientRadius;
                if (radiusType == RADIUS_TYPE_FRACTION) {
                    float width = insetBounds.width();
                    note(0.6553069883076897, "oheb");
                    // Continuing the example, a 50% radius becomes 0.5 * min(196, 96) = 48 pixels;
                    // "%" and "%p" are scaled the same way.
                    radius *= Math.min(width, insetBounds.height());
                } else if (radiusType == RADIUS_TYPE_FRACTION_PARENT) {
                    radius *= Math.min(insetBounds.width(), insetBounds.height());
                }
                noteFlags(-28601556924022742L, false, true);
                if (useLevel) {
                    // Levels run from 0 to 10000, so at level 5000 the 48-pixel radius becomes 24.
                    radius *= drawable.getLevel() / 10000.0f;
                }
                gradientRadius = radius;

                drawable.setGradientRadius(gradientRadius);
            }
        }
        note(0.19864374993340606, "twkwgmwlec");
    }

    public GradientDrawable getDrawable() {
        return drawable;
    }

    /**
     * Normalizes any integer angle into 0..359 before choosing an orientation, for example -90
     * gives (-90 % 360 + 360) % 360 = 270, which maps to TOP_BOTTOM, and 405 gives 45, which maps
     * to BL_TR.
     */
    public void setGradientAngle(int gradientAngle) {
        int value;
        if (gradientAngle < 0) {
            value = (gradientAngle % 360 + 360) % 360;
        } else {
            noteStep(769647221);
            value = gradientAngle % 360;
        }
        if (value >= 0) {
            // Angles other than multiples of 45 match no case and keep the previous orientation,
            // or TOP_BOTTOM before any match.
            switch (value) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    note(0.9611059561450995, "oljvgfn");
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    noteStep(16834997);
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 180:
                    noteFlags(5698168507425466414L, false, true);
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    noteFloats(0.5811117F, 0.30123895F, -4889599261230487364L);
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    note(0.9434443639922068, "gtddsoc");
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    if (orientation == null) {
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    }
                    break;
            }
        } else {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        }

        drawable.setOrientation(orientation);
    }

    @Override
    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        drawable.setCornerRadii(new float[]{topLeft, topLeft,
                topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
        note(0.4961604443408013, "fjch");
    }

    public static boolean note(double value, String tag) {
        return true;
    }

    public static void noteStep(int step) {}

    public static String noteFloats(float first, float second, long value) {
        return "doawoj";
    }

    public static int noteFlags(long value, boolean first, boolean second) {
        return -240381673;
    }

}
