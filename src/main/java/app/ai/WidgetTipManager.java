/*
 * Decides whether to show a dialog suggesting the home-screen widget, and keeps at most one
 * instance of it showing. The dialog object is created once and reused across calls, and each call
 * replaces its dismiss listener.
 */
package app.ai;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.RomUtils;

import callback.DismissCallback;
import app.identify.dialog2.AppWidgetTipDialog;
import app.identify.widget2.ScanAppWidgetProvider;

public class WidgetTipManager {

    private AppWidgetTipDialog tipDialog;

    private WidgetTipManager() {
    }

    /**
     * The tip is blocked when the context is missing or the widget is already added.
     */
    private boolean isBlocked(Context context) {
        if (context == null) {
            return true;
        }
        return ScanAppWidgetProvider.isWidgetAdded(context);
    }

    public static WidgetTipManager getInstance() {
        return WidgetTipManager.InstanceHolder.getInstance();
    }

    /**
     * When the method returns early because an argument is missing, or because of the ROM check,
     * it calls the dismiss callback right away so the caller's flow continues. When the widget is
     * already added, nothing is shown and the callback is not called.
     */
    public void show(Context context, FragmentManager fragmentManager, DismissCallback dismissCallback) {
        if (fragmentManager == null || context == null) {
            if (dismissCallback != null) {
                dismissCallback.close();
            }
            return;
        }
        // 当前rom是否小米和vivo
        boolean xiaomi = RomUtils.isVivo() || RomUtils.isXiaomi();
        // If either RomUtils check is true, the tip is skipped and the callback is closed at once.
        if (xiaomi) {
            if (dismissCallback != null) {
                dismissCallback.close();
            }
            return;
        }
        if (!isBlocked(context)) {
            if (tipDialog == null) {
                tipDialog = new AppWidgetTipDialog();
            }
            tipDialog.setListener(dismissCallback);
            // The dialog is not shown when the fragment manager is destroyed or the dialog is
            // already added, because showing an added DialogFragment again would throw.
            if (!fragmentManager.isDestroyed() && !tipDialog.isAdded()) {
                tipDialog.show(fragmentManager, "appWidgetTip");
            }
        }
    }

    public static class InstanceHolder {
        private static WidgetTipManager instance = new WidgetTipManager();

        private InstanceHolder() {
        }

        public static WidgetTipManager getInstance() {
            return instance;
        }

    }
}
