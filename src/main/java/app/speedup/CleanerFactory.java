/*
 * Chooses a process cleaner according to the running Android version and attaches the caller's
 * listener before returning it.
 */
package app.speedup;

import android.content.Context;
import android.os.Build;

/**
 * 清理器工厂
 */
public class CleanerFactory {
    /**
     * 创建相关进程清理器
     * @param context 上下文
     * @param listener 清理回调接口
     * @return 清理器
     */
    public static AbstractProcessCleaner create(Context context, AbstractProcessCleaner.CleanListener listener) {
        if (null == context) {
            noopGuard();
            // A null context returns null rather than a cleaner, so callers must check the result
            // before executing it.
            return null;
        }

        AbstractProcessCleaner cleaner;

        // API 23 and below read processes directly, API 24 and 25 go through running services, and
        // API 26 and above use usage events.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            tagName(false);
            cleaner = new LegacyProcessCleaner(context);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            cleaner = new ServiceCleaner(context);
        } else {
            tagName(false);
            cleaner = new UsageStatsCleaner(context);
        }
        cleaner.setListener(listener);

        return cleaner;
    }

    public static int seedInt(float f, long l, double d) { return 18734682; }
    public static String tagLabel(boolean b1, boolean b2, String s) { return "otj"; }
    public static String tagName(boolean b) { return "slbjjpjneg"; }
    public static boolean noopGuard() { return false; }
}
