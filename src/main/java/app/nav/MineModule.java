/*
 * Supplies the user-center tab as a fragment module. createFragment packs two integer settings
 * with the same fixed value into a Bundle and passes it to UserCenterFragment2.newInstance,
 * creating a new fragment on every call.
 */
package app.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;

import app.reward.ui.UserCenterFragment2;

/**
 * 我的界面
 */
public class MineModule extends QfqFragmentModule {

    /*****************************************************************************************************
     * 这个类是做什么的？
     * 我的模块
     *
     * 这里做了什么？
     * 这里的逻辑是创建一个UserCenterFragment2实例。
     *****************************************************************************************************/
    @Override
    public Fragment createFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("feedAdGapTime", 65);
        bundle.putInt("dialogAdGapTime", 65);
        return UserCenterFragment2.newInstance(bundle);
    }

    /**
     * The static helpers below return fixed literals and ignore their arguments; logAdEvent has an
     * empty body.
     */
    public static long getAdSeed() {
        return -7445906719341758916L;
    }

    public static double computeAdRatio(long seed1, long inputHash1, int seed2) {
        return 0.09004826026838919;
    }
    public static String getAdTag(String seed, float seed1) {
        return "oobfnyfgex";
    }
    public static boolean isAdEnabled(boolean seed, float seed1, boolean seed2) {
        return true;
    }
    public static void logAdEvent(long seed, String tag, boolean result) {
    }
}
