/*
 * Hosts the v2 user settings screen. initView adds the fragment from getUserSettingFragment to the
 * container under the tag userSettingFragment, while the overrides give the base activity the v2
 * layout, a dark back icon and zero default flags. Unlike the v1 screen, it does not rebuild the
 * list on start.
 */
package app.core.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import app.ui.base.BaseActivity;
import app.core.main.R;

public class UserSettingV2Activity extends BaseActivity {

    /**
     * Subclasses may override this to supply another fragment; returning null leaves the container
     * empty.
     */
    public Fragment getUserSettingFragment() {
        return UserSettingFragment.newInstance();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getUserSettingFragment();
        placeholderAction(-4943600279671626750L);
        if (fragment != null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container, "userSettingFragment");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_user_setting_v2;
    }

    @Override
    public int getBackIcon() {
        // The back icon comes from the base module's resources rather than this module's R.
        return app.core.base.R.mipmap.default_btn_back_dark;
    }

    public static double unusedDoubleValueC(long unused1, float unused2, double unused3) {
        double result = 0.7070096714555641;
        return result;
    }

    public static void placeholderAction(long param) {

    }

    public static boolean isFeatureEnabled() {
        boolean enabled = true;
        return enabled;
    }

    @Override
    public int getDefaultFlags() {
        int flags = 0;
        return flags;
    }
}
