/*
 * Helpers for sizing ad style elements. Dimensions with an "rp" suffix are scaled through the
 * scene's StyleScaler, and rectangles are parsed from bracketed four-value strings. A click area
 * is read from a style's JSON. A scale factor comes from a configured screen value, the display
 * metric and the per-style minimum returned by getSizeRange.
 */
package app.style;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.k;

import org.json.JSONObject;

import app.scene.SceneContext;
import app.scene.StyleScaler;

import app.screen.ScreenConfig;

import app.adstyle.AdStyleInfo;

import app.util.ValidationUtils;
import app.util.DimensionUtils;

import ads.util.ScreenUtils2;
import ads.util.DisplayHelper;

import app.json.JsonParser;

import app.gif.DebugLog;

public final class DynamicStyleUtil {

    /**
     * With no scene or no scaler, the value is truncated instead, so 12.7 becomes 12.
     */
    public static int convertDimension(SceneContext sceneContext, double value) {
        if (sceneContext == null) {
            return (int) value;
        }
        StyleScaler styleScaler = sceneContext.getStyleScaler();
        return styleScaler != null ? styleScaler.scale(value) : (int) value;
    }

    public static String getClickArea(AdStyleInfo adStyleInfo) {
        if (adStyleInfo == null) {
            return "";
        }
        String clickAreaData = adStyleInfo.getClickAreaData();
        // Empty or invalid data and any parsing exception all give an empty string on these paths.
        if (TextUtils.isEmpty(clickAreaData) || ValidationUtils.isInvalid(clickAreaData)) {
            return "";
        }
        try {
            return JsonParser.getString("clickArea", new JSONObject(clickAreaData));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Accepts "[a,b,c,d]". A part ending in "px" is used as is, one ending in "rp" goes through
     * convertDimension, and a bare number goes through DimensionUtils.toPx; for example
     * "[0px,10rp,5,20px]". Null, another shape, or a wrong count returns null.
     */
    public static k parseRect(SceneContext sceneContext, String value) {
        String[] parts;
        if (value != null) {
            value = value.trim();
            if (value.startsWith("[") && value.endsWith("]")) {
                parts = value.substring(1, value.length() - 1).split(",");
                if (parts.length == 4) {
                    float[] parsed = new float[parts.length];
                    int i = 0;
                    try {
                        while (i < parts.length) {
                            String part = parts[i];
                            if (part.endsWith("px")) {
                                parsed[i] = Float.parseFloat(parts[i].substring(0, parts[i].length() - 2));
                            } else if (part.endsWith("rp")) {
                                parsed[i] = convertDimension(sceneContext, Float.parseFloat(parts[i].substring(0, parts[i].length()
                                    - 2)));
                            } else {
                                parsed[i] = DimensionUtils.toPx(Float.parseFloat(parts[i]));
                            }
                            i++;
                        }
                    } catch (Exception err) {
                        // parsing stops at the first invalid part
                    }
                    // i reaches 4 only if every part parsed. An exception leaves i at the failing
                    // index, so the method falls through to null.
                    if (i == parts.length) {
                        k rect = new k();
                        rect.c(parsed[0]);
                        rect.d(parsed[1]);
                        rect.e(parsed[2]);
                        rect.a(parsed[3]);
                        return rect;
                    }
                } else {
                    DebugLog.logInfo("DynamicStyleUtil", "length invalidate:" + parts.length);
                }
            } else {
                DebugLog.logInfo("DynamicStyleUtil", "no match []");
            }
        }
        return null;
    }

    /**
     * Only the first entry is used by computeScale, as the lowest allowed screen value. Unknown
     * styles get the same pair as styles 5 and 6.
     */
    public static int[] getSizeRange(int adStyle) {
        int[] sizeRange = new int[]{240, 210};
        switch (adStyle) {
            case 1:
                return new int[]{240, 173};
            case 2:
                return new int[]{240, 125};
            case 3:
            case 4:
                return new int[]{240, 100};
            case 5:
            case 6:
                return new int[]{240, 210};
            case 7:
                return new int[]{131, 292};
            default:
                return sizeRange;
        }
    }

    public static float computeScale(ScreenConfig screenConfig, Context context, int adStyle) {
        if (screenConfig == null || context == null) {
            return 1.0f;
        }
        int screenValue;
        int scale = DisplayHelper.getDisplayMetric(context, ScreenUtils2.getScreenMetric(context));
        // A metric of 0 would be a divisor below, so the method returns 1.0 instead.
        if (scale == 0) {
            return 1.0f;
        }
        int[] sizeRange = getSizeRange(adStyle);
        // A configured value of -1 falls back to 360.
        if (screenConfig == null || screenConfig.getScreenValue() == -1) {
            screenValue = 360;
        } else {
            screenValue = screenConfig.getScreenValue();
        }
        // Clamps the value to at most the metric and at least the style minimum. With metric 400
        // and style 2, a value of 200 is raised to 240, giving 0.6, and 500 is capped to 400,
        // giving 1.0. If the metric is below the minimum, the cap wins.
        if (screenValue > scale) {
            screenValue = scale;
        } else if (screenValue < sizeRange[0]) {
            screenValue = sizeRange[0];
        }
        return ((float) screenValue) / ((float) scale);
    }
}
