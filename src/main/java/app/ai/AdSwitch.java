/*
 * Manages home-screen shortcuts that open LaunchActivity with the extras "shortcutId" and
 * "source"="shortcut", so the launch screen can tell which feature was picked.
 * createPinnedShortcut maps one of three pinned ids to an icon and a label and asks the system to
 * pin it. hasPinnedShortcut reports whether an id is already pinned. Both need Android O or later:
 * below that, pinning does nothing and the check returns false. createDynamicShortcuts builds an
 * intent and a label for each dynamic id, and a single instance comes from the nested holder.
 */
package app.ai;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.R;
import app.history.launch.LaunchActivity;

import java.util.List;

public class AdSwitch {

    /**
     * Each id gets its own label only if it matches a case in createDynamicShortcuts; any other id
     * keeps the generic shortcut label.
     */
    private String[] shortcutIds = new String[]{"TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID", "MEASURE_DYNAMIC_SHORTCUT_ID", "COUNT_DYNAMIC_SHORTCUT_ID"};

    private AdSwitch() {
    }

    private void clearDynamicShortcuts(Context context) {
        if (context == null) {
            return;
        }
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
    }

    public static AdSwitch getInstance() {
        return AdSwitch.InstanceHolder.getInstance();
    }

    public void createDynamicShortcuts(Context context) {
        if (context == null) {
            return;
        }
        // On each pass the loop starts from the generic label and replaces it by id. For example,
        // "COUNT_DYNAMIC_SHORTCUT_ID" ends with the one-key count label.
        for (int i = 0; i < shortcutIds.length; i++) {
            String shortLabel = context.getString(R.string.pub_identify_shortcut);
            Intent intent = new Intent(context, LaunchActivity.class);
            intent.putExtra("shortcutId", shortcutIds[i]);
            intent.putExtra("source", "shortcut");
            intent.setAction(Intent.ACTION_VIEW);
            switch (shortcutIds[i]) {
                case "COUNT_DYNAMIC_SHORTCUT_ID":
                    shortLabel = context.getString(R.string.pub_identify_one_key_to_count);
                    break;
                case "MEASURE_DYNAMIC_SHORTCUT_ID":
                    shortLabel = context.getString(R.string.pub_identify_measure);
                    break;
                case "TEMPERATURE_MEASURE_DYNAMIC_SHORTCUT_ID":
                    shortLabel = context.getString(R.string.pub_identify_temperature_measurement);
                    break;
            }
        }
    }

    /**
     * With a null context the method returns at once. Before Android O it also returns without a
     * message. On O or later, when the launcher cannot pin, the user sees the not-supported toast
     * instead.
     */
    public void createPinnedShortcut(Context context, String shortcutId) {
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                Intent intent = new Intent(context, LaunchActivity.class);
                intent.putExtra("shortcutId", shortcutId);
                intent.putExtra("source", "shortcut");
                intent.setAction(Intent.ACTION_VIEW);
                // 创建快捷方式的名字
                String label = context.getString(R.string.pub_identify_shortcut);
                // Zero means no known id. Any id other than the three PINNED ids leaves icon at 0,
                // so the check below skips the request and no pin dialog appears.
                int icon = 0;
                switch (shortcutId) {
                    case "MEASURE_PINNED_SHORTCUT_ID":
                        icon = R.drawable.pub_identify_4_measure_shortcut_icon;
                        label = context.getString(R.string.pub_identify_measure);
                        break;
                    case "TEMPERATURE_MEASURE_PINNED_SHORTCUT_ID":
                        icon = R.drawable.pub_identify_4_measure_temp_shortcut_icon;
                        label = context.getString(R.string.pub_identify_temperature_measurement);
                        break;
                    case "COUNT_PINNED_SHORTCUT_ID":
                        icon = R.drawable.pub_identify_4_count_shortcut_icon;
                        label = context.getString(R.string.pub_identify_one_key_to_count);
                        break;
                }
                if (!StringUtils.isEmpty(shortcutId) && icon != 0) {
                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, shortcutId)
                            .setIcon(Icon.createWithResource(context, icon))
                            .setShortLabel(label) //设置名称
                            .setIntent(intent) //设置intent
                            .build();
                    // 固定快捷方式的回调
                    Intent shortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                    // The result intent from createShortcutResultIntent is wrapped in the
                    // broadcast PendingIntent below, and its IntentSender is handed to
                    // requestPinShortcut for the pin result.
                    shortcutCallbackIntent.setAction("android.intent.action.CREATE_SHORTCUT");

                    // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                    // added there. Because FLAG_UPDATE_CURRENT is used with the fixed request code
                    // 400, repeated calls reuse one PendingIntent and replace its extras with the
                    // latest result intent.
                    PendingIntent shortcutCallbackPendingIntent = PendingIntent.getBroadcast(context, 400,
                            shortcutCallbackIntent, android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                    shortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackPendingIntent.getIntentSender());
                }
            } else {
                ToastUtils.showShort(context.getString(R.string.pub_identify_nonsupport_shortcut_tip));
            }
        }
    }

    /**
     * Returns true only when context and id are present, the device runs O or later, and some
     * pinned shortcut's id equals shortcutId exactly with the same case. The scan stops at the
     * first match.
     */
    public boolean hasPinnedShortcut(final Context context, String shortcutId) {
        if (context == null || StringUtils.isEmpty(shortcutId)) {
            return false;
        }
        boolean hasMatchShortcut = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            if (shortcutInfoList != null) {
                for (ShortcutInfo info : shortcutInfoList) {
                    String s = "桌面固定快捷方式信息--->" + info.getId();
                    if (!StringUtils.isEmpty(info.getId()) && info.getId().equals(shortcutId)) {
                        hasMatchShortcut = true;
                        break;
                    }
                }
            }
        }
        return hasMatchShortcut;
    }

    /**
     * The holder creates the single instance when the holder class is first loaded.
     */
    public static class InstanceHolder {
        private static AdSwitch instance = new AdSwitch();

        private InstanceHolder() {
        }

        public static AdSwitch getInstance() {
            return instance;
        }

    }
}
