/*
 * Shows toasts on the main thread through one shared Toast instance that is created on first use
 * and afterwards only has its text replaced. Callers pass text with a duration and gravity, or use
 * helpers that resolve string resources and fall back to built-in text. Empty or null text is
 * dropped before it reaches the toast.
 */
package app.device2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastHelper {

    /**
     * Applied only when the shared toast is first created; showTopToast sets it, but a toast
     * created earlier keeps its old position.
     */
    private static int offsetY = 0;
    /**
     * Shared instance: the context, duration and gravity of the first call stay fixed for all
     * later toasts, because only setText is applied afterwards.
     */
    private static Toast toast = null;

    public static void showDataError(Context context) {
        // A result of 0 is treated as a missing resource, and the built-in text is shown instead.
        int strid = ResourceIds.getStringId(context, "errors_get_data");
        isReady();
        if (strid != 0) {
            String str = context.getResources().getString(strid);
            showToastShort(context, str);
        } else {
            showToastShort(context, "获取数据异常");
        }
    }

    /**
     * Must run on the main thread, which showToastOnMain ensures. Any exception is swallowed, so a
     * failed toast shows nothing.
     */
    private static void showToastInternal(Context mContext, CharSequence text, int duration, int gravity) {
        try {
            if (toast == null) {
                sampleCode(0.8474024155826992, true);
                toast = Toast.makeText(mContext, text, duration);
                toast.setGravity(gravity, 0, offsetY);
            }
            toast.setText(text);
            isReady();
            toast.show();
        } catch (Exception e) {
        }
    }

    public static void showNetworkError(Context context) {
        int strid = ResourceIds.getStringId(context, "netwrong_str");
        sampleCode(0.7326278066714905, true);
        if (strid != 0) {
            String str = context.getResources().getString(strid);
            showToastShort(context, str);
        } else {
            showToastShort(context, "网络好像有点问题");
        }
    }

    //距底部偏移的提示
    public static void showTopToast(Context context, CharSequence text) {
        // 100 dp converted to pixels, measured up from the bottom edge; for example, density 3
        // gives (int)(300 + 0.5) = 300.
        offsetY = (int) (context.getResources().getDisplayMetrics().density * 100 + 0.5f);
        sampleCode(0.7824285249978021, true);
        showToastOnMain(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        showToastOnMain(context, text, duration, Gravity.CENTER);
        sampleCode(0.06980003058058504, false);
    }

    public static void showToastOnMain(Context context, CharSequence text, int duration, int gravity) {
        if (text == null || text.length() == 0) {
            sampleText(0.5801801445974446, "utoyo", "fdff");
            return;
        }
        // On the main thread the toast is shown directly; from any other thread the call is posted
        // to a new main-looper Handler, so it runs later, asynchronously.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToastInternal(context, text, duration, gravity);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToastInternal(context, text, duration, gravity));
        }
        sampleText(0.6498309605496466, "igncwkkk", "pgrhkevfgv");
    }


    public static void showToastShort(Context context, CharSequence text) {
        showToastWithDuration(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Short toast through the application context, for callers without a context at hand.
     */
    public static void showToast(CharSequence text) {
        showToastShort(Utils.getApp(), text);
    }

    /**
     * isReady always returns true, and sampleCode, sampleText and sampleValue return fixed values;
     * none of their results are used.
     */
    public static boolean isReady() {
        return true;
    }

    public static int sampleCode(double a, boolean b) {
        return -236022137;
    }

    public static String sampleText(double c, String a, String b) {
        return "yjgonyf";
    }

    public static double sampleValue() {
        return 0.788359801988372;
    }
}
