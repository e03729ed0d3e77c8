package app.ui.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

import app.model2.PermissionItem;

/**
 * Privacy permission management (the "me" tab's permission entry): each runtime permission the app
 * asks for, whether it is granted now, and a tap that opens the app's system settings page, where
 * the user grants or revokes it. The home sets the list's named rows (setPermissionList); they come
 * first, each opening the same settings page.
 */
public class PermissionListActivity extends AppCompatActivity {
    /**
     * The list is static and set by the home before this screen starts. It outlives the activity
     * but not the process, so after a restart only the permission rows show.
     */
    private static List<PermissionItem> permissionItems;
    private LinearLayout listLayout;

    public static void setPermissionList(List<PermissionItem> items) {
        permissionItems = items;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        setTitle("隐私权限管理");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every return, so a change made in the system settings shows at once.
        listLayout.removeAllViews();
        // It is null until setPermissionList is called.
        if (permissionItems != null) {
            for (PermissionItem item : permissionItems) {
                String desc = item.getDesc();
                // The description goes on a second line only when it is non-empty; for example,
                // title "Camera" and desc "Scan" give "Camera\nScan".
                addRow(item.getTitle() + (desc == null || desc.isEmpty() ? "" : "\n" + desc), Color.parseColor("#222222"));
            }
        }
        for (String permission : requestedRuntimePermissions()) {
            // Checked afresh on each resume.
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            // Granted rows are dark, the others grey.
            addRow(label(permission) + (granted ? "：已开启" : "：未开启"),
                    granted ? Color.parseColor("#222222") : Color.parseColor("#888888"));
        }
    }

    private void addRow(String text, int color) {
        TextView row = new TextView(this);
        // Padding is in raw pixels, not dp.
        row.setPadding(40, 36, 40, 36);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextColor(color);
        row.setText(text);
        // Every row opens the same system settings page.
        row.setOnClickListener(v -> openAppSettings());
        listLayout.addView(row);
    }

    private String[] requestedRuntimePermissions() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // The array is null when the manifest asks for no permissions.
            if (info.requestedPermissions == null) {
                return new String[0];
            }
            java.util.List<String> runtime = new java.util.ArrayList<>();
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo permissionInfo = getPackageManager().getPermissionInfo(permission, 0);
                    // protectionLevel also carries flag bits, so only the base bits are compared;
                    // comparing the whole value would miss dangerous permissions that have flags
                    // set.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE)
                            == PermissionInfo.PROTECTION_DANGEROUS) {
                        runtime.add(permission);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // a permission of another app that is not installed: not ours to show
                }
            }
            return runtime.toArray(new String[0]);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, no permission rows show.
            return new String[0];
        }
    }

    private String label(String permission) {
        try {
            PermissionInfo info = getPackageManager().getPermissionInfo(permission, 0);
            CharSequence label = info.loadLabel(getPackageManager());
            // Falls back to the permission name when there is no label.
            return label == null ? permission : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return permission;
        }
    }

    private void openAppSettings() {
        // The "package:" URI picks this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
