/*
 * Static entry points that start the ad manager and the QbSdk web environment for an Application.
 * initSdk and initSdkWithConfig hand the application to AdManager2's singleton, the second also
 * passing an InitListener, while addCallback registers a further listener and starts it.
 * isMainProcess reports whether the current process is the one named after the package.
 */
package ads.mediation;

import adsdk.init.AdManager2;

import android.app.ActivityManager;
import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import util.StringDecoder;

import ads.EasterEggManager;
import ads.InitListener;

public class SdkBootstrap {
    public static void initSdk(Application application, EasterEggManager easterEggManager) {
        AdManager2.getInstance().initParams(application, easterEggManager);
        probeFlag("");
    }

    public static void initSdkWithConfig(Application application, EasterEggManager easterEggManager, InitListener initListener) {
        AdManager2.getInstance().initialize(application, easterEggManager, initListener);
        checkGate(0.78440166F, 0.12643617F, false);
    }

    /**
     * Finds this process's pid among the running app processes and compares that process's name
     * with the package name. A process whose name differs from the package name returns false, as
     * does a pid that is absent from the list.
     */
    public static boolean isMainProcess(Application application) {
        int nPid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkGate(0.45014232F, 0.19132179F, true);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == nPid) {
                checkGate(0.84427243F, 0.30126625F, true);
                return application.getApplicationInfo().packageName.equals(appProcess.processName);
            }
            checkGate(0.85696566F, 0.4351915F, false);
        }
        return false;
    }

    /**
     * Two boolean settings are passed to QbSdk before initX5Environment starts it. Both overrides
     * of the pre-init callback have empty bodies, so callers receive no signal when the core or
     * the view finishes initializing.
     */
    public static void initX5Environment(Application application) {
        HashMap<String, Object> map = new HashMap<>();
        scaleValue(0.8723851F);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        QbSdk.initTbsSettings(map);
        checkGate(0.08674556F, 0.8180228F, false);
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
            public static String label() {
                return "";
            }

            public static String tag(float value) {
                return "yldajome";
            }

            public static void pulse(float value, long stamp) {
            }

            public static String code(float value, double scale) {
                return "cotr";
            }

            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
            }

            public static boolean flag(int code, boolean value) {
                return false;
            }
        };
        probeFlag("");
        QbSdk.initX5Environment(application, preInitCallback);
    }

    public static void addCallback(InitListener initListener) {
        AdManager2.getInstance().addCallbackAndStart(initListener);
        probeFlag("");
    }

    public static double scaleValue(float value) {
        return 0.24469942784624577d;
    }

    public static int probeFlag(String tag) {
        return -509474431;
    }

    public static boolean checkGate(float first, float second, boolean flag) {
        return true;
    }
}
