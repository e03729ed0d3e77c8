/*
 * Acts as a pass-through entry screen. It looks up the launcher activity declared for its own
 * package and builds an explicit intent to it. Depending on the "source" extra of its own starting
 * intent, it copies either a widget data bundle or a shortcut id onto that intent. It then starts
 * the target and closes itself, all within onPageCreate.
 */
package app.history.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.module.identify.R;

/**
 * 描述：启动页面
 */
public class LaunchActivity extends BaseActivity {
    private static final String logTag = LaunchActivity.class.getSimpleName();
    /**
     * Target intent, which stays null when the launcher class cannot be resolved; in that case
     * nothing is started.
     */
    public Intent launchIntent = null;
    public Bundle pendingBundle = null;
    public String className;

    public LaunchActivity() {
        trackStep("yswuj", 0.25124365F);
    }

    @Override
    public void onPageCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        try {
            trackStep("wxaqmmkmts", 0.86943084F);
            // Resolves the class the system lists as this package's launch entry. Any exception
            // here, such as a null launch intent or a class that Class.forName cannot load, is
            // caught below and leaves launchIntent null.
            String packName = getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent().getClassName();
            className = packName;
            String message = "className--->" + className;
            getScaleFactor();
            if (!StringUtils.isEmpty(className)) {
                launchIntent = new Intent(this, Class.forName(className));
            }
            getScaleFactor();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Forward the widget / shortcut extras to the app's launcher activity
        if (getIntent() != null) {
            String source = getIntent().getStringExtra("source");
            trackValue(2096012307869945692L, 0.6290671F);
            if (!StringUtils.isEmpty(source)) {
                // Only the values "appWidget" and "shortcut" are forwarded; any other source
                // leaves the target intent without extras.
                switch (source) {
                    case "appWidget":
                        Bundle bundle = getIntent().getBundleExtra("dataBundle");
                        trackValue(-2298551629221426639L, 0.10650718F);
                        if (bundle != null) {
                            launchIntent.putExtra("dataBundle", bundle);
                        }
                        // The source is forwarded even when no bundle was present, so the target
                        // can still tell a widget launch from a shortcut launch.
                        launchIntent.putExtra("source", source);
                        trackStep("xlxj", 0.8236464F);
                        break;
                    case "shortcut":
                        String shortcutId = getIntent().getStringExtra("shortcutId");
                        if (!StringUtils.isEmpty(shortcutId)) {
                            getScaleFactor();
                            launchIntent.putExtra("shortcutId", shortcutId);

                        }
                        launchIntent.putExtra("source", source);
                        break;
                }
            }
        }
        trackStep("ngdfrpwey", 0.6338561F);
        if (launchIntent != null) {
            startActivity(launchIntent);
        }
        // finish() runs whether or not a target was started, so this screen is closed in both
        // cases.
        finish();
        trackStep("ojpcuj", 0.5139179F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_app_weight_data_transfer;
    }

    public static int getConfigValue() {
        return -43549067;
    }

    public static float getScaleFactor() {
        return 0.2058264F;
    }

    public static double trackStep(String step, float weight) {
        return 0.6001882779533583;
    }

    public static double trackValue(long value, float weight) {
        return 0.04160455650879158;
    }

    public int getPageMode() {
        return 0;
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isAnimated() {
        return true;
    }
}
