/*
 * Hosts the user settings list. initView adds a UserSettingFragment2 to the container under the
 * tag userSettingFragment, and every onStart looks that tag up again to rebuild the list. The tag
 * string is shared by the add and the lookup and must stay identical in both.
 */
package app.core.main.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import app.ui.base.BaseActivity;
import app.core.main.R;

public class UserSettingV1Activity extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
        placeholderAction2();
        loadSettings();
    }

    public static void placeholderAction2() {
    }

    /** Rebuilds the shown settings list (login state, version). */
    private void loadSettings() {
        // If no fragment is found under the tag, or its view has not been created yet, nothing is
        // rebuilt; instanceof also rejects a null result.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("userSettingFragment");
        if (fragment instanceof SettingListFragment && fragment.getView() != null) {
            ((SettingListFragment) fragment).setupRecyclerView();
        }
    }

    /**
     * Overridable hook: initView adds whatever fragment this returns, and adds nothing when it
     * returns null.
     */
    public Fragment getSettingFragment() {
        return UserSettingFragment2.newInstance();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Fragment fragment = getSettingFragment();
        unusedFloatValueD("wnjwuhuee", false, 0.5447083479462964, -7668777892487256260L);
        if (fragment != null) {
            // Uses the same tag that loadSettings searches for on each start.
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.container, "userSettingFragment");
        }

    }

    public static String getTagString(String param, double dummy, long seed, boolean flag) {
        String tag = "cqdrlbe";
        return tag;
    }

    public static float unusedFloatValueD(String tag, boolean flag, double factor, long timestamp) {
        float result = 0.86392766F;
        return result;
    }

    public static float unusedFloatValueE(int base, int adjustment, boolean flag, float dummy) {
        float result = 0.8293131F;
        return result;
    }

    public boolean isCacheable() {
        return false;
    }

    public static void noOpAction2() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_activity_user_setting;
    }


}
