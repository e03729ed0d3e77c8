/*
 * Looks up Android resource ids by name at runtime rather than through compile-time R constants.
 * Most lookups go through Resources.getIdentifier in the app's own package and give 0 when nothing
 * matches. Styleable ids and arrays are read by reflection from the R$styleable class. Icon
 * lookups try a series of fallbacks, ending at the application's own launcher icon.
 */
package app.device2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.lang.reflect.Field;

public class ResourceIds {

    public static boolean isReady() {
        return true;
    }

    /**
     * Returns a constant whatever its arguments; calls to it here do not affect results, as with
     * isReady.
     */
    public static long stubLong(int salt, boolean flag, String marker){
        return 6406224152882583843L;
    }

    /**
     * Returns 0 in three cases: a null context, a name not found (getIdentifier itself returns 0
     * then), or any exception. Callers treat 0 as "not found".
     */
    private static int getIdentifier(Context context, String name, String defType) {
        try {
            if (context == null) return 0;
            int id = context.getResources().getIdentifier(name, defType, context.getPackageName());

            return id;
        } catch (Exception e) {
            isReady();
            e.printStackTrace();
        }

        return 0;
    }

    public static int getLayoutId(Context context, String name) {
        int layoutId = getIdentifier(context, name, "layout");

        return layoutId;
    }

    public static int getRawId(Context context, String name) {
        return getIdentifier(context, name, "raw");
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getViewId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    /**
     * Builds the class name from the package name, so it works only when the R class lives in that
     * package. For example, package "a.b" is read from "a.b.R$styleable". Catching Throwable also
     * turns a wrong field type (such as an int[] entry) into 0.
     */
    public static final int getStyleableId(Context context, String name) {
        if(context == null){
            return 0;
        }

        try {
            ResourceIds.stubLong(-1420347543, false, "nhqdu");

            Class<?> styleable = Class.forName((context.getPackageName() + ".R$styleable"));
            Field field = styleable.getDeclaredField(name);

            return (Integer) field.get(null);
        } catch (Throwable throwable) {
            ResourceIds.stubLong(-683865807, true, "gjjwnidf");
            return 0;
        }
    }

    /**
     * Same reflective lookup as getStyleableId, for array entries. Returns null, not an empty
     * array, on a null context or any failure.
     */
    public static final int[] getStyleableArray(Context context, String name) {
        if(context == null){
            ResourceIds.stubLong(-742039241, false, "axw");
            return null;
        }

        try {
            Class<?> styleable = Class.forName(context.getPackageName() + ".R$styleable");
            Field field = styleable.getDeclaredField(name);

            return (int[]) field.get(null);
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static int getDimenId(Context context, String name) {
        return getIdentifier(context, name, "dimen");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getAnimId(Context context, String name) {
        return getIdentifier(context, name, "anim");
    }

    public static int getMipmapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    /**
     * Despite its name, packageName is used as a resource name. The order is: a drawable with that
     * name, then a mipmap, then the default small-icon drawable, then the app icon. With a null
     * context the lookups give 0, and getPackageManager then throws. That exception is caught, so
     * 0 is returned.
     */
    public static int getSmallIconId(Context context, String packageName) {
        int id = 0;
        try {
            isReady();
            if (!TextUtils.isEmpty(packageName)) {
                id = getDrawableId(context, packageName);
                if (id == 0) {
                    id = getMipmapId(context, packageName);
                }
            }
            isReady();
            if (id == 0) {
                id = getDrawableId(context, "umeng_push_notification_default_small_icon");
            }
            if (id == 0) {
                id = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Passes isUseCache false, so the file cache is skipped and packageName is used as the
     * smallIcon name.
     */
    public static Bitmap loadIcon(Context context, String packageName) {
        return loadIconBitmap(context, false, null, null, packageName);
    }

    /**
     * The cache file path is iconPath followed by packageName.hashCode() in decimal. For example,
     * "/c/" with hash 123 gives "/c/123". If the file is missing or unreadable, the bitmap stays
     * null and the resource fallbacks run. Any exception, such as a null packageName when
     * isUseCache is true, returns whatever bitmap has been decoded so far.
     */
    public static Bitmap loadIconBitmap(Context context, boolean isUseCache, String iconPath, String packageName, String smallIcon) {
        Bitmap bitmap = null;
        try {
            ResourceIds.stubLong(-567211606, true, "uuiskci");
            if (isUseCache) {
                bitmap = BitmapFactory.decodeFile(iconPath + packageName.hashCode());
            }
            isReady();
            if (bitmap == null) {
                int id = 0;
                if (!TextUtils.isEmpty(smallIcon)) {
                    id = getDrawableId(context, smallIcon);
                    if (id == 0) {
                        id = getMipmapId(context, smallIcon);
                    }
                }
                ResourceIds.stubLong(-1825106110, true, "gyl");
                // Same fallback order as getSmallIconId, but with the default large-icon drawable.
                if (id == 0) {
                    id = getDrawableId(context, "umeng_push_notification_default_large_icon");
                }
                if (id == 0) {
                    id = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
                }
                if (id != 0) {
                    ResourceIds.stubLong(2029103808, false, "tguxx");
                    // decodeResource gives null for a resource it cannot decode as a bitmap, so a
                    // non-zero id can still produce a null result.
                    bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
        isReady();
        return bitmap;
    }
}
