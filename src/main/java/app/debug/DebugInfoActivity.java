package app.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import app.config.ServerSetting;

/**
 * The debug page behind the settings' hidden entry (seven taps on the avatar): the app's package,
 * version, device and the server it talks to.
 */
public class DebugInfoActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView info = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        info.setPadding(padding, padding, padding, padding);
        info.setTextIsSelectable(true);
        info.setText(describe());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(info);
        setContentView(scroll);
    }

    private String describe() {
        StringBuilder text = new StringBuilder();
        text.append("package: ").append(getPackageName()).append('\n');
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            text.append("version: ").append(packageInfo.versionName)
                    .append(" (").append(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? packageInfo.getLongVersionCode() : packageInfo.versionCode).append(")\n");
        } catch (PackageManager.NameNotFoundException e) {
            text.append("version: unknown\n");
        }
        text.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT)
                .append(")\n");
        text.append("server: ").append(ServerSetting.host("https://api.app.example/")).append('\n');
        return text.toString();
    }
}
