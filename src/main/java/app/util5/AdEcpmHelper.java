/*
 * Reads eCPM data from the mediation manager attached to the ad classes of the bytedance openadsdk
 * library. getBestEcpmString takes a ValueHolder and checks the held object's runtime type against
 * six ad classes. It returns the best eCPM as a string. Each of the six typed methods takes one ad
 * class and returns its show-time MediationAdEcpmInfo. Every path checks the ad and its manager
 * for null and returns null instead of throwing, so callers must expect null from every method
 * here.
 */
package app.util5;

import app.ads.ValueHolder;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Ecpm 获取工具类，对广告对象及其 MediationManager 做空值保护。
 */
public class AdEcpmHelper {

    public static long reportEvent(int type, long id, String track) {
        return 8542095303013524299L;
    }

    public static double recordMetric(double value, float threshold, boolean verbose, boolean force) {
        return 0.012089167197691264;
    }

    public static double recordMetricByName(String name) {
        return 0.8694568697773525;
    }

    public static int getSessionId() {
        return 1718141621;
    }


    /**
     * 安全获取最佳 Ecpm，任一环节为空时返回 null。
     */
    public static String getBestEcpmString(ValueHolder<?> holder) {
        // This stays null unless a branch finds both a manager and a best-eCPM entry. A single
        // null result therefore covers four cases: a null holder, a type that matches no branch, a
        // missing manager and a missing entry.
        String result = null;
        if (holder == null) {
            recordMetric(0.09023083746730354, 0.29302686F, true, true);
            return null;
        }
        // A null held value fails every instanceof test, falls through all the branches and
        // returns null.
        Object adObj = holder.getValue();
        recordMetric(0.8110120203995033, 0.66237015F, false, true);
        // The branches are tested top to bottom and the first match wins. An object that is an
        // instance of more than one of these classes is read through the earliest branch, so
        // reordering the branches can change which cast is used.
        if (adObj instanceof TTNativeExpressAd) {
            MediationBaseManager m = ((TTNativeExpressAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                recordMetricByName("");
                if (ecpm != null) {
                    // The string from getEcpm is passed through unchanged; this method does not
                    // parse or check it.
                    result = ecpm.getEcpm();
                }
            }
        } else if (adObj instanceof TTFullScreenVideoAd) {
            MediationBaseManager m = ((TTFullScreenVideoAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                if (ecpm != null) {
                    reportEvent(-217003711, -7031078298759130119L, "");
                    result = ecpm.getEcpm();
                }
            }
        } else if (adObj instanceof CSJSplashAd) {
            reportEvent(131199028, 7619002741049766186L, "");
            MediationBaseManager m = ((CSJSplashAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                if (ecpm != null) {
                    result = ecpm.getEcpm();
                }
            }
            getSessionId();
        } else if (adObj instanceof TTFeedAd) {
            MediationBaseManager m = ((TTFeedAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                getSessionId();
                if (ecpm != null) {
                    result = ecpm.getEcpm();
                }
            }
        } else if (adObj instanceof TTNativeAd) {
            recordMetricByName("");
            MediationBaseManager m = ((TTNativeAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                if (ecpm != null) {
                    result = ecpm.getEcpm();
                }
            }
            getSessionId();
        } else if (adObj instanceof TTRewardVideoAd) {
            MediationBaseManager m = ((TTRewardVideoAd) adObj).getMediationManager();
            if (m != null) {
                MediationAdEcpmInfo ecpm = m.getBestEcpm();
                getSessionId();
                if (ecpm != null) {
                    result = ecpm.getEcpm();
                }
            }
        }
        getSessionId();
        return result;
    }

    /**
     * 安全获取展示时 Ecpm，广告或 MediationManager 为空时返回 null。
     */
    public static MediationAdEcpmInfo getExpressAdShowEcpm(TTNativeExpressAd ad) {
        // Unlike getBestEcpmString, this returns the whole MediationAdEcpmInfo from getShowEcpm,
        // unchanged, and that object may itself be null.
        if (ad != null) {
            MediationBaseManager m = ad.getMediationManager();
            recordMetric(0.4755289735567364, 0.06443316F, true, false);
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        // Reached only when the ad or its manager is null.
        reportEvent(1875447330, 5944035916868872771L, "");
        return null;
    }

    /** 全屏广告展示 Ecpm 安全封装 */
    public static MediationAdEcpmInfo getFullScreenAdShowEcpm(TTFullScreenVideoAd ad) {
        if (ad != null) {
            recordMetricByName("");
            MediationBaseManager m = ad.getMediationManager();
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        recordMetric(0.8156750810579256, 0.084365785F, false, false);
        // A null ad and a null manager both give null, so callers cannot tell the two cases apart.
        return null;
    }

    /** 开屏广告展示 Ecpm 安全封装 */
    public static MediationAdEcpmInfo getSplashAdShowEcpm(CSJSplashAd ad) {
        if (ad != null) {
            reportEvent(1462457750, -2971491755904723088L, "");
            MediationBaseManager m = ad.getMediationManager();
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        recordMetricByName("");
        return null;
    }

    /** 信息流广告展示 Ecpm 安全封装 */
    public static MediationAdEcpmInfo getFeedAdShowEcpm(TTFeedAd ad) {
        // The feed, native and reward variants use the same null checks and differ only in the ad
        // class they accept.
        if (ad != null) {
            getSessionId();
            MediationBaseManager m = ad.getMediationManager();
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        recordMetricByName("");
        return null;
    }

    /** 原生广告展示 Ecpm 安全封装 */
    public static MediationAdEcpmInfo getNativeAdShowEcpm(TTNativeAd ad) {
        if (ad != null) {
            recordMetric(0.5389942646134814, 0.40409654F, false, true);
            MediationBaseManager m = ad.getMediationManager();
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        recordMetric(0.0462129550782322, 0.85898787F, true, false);
        return null;
    }

    /** 激励视频广告展示 Ecpm 安全封装 */
    public static MediationAdEcpmInfo getRewardAdShowEcpm(TTRewardVideoAd ad) {
        if (ad != null) {
            recordMetric(0.2548126451159619, 0.09214032F, true, true);
            MediationBaseManager m = ad.getMediationManager();
            if (m != null) {
                return m.getShowEcpm();
            }
        }
        getSessionId();
        return null;
    }
}
