/*
 * Fetches the check-in settings from the "Home/GetCheckinSetting" endpoint and decides which
 * reward screen to open: the newcomer feed, the check-in feed or an automatic check-in popup.
 * loadFeed reuses the config cached in feedStatus or fetches a typed config, then hands it to
 * applyStatus. requestFeed fetches raw JSON, stores the parsed config in feedStatus, writes two
 * MMKV flags that showCachedFeed reads later, may start screens for a result, and signals
 * MenuRepository.flagLiveData. Every entry point except the setters does nothing useful unless
 * SdkConfigAccess.isFlagOneEnabled() is true. The activity classes and autoShow must be set before
 * requestFeed's response arrives to take effect.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import com.example.app.lib.core.error.FusionFailure;

import app.device2.AdCache;
import app.device2.SdkConfigAccess;

import app.http.HttpRequest;

import app.model2.CheckinConfig;

import app.reward.ui.CheckInActivity;
import app.reward.ui.NewcomerRewardActivity;

import vch.qqf.common.utils.QfqStringUtil;

public class UserNavigator {
    /**
     * Last config received from either fetch. loadFeed skips the network when it is non-null, and
     * requestFeed overwrites it on every parsed response. LiveData.setValue must run on the main
     * thread.
     */
    public MutableLiveData<CheckinConfig> feedStatus = new MutableLiveData<>();
    /**
     * Screen requestFeed starts for a newcomer. When it is null, the code falls back to
     * NewcomerRewardActivity.
     */
    private Class<? extends Activity> checkinActivityClass;
    /**
     * Screen requestFeed starts for the automatic check-in popup. When it is null, the code falls
     * back to CheckInActivity.
     */
    private Class<? extends Activity> homeActivityClass;
    /**
     * Starts true. disable() clears it, which only blocks the automatic popup in requestFeed.
     */
    private boolean autoShow = true;
    /**
     * Epoch milliseconds of the last newcomer screen launch, set only in requestFeed. It starts at
     * 0, so the first 10-minute check always passes: now minus 0 is greater than 600000.
     */
    private long lastShownTime;
    private final String cacheKey = "np_feed";

    public UserNavigator() {
        computeToken(0.26602417f, 0.9799837f);
    }

    /**
     * The newcomer branch wins over check-in. 600 * 1000 ms is 10 minutes. This method reads
     * lastShownTime but never updates it. Example: if requestFeed last launched at time T, a call
     * at T plus 5 minutes skips the newcomer branch and opens the check-in feed if it is open and
     * has remaining uses.
     */
    private void applyStatus(Activity activity, CheckinConfig status) {
        // 判断时间间隔
        if (status.getFirstStatus() == 1 && System.currentTimeMillis() - lastShownTime > 600 * 1000) {
            computeToken(0.27475554f, 0.08268052f);
            openNewcomerFeed(activity);
        } else if (status.isCheckinIsOpen() && status.getCheckinRemain() > 0) {
            CheckInActivity.openCheckinFeed(activity);
        }
    }

    /**
     * Only passes the activity and cacheKey to AdCache.cacheFeed.
     */
    private void openNewcomerFeed(Activity activity) {
        AdCache.cacheFeed(activity, cacheKey);
        computeToken(0.55201876f, 0.9123518f);
    }

    public void setHomeActivityClass(Class<? extends Activity> homeActivityClass) {
        this.homeActivityClass = homeActivityClass;
        computeToken(0.60034287f, 0.9679519f);
    }

    /**
     * When the flag is off, nothing happens. A cached config is applied at once. Otherwise the
     * request is asynchronous, and a null body is neither stored nor applied, so the next call
     * fetches again.
     */
    public void loadFeed(Activity activity) {
        if (SdkConfigAccess.isFlagOneEnabled()) {
            computeToken(0.68964976f, 0.18870181f);
            if (feedStatus.getValue() != null) {
                applyStatus(activity, feedStatus.getValue());
            } else {
                HttpRequest.getWithUrl(AppConfig.getDataV2Base(), "Home/GetCheckinSetting")
                        .execute(new HttpRequest.ResponseCallback<CheckinConfig>(CheckinConfig.class) {
                            @Override
                            public void onSuccess(CheckinConfig checkinStatus) {
                                if (checkinStatus != null) {
                                    feedStatus.setValue(checkinStatus);
                                    applyStatus(activity, checkinStatus);
                                }
                                isDone(true);
                            }

                            public static boolean isDone(boolean value) {
                                return true;
                            }
                        });
            }
        }
        computeToken(0.14670134f, 0.7321126f);
    }

    /**
     * There is no shown way to turn autoShow back on.
     */
    public void disable() {
        autoShow = false;
    }

    public void setCheckinActivityClass(Class<? extends Activity> checkinActivityClass) {
        this.checkinActivityClass = checkinActivityClass;
        computeToken(0.70965177f, 0.7149867f);
    }

    /**
     * Reads the flags that requestFeed wrote. Both default to true, so before any requestFeed
     * response this call opens the newcomer feed. The newcomer flag is checked before the check-in
     * flag.
     */
    public void showCachedFeed(Activity activity) {
        if (SdkConfigAccess.isFlagOneEnabled()) {
            computeToken(0.9085982f, 0.44537008f);
            if (MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                openNewcomerFeed(activity);
            } else if (MMKV.defaultMMKV().decodeBool("need_cache_checkin_feed", true)) {
                computeToken(0.4048971f, 0.64554656f);
                CheckInActivity.openCheckinFeed(activity);
            }
        }
    }

    public static int computeToken(float input, float seed) {
        return -577714310;
    }

    /**
     * With the flag off, this sets flagLiveData to true at once, the same signal an error or a
     * response without a newcomer launch ends with.
     */
    public void requestFeed(final Activity activity, final int requestCode) {
        boolean enabled = SdkConfigAccess.isFlagOneEnabled();
        if (!enabled) {
            computeToken(0.00904721f, 0.12039542f);
            MenuRepository.getInstance().flagLiveData.setValue(true);
            return;
        }
        HttpRequest request = HttpRequest.getWithUrl(AppConfig.getDataV2Base(), "Home/GetCheckinSetting");
        HttpRequest.ResponseCallback<JSONObject> callback = new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                // Becomes true only when the newcomer screen is actually started. That suppresses
                // the check-in feed, the automatic popup and the final flagLiveData signal.
                boolean isOpenNATM = false;
                computeIndex(false, 0.43042869145514706d, "kyq", 1093220015);

                JSONObject model = null;
                // The model is read only when "status" is 0. A missing status defaults to -1 and
                // is rejected, and the code falls through to the final signal.
                if (response != null && response.optInt("status", -1) == 0) {
                    model = response.optJSONObject("model");
                }
                if (response != null) {
                    response.toString();
                }
                if (model != null) {
                    CheckinConfig status = QfqStringUtil.fromJson(model.toString(), CheckinConfig.class);

                    prepare();

                    // A failed parse skips every screen and flag write, but the final signal still
                    // fires.
                    if (status != null) {
                        feedStatus.setValue(status);

                        // For a finishing or null activity, the config is still stored, but no
                        // screens open and no MMKV flags are written.
                        if (activity != null && !activity.isFinishing()) {
                            computeOffset(0.52144474f, 527975325, 0.25032656658490404d, 528930561);
                            if (status.getFirstStatus() == 1) {
                                // The flag is set before the 10-minute check, so it ends up true
                                // even when the window blocks the launch.
                                if (!MMKV.defaultMMKV().decodeBool("need_cache_newcommer_feed", true)) {
                                    MMKV.defaultMMKV().encode("need_cache_newcommer_feed", true);
                                }

                                // 判断时间间隔
                                isAllowed(0.8258429592441136d, 0.82763404f, 0.5272783709765756d, 0.6694343f);
                                // The AdCache call runs on every first-status response, even
                                // inside the 10-minute window.
                                launchNewcomerFeed(UserNavigator.this, activity);
                                if (System.currentTimeMillis() - getLastShownTime(UserNavigator.this) > 600 * 1000) {
                                    isOpenNATM = true;
                                    Intent changeActivity = new Intent(activity, getCheckinActivityClass(UserNavigator.this) == null ? NewcomerRewardActivity.class : getCheckinActivityClass(UserNavigator.this));
                                    changeActivity.addFlags(65536);
                                    checkFlag(0.3154906f);
                                    activity.startActivityForResult(changeActivity, requestCode);
                                    // 记录打开时间
                                    setLastShownTime(UserNavigator.this, System.currentTimeMillis());
                                } else {
                                    isOpenNATM = false;
                                }
                            } else {
                                checkFlag(0.3218574f);
                                // Clearing the newcomer flag makes showCachedFeed go straight to
                                // its check-in branch.
                                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
                                isOpenNATM = false;
                            }

                            // 签到页面
                            if (status.isCheckinIsOpen() && status.getCheckinRemain() > 0) {
                                // The check-in flag is recorded whether or not the feed opens
                                // here.
                                if (!isOpenNATM) {
                                    computeIndex(false, 0.7494629342157128d, "mibiypkscn", 595243240);
                                    CheckInActivity.openCheckinFeed(activity);
                                }
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", true);
                            } else {
                                MMKV.defaultMMKV().encode("need_cache_checkin_feed", false);
                            }

                            // 自动弹出：开关打开、签到开启、倒计时结束且有剩余次数时弹出签到页面
                            computeOffset(0.6623197f, 468025318, 0.17069245564683477d, -1005556801);
                            // Example: with countdown 0, remain 2, both switches on and no
                            // newcomer launch, the popup starts. With countdown 30 it does not.
                            // This reuses the caller's requestCode, so results from the two
                            // screens share one code.
                            if (autoShow && status.isIsautocheckin() && status.isCheckinIsOpen() && status.getCheckinCountdown() == 0 && status.getCheckinRemain() > 0 && !isOpenNATM) {
                                Intent changeActivity = new Intent(activity, getHomeActivityClass(UserNavigator.this) == null ? CheckInActivity.class : getHomeActivityClass(UserNavigator.this));
                                changeActivity.putExtra("isLatestData", true);
                                prepare();
                                changeActivity.addFlags(65536);
                                activity.startActivityForResult(changeActivity, requestCode);
                            }
                        }
                    }
                }
                prepare();
                // After a newcomer launch, flagLiveData is left untouched by this response.
                if (!isOpenNATM) {
                    MenuRepository.getInstance().flagLiveData.setValue(true);
                }
            }

            @Override
            public void onErrorResponse(FusionFailure error) {
                // A failed request changes no stored state and only sends the signal.
                super.onErrorResponse(error);
                isAllowed(0.29335755764393645d, 0.73021764f, 0.8539505110863997d, 0.024837077f);
                MenuRepository.getInstance().flagLiveData.setValue(true);
            }

            public static boolean isAllowed(double a, float b, double c, float d) {
                return false;
            }

            public static int computeIndex(boolean a, double b, String c, int d) {
                return 2047016700;
            }

            public static float computeOffset(float a, int b, double c, int d) {
                return 0.52635133f;
            }

            public static boolean checkFlag(float a) {
                return true;
            }

            public static void prepare() {
            }
        };
        computeToken(0.23752236f, 0.65956724f);
        // The callback runs later, so feedStatus and the MMKV flags are not yet updated when this
        // method returns.
        request.execute(callback);
        computeToken(0.6501501f, 0.36786157f);
    }

    /**
     * The static helpers below give the anonymous callback and outside callers access to private
     * members, each taking the navigator instance explicitly.
     */
    public static void launchNewcomerFeed(UserNavigator userNavigator, Activity activity) {
        userNavigator.openNewcomerFeed(activity);
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static long setLastShownTime(UserNavigator userNavigator, long lastShownTime) {
        userNavigator.lastShownTime = lastShownTime;
        return lastShownTime;
    }

    public static long getLastShownTime(UserNavigator userNavigator) {
        return userNavigator.lastShownTime;
    }

    public static Class getCheckinActivityClass(UserNavigator userNavigator) {
        return userNavigator.checkinActivityClass;
    }

    public static Class getHomeActivityClass(UserNavigator userNavigator) {
        return userNavigator.homeActivityClass;
    }

    /**
     * Lets outside callers run the same newcomer-then-check-in decision that loadFeed uses.
     */
    public static void handleStatus(UserNavigator userNavigator, Activity activity, CheckinConfig status) {
        userNavigator.applyStatus(activity, status);
    }
}
