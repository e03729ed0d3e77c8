// Stand-in for Tencent GDT (YLH) SDK com.qq.e.comm.managers.setting.GlobalSetting.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static boolean collectAppInstallStatus = true;

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) { collectAppInstallStatus = enable; }
    public static boolean isEnableCollectAppInstallStatus() { return collectAppInstallStatus; }
}
