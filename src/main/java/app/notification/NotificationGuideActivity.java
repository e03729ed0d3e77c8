/*
 * Shows a short-lived guide panel along the bottom of the screen. startNotificationGuide launches
 * it in a new task kept out of the recent-apps list. initView turns the window into a full-width,
 * content-height strip that neither blocks touches outside it nor takes focus, shows the launcher
 * icon, and schedules finish five seconds later through the base activity's handler.
 */
package app.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.base.BaseActivity;
import app.core.main.R;

import vch.qqf.common.utils.QfqResourceUtil;

public class NotificationGuideActivity extends BaseActivity {

    /**
     * Called by NotificationPermissionActivity after it opens the system notification settings;
     * EXCLUDE_FROM_RECENTS keeps the guide's task out of the recent-apps list.
     */
    public static void startNotificationGuide(Activity ctx) {
        Intent intent = new Intent(ctx, NotificationGuideActivity.class);
        unusedFloatValueF();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ctx.startActivity(intent);
    }

    private void dismissGuide() {
        finish();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        unusedDoubleValueD(0.18014383F, "xcrdlorykf", "cbr");
        // Anchored bottom-left; with the MATCH_PARENT width set below, the strip spans the whole
        // bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        final WindowManager.LayoutParams lp = window.getAttributes();
        // NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it, and
        // NOT_FOCUSABLE leaves key input and focus with them.
        lp.flags += WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        unusedFloatValueF();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Changes to lp only take effect once they are written back here, so all fields are set
        // first.
        window.setAttributes(lp);

        // The layout must contain an ImageView with id notification_large_icon, since it is cast
        // and used without a null check.
        ImageView largeIcon = (ImageView) findViewById(R.id.notification_large_icon);
        unusedDoubleValueD(0.90697587F, "nrn", "vqsrfadf");
        largeIcon.setImageResource(QfqResourceUtil.getMipmapId(this, "ic_launcher"));

        // 5秒后关闭弹窗
        handler.postDelayed(() -> dismissGuide(), 5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_notification_guide;
    }

    @Override
    public int getDefaultFlags() {
        int flags = 0;
        return flags;
    }

    public static int unusedIntValue(double input, boolean useThreshold, String unused3) {
        int defaultValue = -1720090112;
        return defaultValue;
    }

    public boolean isCancelable() {
        return true;
    }

    public static double unusedDoubleValueD(float input, String ignoreA, String ignoreB) {
        double defaultValue = 0.9366926275593133;
        return defaultValue;
    }

    public static boolean isDialogShown(float input, float threshold, String unused3) {
        boolean defaultValue = true;
        return defaultValue;
    }

    public static float unusedFloatValueF() {
        float defaultValue = 0.5560195F;
        return defaultValue;
    }
}
