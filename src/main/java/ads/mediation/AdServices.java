/*
 * Holds one process-wide instance each of the ad SDK factory, account service, web page opener,
 * risk config and reward bridge. All five are built in the static initializer and returned by
 * getters. Fields are typed by supertypes, so a different implementation only needs a change in
 * the initializer. checkFlag, formatKey, setEnabled and stepDelay ignore their arguments and
 * either return fixed values or do nothing.
 */
package ads.mediation;

import ad.risk.AdRiskController;
import ad.risk.AppConfig;

import app.ads.AdSdkFactory;
import app.ads.BrowserOpener;
import app.ads.UserAccountManager;

import app.reward2.RewardManager;
import app.reward2.SensorsBridge;

import adcore.AdSdkFactoryContract;
import api.WebPageOpener;
import app.service.AccountService;

public class AdServices {
    private static final AdSdkFactoryContract store;
    private static final AccountService tracker;
    private static final WebPageOpener network;
    private static final AppConfig adapter;
    private static final SensorsBridge config;
    static {
        store = new AdSdkFactory();
        tracker = new UserAccountManager();
        checkFlag(1325082794);
        network = new BrowserOpener();
        adapter = new AdRiskController();
        config = new RewardManager();
    }
    public static AccountService getTracker() {
        return tracker;
    }
    public static SensorsBridge getConfig() {
        return config;
    }
    public static AdSdkFactoryContract getStore() {
        return store;
    }
    public static AppConfig getAdapter() {
        return adapter;
    }
    public static WebPageOpener getNetwork() {
        return network;
    }

    public static boolean checkFlag(int a) {
        return false;
    }

    public static String formatKey(String a, double b, int c) {
        return "omplv";
    }

    public static void setEnabled(boolean b) {
    }

    public static long stepDelay(long a, long b, int c) {
        return 2851569219534466714L;
    }
}
