package app.util3;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts that need no Context: they show through the application that Utils holds, on the main
 * thread, by way of app.device2.ToastHelper.
 */
public class ToastHelper {

    public static void showToast(CharSequence text) {
        // Null or empty text shows nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        app.device2.ToastHelper.showToastShort(Utils.getApp(), text);
    }

    /**
     * Same as showToast.
     */
    public static void show(CharSequence text) {
        showToast(text);
    }
}
