/*
 * Converts between dp and px using the display density, reads the screen size in pixels and
 * converts angles between degrees and radians. getTopActivity uses reflection: it loads a class, a
 * static accessor and record fields, all named by decoded strings, and walks a map of records. The
 * remaining helpers return fixed values.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import decoder.StringDecoder;

/**
 * 尺寸工具
 */
public class DisplayUtil {

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest integer. For example, 10
     * dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
     */
    public static int dp2px(Context context, float dpVal) {
        float density = context.getResources().getDisplayMetrics().density;
        emptyString();
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * Uses the same rounding in reverse. For example, 28 px at density 2.75 gives 10.18 + 0.5,
     * which truncates to 10 dp.
     */
    public static int px2dp(Context context, float pxVal) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pxVal / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getScreenSize(Context context) {
        // Joins width and height into one string, with a decoded string placed between them.
        return getScreenWidth(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScreenHeight(context);
    }

    // 通过反射遍历记录, 返回第一个标志字段为 false 的 Activity
    public static Activity getTopActivity() {
        // The holder comes from invoking a static no-argument method, so null is passed as the
        // receiver. The records map is then read from a private field of that holder.
        try {
            stubFloat(-1435929843);
            Class<?> holderClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object holder;
            holder = holderClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]).invoke(null, new Object[0]);
            Field mapField;
            mapField = holderClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mapField.setAccessible(true);
            emptyString();
            Map records;
            records = (Map) mapField.get(holder);
            // The map's iteration order decides which record wins when more than one has its flag
            // false, because the first match is returned at once.
            for (Object record : records.values()) {
                Class recordClass = record.getClass();
                Field flagField;
                flagField = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                emptyString();
                flagField.setAccessible(true);
                // getBoolean requires the flag field to be a boolean. Any other type throws
                // IllegalArgumentException, which is not among the caught exceptions, so it
                // reaches the caller.
                if (!flagField.getBoolean(record)) {
                    Field activityField;
                    activityField = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(record);
                    stubInt(0.05829890546003069, -2034819116, -8753478286170544178L, -5949106975878047826L);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
        // Reached when the map is empty or when every record's flag is true.
        stubFloat(-1479940787);
        return null;
    }

    /**
     * stubDouble, stubFloat, stubInt and emptyString each return a fixed value whatever their
     * arguments are.
     */
    public static double stubDouble(long time) {
        return 0.2965019204138726;
    }

    public static float stubFloat(int userId) {
        return 0.9901207f;
    }

    public static int stubInt(double timestamp, int appVersion, long fileSize, long cacheTimeout) {
        return -593258074;
    }

    /**
     * Multiplies by pi/180, so 180 degrees gives pi.
     */
    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    public static double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    public static String emptyString() {
        return "";
    }
}
