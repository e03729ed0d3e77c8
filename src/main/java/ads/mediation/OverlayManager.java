package ads.mediation;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads shown in the networks' own screens: which activities are those, tip overlays put on them,
 * the config switches that turn ad features on, and what is known of an ad's view when it shows
 * (collected into its event report).
 */
public final class OverlayManager {
    /** Packages of the ad networks whose activities show ads. */
    private static final String[] AD_PACKAGES = {
            "com.bytedance.", "com.qq.e.", "com.kwad.", "com.anythink.", "com.baidu.mobads.",
            "com.huawei.openalliance.", "com.vivo.", "com.elravo.", "com.mobile.ad."
    };

    private static Application application;

    private OverlayManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** A config switch: on when it reads "1" or "true". */
    public static boolean checkFt(String ft) {
        return isOn(ft);
    }

    public static boolean checkAft(String aft) {
        return isOn(aft);
    }

    /**
     * Only an exact "1", or "true" in any case, is on; null, "0", "yes" and " 1" are all off.
     */
    private static boolean isOn(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** The activity is an ad network's screen. */
    public static boolean isTargetActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        String name = activity.getClass().getName();
        // Matches by class-name prefix, so classes in subpackages count too. Each prefix ends in a
        // dot, so a package that only shares the start of a name does not match.
        for (String prefix : AD_PACKAGES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static void addView(Activity activity, View view) {
        // A view that already has a parent stays where it is, because ViewGroup.addView throws for
        // a child that has one.
        if (activity == null || view == null || view.getParent() != null) {
            return;
        }
        // The decor view, not android.R.id.content: the screen's own setContentView (called after the
        // activity-created callback that adds overlays) clears the content frame.
        if (activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // If the decor view is not a ViewGroup, the overlay is not added and nothing reports it.
        if (decor instanceof ViewGroup) {
            ((ViewGroup) decor).addView(view);
        }
    }

    /**
     * Detaches the view from whatever parent holds it, so the activity is not consulted. A view
     * with no parent is left alone.
     */
    public static void removeView(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** What is known of an ad shown in an activity: the screen and the platform. */
    public static Map<String, Object> buildMap(Activity activity, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform == null ? "" : platform);
        if (activity != null) {
            map.put("activity", activity.getClass().getName());
            map.put("adActivity", isTargetActivity(activity));
            // Unlike addView, the window is not null-checked here, so a passed activity must
            // already have one.
            View decor = activity.getWindow().getDecorView();
            map.putAll(viewInfo(decor));
        }
        return map;
    }

    /**
     * Same result as buildMap.
     */
    public static Map<String, Object> buildInfoMap(Activity activity, String platform) {
        return buildMap(activity, platform);
    }

    /** What is known of an ad shown in a view: its size, visible part and the platform. */
    public static Map<String, Object> buildOverlayMap(View view, String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform == null ? "" : platform);
        if (view != null) {
            map.putAll(viewInfo(view));
        }
        return map;
    }

    /**
     * Same result as buildOverlayMap.
     */
    public static Map<String, Object> buildParams(View view, String platform) {
        return buildOverlayMap(view, platform);
    }

    private static Map<String, Object> viewInfo(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("width", view.getWidth());
        map.put("height", view.getHeight());
        Rect visible = new Rect();
        // isShown requires the view and all its ancestors to be visible. getGlobalVisibleRect is
        // false when the view is fully clipped or off screen. Both must hold.
        boolean shown = view.isShown() && view.getGlobalVisibleRect(visible);
        map.put("visible", shown);
        // Example: a 1080x1920 view with its lower half off screen gives 1080 * 960 = 1036800.
        map.put("visibleArea", shown ? visible.width() * visible.height() : 0);
        return map;
    }
}
