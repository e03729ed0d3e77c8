package ads.mediation;

import ad.risk.AdRiskController;
import ad.risk.AppConfig;

import app.ads.AdSdkFactory;
import app.ads.BrowserOpener;
import app.ads.UserAccountManager;

import app.reward2.RewardManager;
import app.reward2.SensorsBridge;

import contract.AdSdkFactoryContract;
import contract.AdNetwork;
import contract.MenuRepository;

public class AdServices {
    private static final AdSdkFactoryContract store;
    private static final MenuRepository tracker;
    private static final AdNetwork network;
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
    public static MenuRepository getTracker() {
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
    public static AdNetwork getNetwork() {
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
