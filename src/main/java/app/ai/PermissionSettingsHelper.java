/*
 * Builds and launches an intent that takes the user to a permission settings screen, from an
 * activity or a fragment. The caller chooses the request code, so the return can be handled in
 * onActivityResult. The intent tries the vendor permission editor on Xiaomi devices first, then
 * the app's details page, then the general settings.
 */
package app.ai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class PermissionSettingsHelper {

    /**
     * Default request code used by callers for the settings screen.
     */
    public static final int REQUEST_CODE_PERMISSION_SETTINGS = 3000;

    private PermissionSettingsHelper() {
    }

    public static PermissionSettingsHelper getInstance() {
        return PermissionSettingsHelper.HelperHolder.getInstance();
    }

    public static class HelperHolder {
        private static PermissionSettingsHelper instance = new PermissionSettingsHelper();

        private HelperHolder() {
        }

        public static PermissionSettingsHelper getInstance() {
            return instance;
        }
    }

    private Intent buildSettingsIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = null;
        // The MIUI permission editor is tried only when the manufacturer is "xiaomi"
        // (case-insensitive), and kept only if some activity resolves it.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
        }

        // Fallback chain: first the app details page for this package, then the top-level settings
        // screen, which is returned without a resolve check.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));

            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_SETTINGS);
            }
        }
        return intent;
    }

    public void openSettings(Activity activity, int requestCode) {
        // The intent is null only for a null context, and then nothing starts.
        Intent intent = buildSettingsIntent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openSettingsFromFragment(Fragment fragment, int requestCode) {
        // fragment.getContext() is null while the fragment is detached, so nothing opens then.
        Intent intent = buildSettingsIntent(fragment.getContext());
        if (intent != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
