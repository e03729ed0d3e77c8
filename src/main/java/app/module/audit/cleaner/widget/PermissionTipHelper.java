package app.module.audit.cleaner.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * While a system permission prompt is up, shows at the top of the screen what the permission is
 * for (title and purpose); dismiss takes it away.
 */
public final class PermissionTipHelper {

    /**
     * Marks the tip view, so show adds it only once and dismiss can find it.
     */
    private static final String TAG = "permission_tip";

    private PermissionTipHelper() {
    }

    public static void show(Activity activity, String title, String message) {
        // A finishing activity gets no tip.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A tip already on screen is kept as it is, so repeated calls never stack tips.
        if (content == null || content.findViewWithTag(TAG) != null) {
            return;
        }
        TextView tip = new TextView(activity);
        tip.setTag(TAG);
        tip.setText(title + "\n" + message);
        tip.setTextColor(Color.WHITE);
        // A dark, mostly opaque background keeps the white text readable over any page.
        tip.setBackgroundColor(0xE0333333);
        // 16 dp converted to pixels. Example: at density 2.75 this gives 44 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // Added as the last child of the content frame and pinned to the top, so it draws above
        // the page.
        content.addView(tip, params);
    }

    /**
     * Does nothing when no tip is shown; calling it twice is harmless.
     */
    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View tip = content.findViewWithTag(TAG);
        if (tip != null) {
            content.removeView(tip);
        }
    }
}
