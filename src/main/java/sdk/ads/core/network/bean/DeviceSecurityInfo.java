/*
 * Collects a snapshot of a device's environment: a set of yes/no flags, an OS version number, md5
 * and opt strings, a list of Xposed-related strings, and a list of accessibility service entries.
 * Each setter only stores its value, and nothing here computes, derives or cross-checks any flag.
 * So isAccessibility can disagree with the service list, and runInXposed with xposedInfo, if
 * callers set them that way. Booleans default to false, osVersion to 0 and references to null.
 */
package sdk.ads.core.network.bean;

import java.util.List;

public class DeviceSecurityInfo {
    /**
     * Holds whatever list reference the setter received, so later changes the caller makes to that
     * list show up here.
     */
    private List<AccessibilityInfo> accessibilityServices;
    /**
     * Set independently of the per-service isEnabled values in accessibilityServices.
     */
    private boolean isAccessibility;
    private boolean isCharging;
    private boolean isHook;
    private boolean isRoot;
    private boolean isSimulator;
    private boolean isUsbDebug;
    private boolean isVpn;
    private boolean isWifi;
    /**
     * Kept as given; this class neither computes nor verifies it.
     */
    private String md5;
    private String opt;
    /**
     * Plain int with no range check, and 0 until setOsVersion runs.
     */
    private int osVersion;
    /**
     * The only flag field without an is prefix, though its getter is still named isRunInXposed.
     */
    private boolean runInXposed;
    private List<String> xposedInfo;

    /**
     * Declared static, unlike the inner classes of the other beans, so an entry can be built
     * without an enclosing DeviceSecurityInfo and serialized on its own.
     */
    public static class AccessibilityInfo {
        private String appName;
        private String desc;
        private boolean isEnabled;
        private String packageName;
        private String serviceName;

        public String getAppName() {
            return this.appName;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getPackageName() {
            return this.packageName;
        }

        public String getServiceName() {
            return this.serviceName;
        }

        /**
         * Reads false until setEnabled runs, and has no effect on the outer isAccessibility flag.
         */
        public boolean isEnabled() {
            return this.isEnabled;
        }

        public void setAppName(String appName) {
            this.appName = appName;
            stubReady();
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            stubSerial("oht", 0.6608385460366247, false, 4917202934648116312L);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            stubSerial("lxwc", 0.6276445928655437, true, -7227567077226066518L);
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
            stubAccept("gqyifdms");
        }

        // Filler helpers: return constants or do nothing, the results are never used.
        public static long stubSerial(String text, double doubleValue, boolean flag, long longValue) {
            return 5660982850565399718L;
        }

        public static void stubAccept(String text) {}

        public static boolean stubReady() {
            return true;
        }
    }

    /**
     * Returns the stored list itself, not a copy, or null when it was never set.
     */
    public List<AccessibilityInfo> getAccessibilityServices() {
        return this.accessibilityServices;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getOpt() {
        return this.opt;
    }

    public int getOsVersion() {
        return this.osVersion;
    }

    /**
     * Same list object that setXposedInfo stored, or null; an empty list and null are kept apart.
     */
    public List<String> getXposedInfo() {
        return this.xposedInfo;
    }

    public boolean isAccessibility() {
        return this.isAccessibility;
    }

    public boolean isCharging() {
        return this.isCharging;
    }

    public boolean isHook() {
        return this.isHook;
    }

    public boolean isRoot() {
        return this.isRoot;
    }

    public boolean isRunInXposed() {
        return this.runInXposed;
    }

    public boolean isSimulator() {
        return this.isSimulator;
    }

    public boolean isUsbDebug() {
        return this.isUsbDebug;
    }

    public boolean isVpn() {
        return this.isVpn;
    }

    public boolean isWifi() {
        return this.isWifi;
    }

    public void setAccessibility(boolean isAccessibility) {
        this.isAccessibility = isAccessibility;
        stubDigest(8573117705106046903L, -736057186);
    }

    /**
     * Keeps the caller's list reference itself rather than copying it, and accepts null or an
     * empty list without complaint.
     */
    public void setAccessibilityServices(List<AccessibilityInfo> accessibilityServices) {
        this.accessibilityServices = accessibilityServices;
        stubToken(true);
    }

    public void setCharging(boolean isCharging) {
        this.isCharging = isCharging;
        stubToken(true);
    }

    public void setHook(boolean isHook) {
        this.isHook = isHook;
        stubToken(true);
    }

    public void setMd5(String md5) {
        this.md5 = md5;
        stubDigest(5260803687490451344L, -221513373);
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
        stubToken(true);
    }

    public void setRoot(boolean isRoot) {
        this.isRoot = isRoot;
        stubToken(false);
    }

    public void setRunInXposed(boolean runInXposed) {
        this.runInXposed = runInXposed;
        stubToken(false);
    }

    public void setSimulator(boolean isSimulator) {
        this.isSimulator = isSimulator;
        stubToken(true);
    }

    public void setUsbDebug(boolean isUsbDebug) {
        this.isUsbDebug = isUsbDebug;
        stubDigest(7134733600704581133L, -695461052);
    }

    public void setVpn(boolean isVpn) {
        this.isVpn = isVpn;
        stubDigest(397240644480301205L, -243851565);
    }

    public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
        stubToken(false);
    }

    public void setXposedInfo(List<String> xposedInfo) {
        this.xposedInfo = xposedInfo;
        stubDigest(-2446201498921295364L, 1242912445);
    }

    // Filler helpers: return constants, the results are never used.
    public static long stubToken(boolean flag) {
        return -6284268910297672135L;
    }

    public static String stubDigest(long longValue, int intValue) {
        return "odewbplwg";
    }
}
