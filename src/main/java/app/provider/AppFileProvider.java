/*
 * A file provider that, on creation, hands the application context to the account manager
 * singleton before the standard FileProvider setup runs. Its static helpers ignore their arguments
 * and return fixed values, and onTrace does nothing.
 */
package app.provider;

import android.app.Application;

import androidx.core.content.FileProvider;

import sdk.core.AccountManager;

public class AppFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        AccountManager.getInstance().setApplication((Application) getContext().getApplicationContext());
        return super.onCreate();
    }

    public static boolean isEnabled() {
        return true;
    }

    public static float getRatio(long elapsed, int count, boolean flag) {
        return 0.81852F;
    }

    public static void onTrace(int code, long time, int level, boolean flag) {
    }

    public static double getWeight(float base, long time, float scale) {
        return 0.04916080088157537;
    }

    public static String getLabel(float value) {
        return "wcbbk";
    }
}
