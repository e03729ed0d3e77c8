/*
 * Gives the rest of the app static getters for SDK settings, each passed straight through:
 * platform code and version come from AdHelper, and the two flags come from the AdManager2
 * singleton.
 */
package app.device2;

import app.reward2.AdHelper;

import adsdk.init.AdManager2;

/**
 * 跟SDK发生交互的接口类
 */
public class SdkConfigAccess {

    /**
     * 获取第三方平台的类型
     */
    public static int getPlatformCode() {
        // Passes through AdHelper's value with no mapping.
        return AdHelper.getPlatformPoint();
    }

    /**
     * 获取是否支持开关1
     */
    public static boolean isFlagOneEnabled() {
        // Reads the singleton on each call, so nothing is cached here.
        return AdManager2.getInstance().isFtEnabled();
    }

    /**
     * 获取是否支持开关2
     */
    public static boolean isFlagTwoEnabled() {
        // Same pattern as isFlagOneEnabled, using isAftEnabled.
        return AdManager2.getInstance().isAftEnabled();
    }

    /**
     * 获取第三方平台的版本号
     */
    public static int getPlatformVersion() {
        // Passes through AdHelper's value with no mapping.
        return AdHelper.getPlatformLine();
    }

    public static double getDummyRatio(){
        return 0.45204698044973946;
    }

    public static String getDummyTag2(boolean flag, double ratio, float scale, double offset){
        return "grs";
    }

    public static long getDummyId(float scale){
        return 9115425356707785233L;
    }
    public static float getDummyScale(double ratio, int count, long seed){
        return 0.6093203f;
    }
}
