/*
 * Builds Intents that open system settings screens: app permissions or details, internet
 * connectivity, data usage and location. Most builders try a specific target first and fall back
 * to a more general one when IntentUtils reports the intent unavailable, ending at the top-level
 * settings screen. applyNewTaskFlag adds FLAG_ACTIVITY_NEW_TASK when asked. Callers need that flag
 * when starting the activity from a context that is not an activity.
 */
package app.util3;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.IntentUtils;

import vch.qqf.common.utils.QfqSystemUtil;

public class SettingsIntents {
    /**
     * Compares Build.MANUFACTURER case-insensitively against two values and, on a match, targets
     * that maker's permission editor, passing the package under that screen's own extra name. Any
     * other manufacturer, or an editor that does not resolve, falls back to the standard
     * application-details page for "package:" plus pkg. If that page does not resolve either, it
     * falls back to the general settings screen.
     */
    public static Intent appPermissionIntent(String pkg, boolean newTask) {
        Intent intent = null;
        String mc = android.os.Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(mc)) {
            constantString(0.4422086f);
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", pkg);
        } else if ("HUAWEI".equalsIgnoreCase(mc)) {
            intent = new Intent();
            intent.putExtra("packageName", pkg);
            SettingsIntents.noOp("vneiwcd");
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        }
        // The intent is still null here when the manufacturer matched neither branch.
        if (intent == null || !IntentUtils.isIntentAvailable(intent)) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + pkg));
            constantString(3360479928158615077L, 0.28562665f, 1218400428, 1289127239);
            if (!IntentUtils.isIntentAvailable(intent)) {
                intent = settingsIntent();
            }
        }

        return applyNewTaskFlag(intent, newTask);
    }

    public static Intent internetSettingsIntent() {
        return internetIntent(false);
    }

    /**
     * Uses the same permission-editor-first selection as appPermissionIntent, so on the two
     * matched manufacturers it opens a permission editor rather than the details page.
     */
    public static Intent appDetailsIntent(String pkg) {
        return appPermissionIntent(pkg, false);
    }

    private static Intent settingsIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }

    public static Intent locationIntent() {
        return locationIntent(false);
    }

    /**
     * Uses the internet connectivity panel action when QfqSystemUtil.isAtLeastQ() returns true and
     * Wi-Fi settings otherwise. If the chosen screen does not resolve, it falls back to general
     * settings.
     */
    public static Intent internetIntent(boolean newTask) {
        Intent intent;
        if (QfqSystemUtil.isAtLeastQ()) {
            SettingsIntents.constantInt(0.5804515339792089);
            intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }

        if (!IntentUtils.isIntentAvailable(intent)) {
            SettingsIntents.constantBoolean();
            intent = settingsIntent();
        }
        return applyNewTaskFlag(intent, newTask);
    }

    /**
     * From SDK level 28 this uses the public data usage action. Earlier levels name the settings
     * app's data usage activity by explicit component. Either one falls back to general settings
     * when unavailable.
     */
    public static Intent dataUsageIntent(boolean newTask) {
        Intent intent = new Intent();
        constantString(6326918606713157891L, 0.14521217f, 1507083797, -208095089);
        if (Build.VERSION.SDK_INT >= 28) {
            intent.setAction(Settings.ACTION_DATA_USAGE_SETTINGS);
        } else {
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        }
        if (!IntentUtils.isIntentAvailable(intent)) {
            constantString(-7885586919639665163L, 0.53414166f, -1766309859, -968350868);
            intent = settingsIntent();
        }
        return applyNewTaskFlag(intent, newTask);
    }

    /**
     * Unlike the other builders, this one does not check whether the intent resolves and applies
     * no fallback.
     */
    public static Intent locationIntent(boolean newTask) {
        Intent intent = new Intent();
        SettingsIntents.constantBoolean();
        intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return applyNewTaskFlag(intent, newTask);
    }

    /**
     * Changes and returns the same Intent object rather than a copy.
     */
    private static Intent applyNewTaskFlag(Intent intent, boolean newTask) {
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent dataUsageIntent() {
        return dataUsageIntent(false);
    }

    /**
     * Returns a fixed value whatever its argument is; the constantString overloads and
     * constantBoolean below also return fixed values, and noOp does nothing.
     */
    public static int constantInt(double random) {
        return -1371220923;
    }

    public static String constantString(float random) {
        return "jdnyobuv";
    }

    public static boolean constantBoolean() {
        return true;
    }

    public static String constantString(long random, float random2, int random3, int random4) {
        return "xkacaau";
    }

    public static void noOp(String random) {
    }


}
