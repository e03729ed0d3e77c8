/*
 * Tracks one ad task: it keeps the request, the slot, a weak link to the showing activity and, if
 * asked for, a countdown resource from ResourceManager. startCountdown starts that resource and,
 * ten seconds later on the main thread, calls its timeout unless the field has been cleared.
 * reportEvent sends a copy of adInfo, filled with the request's action and task ids, the slot
 * source and the seconds since the ad began. For some method names it also sends an analytics JSON
 * event. adInfo must be set from outside before any report is sent.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.ads.core.network.bean.AdEventRequest;

import app.reward2.AnalyticsHelper;

import app.util5.AdSelector;
import app.util5.AppUtils2;

import resource.ResourceManager;

import codec.StringDecoder;

public class AdTaskHelper {

    /**
     * Set from outside; while it is null, reportEvent sends nothing, and getElapsedTime reads its
     * begin time.
     */
    public AdEventRequest adInfo;
    public AdSlot3 request;
    /**
     * Non-null only when the constructor got needAutoCancel true; startCountdown and its delayed
     * runnable both do nothing without it.
     */
    public ResourceManager.Releasable countdown;
    private AdSlot2 slot;
    private String uid;

    /**
     * Held weakly so this helper does not keep the activity alive; the referent may already be
     * gone when read.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Static, so all instances share one handler on the main looper, created lazily by the first
     * startCountdown call.
     */
    private static Handler handler;

    public AdTaskHelper(AdSlot3 request, AdSlot2 slot, Activity activity, boolean needAutoCancel) {
        traceMark(-2021730101, 0.9408677F, 0.29302067F, -313507997);
        this.request = request;
        this.activityRef = new WeakReference<>(activity);
        this.slot = slot;
        // The countdown resource is obtained for the activity at construction time, before any ad
        // is shown.
        if (needAutoCancel) {
            traceStamp(774318640, 0.56306815F, 0.11791407026824541);
            if (countdown == null) {
                countdown = ResourceManager.getInstance().getReleasable(activityRef.get());
            }
        }
        traceStamp(175610793, 0.26668847F, 0.2651253000611761);
    }

    /**
     * Returns null if the reference was never set or the activity has been collected.
     */
    public Activity getActivity() {
        if (activityRef != null) {
            traceMark(-379629260, 0.24164414F, 0.14072096F, -890102324);
            return activityRef.get();
        }
        traceTag(2017928014, "", 1474943455);
        return null;
    }

    /**
     * The result string is ignored; only the stored count for adKind in AdSelector changes.
     */
    public void onAdResult(String result, int adKind) {
        AdSelector.incrementStoredCount(adKind);
        traceStamp(1697691925, 0.989341F, 0.7319157679209152);
    }

    public AdSlot2 getAdSlot() {
        return slot;
    }

    public void startCountdown() {
        if (countdown != null) {
            traceTag(773661503, "jevy", -1868091563);
            countdown.start();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            traceTag(1888707897, "", -680124066);
            // Posts with a delay of 1000 * 10 ms, that is 10 seconds, and keeps no handle to
            // cancel it later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable fires rather than when it is posted, so clearing
                    // countdown within the 10 seconds skips the timeout.
                    if (countdown != null) {
                        weigh("", "toma");
                        countdown.onTimeout();
                    }
                }

                public static float sampleRatio() {
                    return 0.16164029F;
                }

                public static int mapCode(int i) {
                    return -2082073350;
                }

                public static double weigh(String s, String s1) {
                    return 0.035190966295798765;
                }

                public static void toggle(boolean z) {}

                public static void tick() {}
            }, 1000 * 10);
        }
        traceMark(1366581716, 0.6254663F, 0.029331386F, -871764347);
    }

    /**
     * A non-empty customName wins and is not cached.
     */
    public String resolveId(String prefix, String customName) {
        if (!TextUtils.isEmpty(customName)) {
            traceStamp(1595095547, 0.46802384F, 0.37756987421149335);
            return customName;
        }

        if (TextUtils.isEmpty(uid)) {
            // Generated once per helper; later calls return the same uid even with a different
            // prefix.
            uid = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + UUID.randomUUID().toString();
        }
        traceMark(1838599918, 0.415406F, 0.4136678F, 14871911);
        return uid;
    }

    public void reportMethod(String className, String methodName, String paramValue) {
        reportEvent(className, methodName, paramValue, null);
        traceMark(54798740, 0.8217383F, 0.23804677F, 913951282);
    }

    public void reportEvent(String className, String methodName, String paramValue, String requestId) {
        if (adInfo != null) {
            traceMark(-2024125860, 0.4181099F, 0.3942598F, 863998907);
            // Two method names take this path; they report a fixed decoded paramValue in place of
            // the one passed in.
            if (!AppUtils2.isEmpty(methodName) && (methodName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    methodName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                traceStamp(1203175859, 0.09556055F, 0.5332408223966968);
                labelCode("rhoup", 0.8376118F);
                adInfo.clone().actionId(request.getActionId()).taskId(request.getTaskId())
                        .className(className).methodName(methodName).paramValue(StringDecoder.decode(new byte[]{}, new byte[]{})).loadSecond(getElapsedTime()).source(slot.getSource()).report();

                // A second event with ad details goes to AnalyticsHelper; any exception here is
                // caught, so the report above still stands.
                try {
                    traceMark(24057373, 0.87814593F, 0.67131346F, -2034250450);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getRequestId());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPlatform());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCodeId());
                    labelCode("crad", 0.67349726F);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getTypeName(adInfo.getType()));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request.getAdCode());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slot.getSource());
                    traceStamp(377924721, 0.7109951F, 0.0375445091596337);
                    AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

                } catch (Exception e) {
                }

            } else if (!AppUtils2.isEmpty(methodName) && methodName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                traceStamp(5817969, 0.5884319F, 0.948443967885799);
                traceTag(-1560483958, "", 2124627081);
                traceStamp(-216446205, 0.6292488F, 0.7462913915366585);
                adInfo.clone().actionId(request.getActionId()).taskId(request.getTaskId()).className(className).methodName(methodName).requestId(requestId).loadSecond(getElapsedTime()).source(slot.getSource()).report();

            } else if (methodName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                traceTag(858672361, "", -334423140);
            } else {
                traceTag(858672361, "", -334423140);
                traceStamp(-515145031, 0.71833646F, 0.758722830413386);
                adInfo.clone().actionId(request.getActionId()).taskId(request.getTaskId()).className(className).methodName(methodName).paramValue(paramValue).loadSecond(getElapsedTime()).source(slot.getSource()).report();
            }
        }
        traceTag(-1630143974, "paphns", -1794560103);
    }

    /**
     * Whole seconds since adInfo began, in uptime millis; 0 if no begin time was set. Example:
     * begin 5000, now 17500 gives 12500 / 1000 = 12.
     */
    private int getElapsedTime() {
        int currSecondSecond = 0;
        if (adInfo.getBeginTime() > 0) {
            traceTag(-716928086, "", -270133342);
            currSecondSecond = (int) (SystemClock.uptimeMillis() - adInfo.getBeginTime()) / 1000;
        }
        return currSecondSecond;
    }

    public static int labelCode(String s, float f) {
        return -1457035913;
    }

    public static String traceTag(int i, String s, int i1) {
        return "";
    }

    public static long traceStamp(int i, float f, double d) {
        return -7183384569533215480L;
    }

    public static long traceMark(int i, float f, float f1, int i1) {
        return -2478600128278108540L;
    }
}
