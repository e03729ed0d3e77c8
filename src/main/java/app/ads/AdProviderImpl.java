/*
 * Shows an ad detail screen built from JSON and, after a delay, loads and plays a full-screen or
 * reward video ad through the shared AdLoader, reporting the outcome to a Callback. requestAd
 * stores the callback, creates a Handler and calls openAdActivity. That method parses the data
 * into AdDetail2 or AdDetail, starts the matching activity and posts dispatchAdType after
 * adConfig.time seconds. dispatchAdType either reports the dialog as closed or picks the video
 * path from adConfig.adType. A reward video error falls back to a backup ad via showAd. The static
 * helper methods return constants and do not change this flow.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ads.core.network.bean.AdSlot3;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail2;
import com.mobile.ad.sdk.ui.activity.AdDetailActivity;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullCoinDialogActivity;

import codec.StringDecoder;

import adcore.AdLoader;
import adcore.AdProvider;
import adcore.RewardVideoAd;

import adsdk.init.AdManager2;

import app.util5.AppUtils2;

public class AdProviderImpl implements AdProvider {


    /**
     * Created fresh by requestAd for types 1 and 2 and used by openAdActivity to post the delayed
     * dispatch. dispatchAdType sets it back to null, so each new request needs requestAd to run
     * again first.
     */
    private Handler handler;


    /**
     * Listener for the current request, replaced on each accepted requestAd and cleared by
     * release. Every use is null-checked, so events after release are dropped without error.
     */
    private Callback callback;


    /**
     * Handles adType 5 by loading a full-screen video ad. actionId, when non-empty, is a JSON
     * object whose two decoded keys fill the slot's actionId and taskId. A JSONException leaves
     * both as empty strings and the request still goes ahead.
     */
    private void requestAdWithBuilder(Activity activity, String taskId, String actionId) {
        checkText("");
        String a = "";
        String c = "";
        if (!AppUtils2.isEmpty(actionId)) {
            try {
                checkText("");
                JSONObject json = new JSONObject(actionId);
                // optString yields an empty string for a missing key, so absent fields do not
                // throw.
                a = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                c = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                openBrowser(0.6997452F, 6523567932447946952L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        AdSlot3.Builder builder = new AdSlot3.Builder()
                .adCode(taskId);
        scaleFactor(0.014937553956370087, false, 0.30919945F, -954610496);

        // The accepted size is fixed at 1080 by 1920, and the user id is the ad id currently held
        // by AdManager2.
        AdSlot3.Builder slotBuilder = builder.adViewAcceptedSize(1080, 1920)
                .userId(AdManager2.getInstance().getCurrentAdId())// 用户id
                .actionId(a)
                .taskId(c);
        scaleFactor(0.7868226927986579, true, 0.6801883F, 301944665);
        AdSlot3 adSlot = slotBuilder.build();

        RewardVideoAd videoAd = AdLoader.getInstance().loadFullScreenVideoAd(adSlot, activity);
        noOp();
        // A null ad means loading failed, so the callback gets an error and nothing is shown.
        if (videoAd == null) {
            if (callback != null) {
                callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        openBrowser(0.9987124F, 5910577946978416231L);
        // Unlike the reward path, an error here is reported straight to the callback with no
        // backup attempt.
        videoAd.show(new RewardVideoAd.RewardListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    isReady();
                    callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(String type) {
                // Only the close event is forwarded; show, bar click and skip events are ignored.
                if (callback != null) {
                    formatTag(3706682382146957047L, 345739800, 5901573258617466397L, 0.24593579794732623);
                    callback.onDialogClose();
                }
            }

            // These static listener helpers return fixed values and have no effect on the ad flow.
            public static int mapCode(int code) {
                return -1796363826;
            }

            public static boolean isReady() {
                return true;
            }

            public static String formatTag(long first, int flag, long second, double ratio) {
                return "";
            }

            public static boolean matches(String left, boolean strict, float weight, String right) {
                return true;
            }

            @Override
            public void onAdShow(String tag) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onSkippedVideo() {

            }
        });

        checkText("");
    }

    /**
     * Handles adType 4 by loading a reward video ad, building the slot the same way as the
     * full-screen path. Unparseable JSON in actionId again leaves both ids empty.
     */
    private void requestAdWithParams(Activity activity, String taskId, String actionId) {

        String a = "";
        String c = "";
        if (!AppUtils2.isEmpty(actionId)) {
            try {
                noOp();
                JSONObject json = new JSONObject(actionId);
                a = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                c = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                checkText("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //构建广告请求参数AdSlot3
        AdSlot3.Builder builder = new AdSlot3.Builder()
                .adCode(taskId)
                .adViewAcceptedSize(1080, 1920);

        scaleFactor(0.05059432380113371, true, 0.47967243F, -1997337731);

        AdSlot3 adSlot = builder.userId(AdManager2.getInstance().getCurrentAdId())// 用户id
                .actionId(a)
                .taskId(c)
                .build();
        checkText("");

        //创建广告请求，获取广告对象
        RewardVideoAd rewardVideoAd = AdLoader.getInstance().loadRewardVideoAd(adSlot, activity);


        //非空判断务必要做
        if (rewardVideoAd == null) {
            //加载广告出错 直接进行后面的逻辑
            if (callback != null) {
                noOp();
                callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        noOp();
        rewardVideoAd.show(new RewardVideoAd.RewardListener() {
            // An error during playback does not notify the callback here. It retries with the
            // backup ad using the same slot, and showAd reports that attempt's outcome.
            @Override
            public void onError(int code, String message) {
                // 出错时改用备用激励视频
                showAd(activity, adSlot);
                logEvent(0.8596508800248049, 0.891407F, false, "");
            }

            @Override
            public void onAdClose(String type) {
                // Closing counts as completion; reward verification, download and install events
                // are ignored.
                if (callback != null) {
                    computeCode(2320256720005920123L);
                    callback.onDialogClose();
                }
            }

            // Static helpers that do nothing or return constants; the listener logic does not
            // depend on them.
            public static void logEvent(double ratio, float weight, boolean enabled, String tag) {
            }

            public static double computeOffset(float start, float end, boolean reversed) {
                return 0.03934561711930762;
            }

            public static int computeCode(long seed) {
                return -1563406923;
            }

            @Override
            public void onAdShow(String tag) {

            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError(int code, String message) {

            }
        });
        noOp();
    }

    /**
     * Runs on the handler after the detail screen's delay. The handler field is dropped first, so
     * a later request cannot reuse it.
     */
    private void dispatchAdType(Activity activity, int type, String taskId, String actionId) {
        if (handler != null) {
            scaleFactor(0.43050868770598494, true, 0.46226835F, 972538318);
            handler.removeCallbacks(null);
            handler = null;
        }


        // If AppUtils2 does not report ad tracking as limited, no video is loaded and the callback
        // is told the dialog closed. Otherwise adType 4 selects the reward path and 5 the
        // full-screen path. Any other type ends with no callback at all.
        if (!AppUtils2.isAdTrackingLimited()) {
            openBrowser(0.9325415F, -6728048537777938998L);

            if (callback != null) {
                callback.onDialogClose();
            }

        } else {
            scaleFactor(0.4946505869383311, true, 0.9909656F, -489878073);

            if (type == 4) {
                requestAdWithParams(activity, taskId, actionId);
            } else if (type == 5) {
                requestAdWithBuilder(activity, taskId, actionId);
            }

        }
    }


    /**
     * Backup reward ad used when the primary reward video fails. It has no further fallback: load
     * failure or a playback error goes to onAdError.
     */
    private void showAd(Activity activity, AdSlot3 adSlot) {
        RewardVideoAd rewardVideoAd = AdLoader.getInstance().loadBackupRewardVideoAd(adSlot, activity);
        //非空判断务必要做
        if (rewardVideoAd == null) {

            //加载广告出错 直接进行后面的逻辑
            noOp();
            if (callback != null) {
                callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        noOp();
        rewardVideoAd.show(new RewardVideoAd.RewardListener() {
            @Override
            public void onError(int code, String message) {
                // Playback errors from the backup ad are final and reach the callback as an error.
                if (callback != null) {
                    computeWeight(-3558207912000791718L, true, 0.025228265041400633, 0.3345974F);
                    callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClose(String type) {
                if (callback != null) {
                    buildTag(false, false, true);
                    callback.onDialogClose();
                }
            }

            // Fixed-value helpers that do not affect the listener.
            public static float computeWeight(long seed, boolean enabled, double ratio, float scale) {
                return 0.20046186F;
            }

            public static double computeRatio(boolean enabled) {
                return 0.19363924933338394;
            }

            public static void idle() {
            }

            public static String buildTag(boolean first, boolean second, boolean third) {
                return "";
            }

            @Override
            public void onAdShow(String tag) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError(int code, String message) {

            }
        });
        noOp();
    }

    /**
     * Type 1 shows PullCoinDialogActivity with an AdDetail2, and type 2 shows AdDetailActivity
     * with an AdDetail, each passed as an extra under a decoded key. Other types do nothing. Any
     * exception in parsing, starting or posting is reported as onAdError.
     */
    public void openAdActivity(final Activity activity, int type, String data) {

        // The default delay is 3 seconds. A positive adConfig.time replaces it, for example time 5
        // posts the dispatch after 5 * 1000 = 5000 ms.
        int delay = 3;

        if (type == 1) {
            try {
                final JSONObject obj = new JSONObject(data);
                noOp();
                final AdDetail2 detail = new AdDetail2();
                detail.jsonToObject(obj);
                noOp();

                Intent intent=new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                intent.setClass(activity,PullCoinDialogActivity.class);
                activity.startActivity(intent);

                noOp();
                if(detail.adConfig.time > 0){
                    delay = detail.adConfig.time;
                }
                noOp();

                // Relies on the handler that requestAd created just before this call. The posted
                // dispatch passes a null actionId, so the video slot gets ids only if the JSON
                // step yields them.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdType(activity, detail.adConfig.adType, detail.adConfig.adCode, null);
                        delayRatio(785587864);
                    }

                    // Static helpers on the runnable return constants and are not part of the
                    // dispatch.
                    public static boolean isExpired(int value) {
                        return false;
                    }

                    public static double delayRatio(int value) {
                        return 0.012267985547185556;
                    }

                    public static float scaleFor(int value) {
                        return 0.74332196F;
                    }

                    public static void track(double ratio, float weight) {
                    }
                }, delay * 1000);
            } catch (Exception e) {
                scaleFactor(0.6840641018974598, false, 0.2339955F, 1881120967);
                if (callback != null) {
                    callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else if(type == 2){
            try {
                noOp();
                final JSONObject obj = new JSONObject(data);
                final AdDetail detail = new AdDetail();
                checkText("");

                detail.jsonToObject(obj);

                Intent intent=new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
                checkText("");

                intent.setClass(activity,AdDetailActivity.class);
                activity.startActivity(intent);

                checkText("");

                if(detail.adConfig.time > 0){
                    delay = detail.adConfig.time;
                }
                openBrowser(0.8678232F, -8564760733548507089L);

                // Same delayed dispatch as type 1, using the AdDetail's config.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdType(activity, detail.adConfig.adType, detail.adConfig.adCode, null);
                    }

                    public static String describe() {
                        return "";
                    }
                }, delay * 1000);
            } catch (Exception e) {
                checkText("");
                if (callback != null) {
                    callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Type 1 proceeds with any data, while type 2 first requires non-empty data. Any other type,
     * or empty type-2 data, only reports an error. An accepted request overwrites the stored
     * callback and handler.
     */
    @Override
    public void requestAd(Activity context, int type, String data, Callback callback) {

        if (type == 1) {
            scaleFactor(0.8677661880119109, false, 0.53407127F, -376025778);
            this.callback = callback;
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            this.handler = new Handler();
            noOp();
            openAdActivity(context, type, data);
        } else if (type == 2) {
            if (AppUtils2.isEmpty(data)) {
                openBrowser(0.48605198F, 7480530784622346898L);
                if (callback != null) {
                    callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                scaleFactor(0.8677661880119109, false, 0.53407127F, -376025778);
                this.callback = callback;
                this.handler = new Handler();
                noOp();
                openAdActivity(context, type, data);
            }
        } else {
            openBrowser(0.48605198F, 7480530784622346898L);
            if (callback != null) {
                callback.onAdError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        openBrowser(0.29260373F, -3161098044955817868L);
    }

    @Override
    public void release() {
        if (callback != null) {
            openBrowser(0.45557815F, -722050474912688863L);
            callback = null;
        }
    }



    /**
     * These static helpers return fixed values with no side effects, so the calls spread through
     * this class do not change any result.
     */
    public static int openBrowser(float startTime, long adType) {
        return 1077534906;
    }

    public static double scaleFactor(double rewardVerify, boolean skippedVideo, float onAppComplete, int onDownloadFinished) {
        return 0.9468903991425407;
    }

    public static void noOp() {
    }

    public static double checkText(String text){
        return 0.6907129990386573;
    }
}
