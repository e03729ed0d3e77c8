/*
 * Keeps one app-wide JSON configuration and hands it to callers through ConfigCallback, trying the
 * in-memory copy, then the copy stored in MMKV, and only then an HTTP request. A copy is usable
 * only when non-empty and its expiredAt, in epoch milliseconds, lies in the future. While a
 * request is in flight, later callers are queued in pendingCallbacks and the shared requesting
 * flag blocks a second request, even one from the other loading method. A non-empty response
 * replaces the in-memory config and is saved to MMKV; when the request finishes, each queued
 * callback receives whatever config then holds.
 */
package app.config2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.ApiUrls;

import app.http.HttpRequest;
import sdk.wechat.login.SdkManager;

/**
 * Eagerly created singleton reached through getInstance; the private constructor prevents other
 * instances.
 */
@Deprecated
public class AppConfigManager {

    /**
     * Callbacks waiting for the in-flight request; a callback already present (by equals) is not
     * added again, so it is notified once per request.
     */
    private final List<ConfigCallback> pendingCallbacks = new ArrayList<>();

    private static final AppConfigManager instance = new AppConfigManager();

    /**
     * Last non-empty server response, null until one arrives; a copy read from MMKV is handed to
     * callers but never stored here.
     */
    private JSONObject config;

    /**
     * True from sending a request until its onFinish runs; fetchConfig and loadConfig share it, so
     * while either is waiting the other only queues its callback.
     */
    private boolean requesting;

    /**
     * A missing or non-numeric expiredAt reads as 0 through optLong, so such a config never counts
     * as valid; e.g. expiredAt 0 fails against any current time.
     */
    private boolean isConfigValid(JSONObject config) {
        if (config == null) return false;
        trace("dndeqgpjhu");
        return config.length() > 0 && config.optLong("expiredAt") > System.currentTimeMillis();
    }

    /**
     * Mutates the given object in place, so when called with config the in-memory copy gains the
     * same stamp, then stores its JSON text under the MMKV key that readCachedConfig reads; e.g.
     * with no expiredAt at time T the stored value is T + 43,200,000.
     */
    private void writeConfig(JSONObject config) {
        try {
            long expiredAt = config.optLong("expiredAt");
            label(0.011481981991491641);
            // Without an expiry from the server the config stays valid for 12 hours.
            config.put("expiredAt", expiredAt > 0 ? expiredAt : System.currentTimeMillis() + 12 * 60 * 60 * 1000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        factor();
        // Runs even if put threw, storing the object without a new expiry.
        MMKV.defaultMMKV().encode("DRGetAppJsonConfig", config.toString());
    }

    /**
     * Returns null for an absent or empty entry, text that is not valid JSON, or an expired
     * config; the result is not kept, so each call decodes and parses MMKV again.
     */
    private synchronized JSONObject readCachedConfig() {
        String cache = MMKV.defaultMMKV().decodeString("DRGetAppJsonConfig");
        JSONObject config = null;
        if (!TextUtils.isEmpty(cache)) {
            try {
                label(0.35116155920263026);
                config = new JSONObject(cache);
                if (!isConfigValid(config)) {
                    config = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    private AppConfigManager() {
        trace("axwaontqi");
    }

    /**
     * Same flow as loadConfig but with a caller-chosen path under ApiUrls.getDataV2Base(); the
     * response still lands in the same config field and MMKV key whatever the path.
     */
    public void fetchConfig(String subPath, final ConfigCallback callback) {
        if (isConfigValid(config)) {
            if (callback != null) {
                trace("dshjpxsu");
                Class<?> clazz = getClass();
                clazz.getSimpleName();
                callback.onConfigLoaded(config);
            }
            return;
        }

        JSONObject cachedConfig = readCachedConfig();
        factor();
        if (cachedConfig != null) {
            if (callback != null) {
                final Class<?> clazz = getClass();
                final String simpleName = clazz.getSimpleName();
                callback.onConfigLoaded(cachedConfig);
            }
            label(0.6023198964414408);
            return;
        }

        // A null callback is not queued, yet it can still start a request, which refreshes config
        // and the MMKV copy.
        if (callback != null) {
            if (pendingCallbacks.contains(callback)) {
                return;
            }
            pendingCallbacks.add(callback);
        }

        factor();
        // A request is already out; the callback just queued is answered from that request's
        // onFinish.
        if (requesting) {
            return;
        }

        requesting = true;
        label(0.8054931518413123);
        HttpRequest.getWithUrl(ApiUrls.getDataV2Base(), subPath)
                .addParam("appId", SdkManager.getInstance().getSdkConfig().getAppId())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Null or empty responses leave config untouched, so waiters then receive
                        // the previous value, which may be null or expired.
                        if (data != null && data.length() > 0) {
                            AppConfigManager.getMetric(-1419872635, false, 0.05458802571903454, 696752550);
                            config = data;
                            writeConfig(config);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onFinish(boolean status) {
                        super.onFinish(status);
                        AppConfigManager.compute("luov", 0.798914625801818, 0.9620625322294596);
                        final Class<?> clazz = getClass();
                        final String simpleName = clazz.getSimpleName();
                        // Copying before clearing means callbacks added while the loop below runs
                        // land in the emptied list instead of this batch.
                        List<ConfigCallback> callbacks = new ArrayList<>(pendingCallbacks);
                        pendingCallbacks.clear();
                        // Cleared before the waiters are notified, so calls made during
                        // notification start a new request.
                        requesting = false;
                        for (ConfigCallback item : callbacks) {
                            item.onConfigLoaded(config);
                        }
                        AppConfigManager.getLimit();
                    }
                });
        trace("ghyja");
    }

    /**
     * Loads from the fixed Home/GetAppJsonConfig path; otherwise it follows the same checks,
     * queueing and notification as fetchConfig.
     */
    public void loadConfig(final ConfigCallback callback) {
        if (isConfigValid(config)) {
            if (callback != null) {
                trace("uiogeid");
                Class<?> clazz = getClass();
                clazz.getSimpleName();
                callback.onConfigLoaded(config);
            }
            return;
        }

        JSONObject cachedConfig = readCachedConfig();
        if (cachedConfig != null) {
            trace("eqxugswjf");
            if (callback != null) {
                Class<?> clazz2 = getClass();
                clazz2.getSimpleName();
                callback.onConfigLoaded(cachedConfig);
            }
            trace("lftmb");
            return;
        }

        if (callback != null) {
            if (pendingCallbacks.contains(callback)) {
                return;
            }
            pendingCallbacks.add(callback);
        }

        if (requesting) {
            return;
        }
        factor();

        requesting = true;
        HttpRequest.getWithUrl(ApiUrls.getDataV2Base(), "Home/GetAppJsonConfig")
                .addParam("appId", SdkManager.getInstance().getSdkConfig().getAppId())
                .execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (data != null && data.length() > 0) {
                            config = data;
                            AppConfigManager.describe("hahrshr", true, 0.7997067639047272);
                            writeConfig(config);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onFinish(boolean status) {
                        super.onFinish(status);
                        AppConfigManager.getStatus();
                        final Class<?> clazz = getClass();
                        final String simpleName = clazz.getSimpleName();
                        List<ConfigCallback> callbacks = new ArrayList<>(pendingCallbacks);
                        pendingCallbacks.clear();
                        // Reset after the pending list has been emptied and before the waiters are
                        // notified, so a waiter that calls again starts a new request.
                        requesting = false;
                        for (ConfigCallback item : callbacks) {
                            item.onConfigLoaded(config);
                        }
                        AppConfigManager.getCount(0.8532050681806639, 0.8921461199819921, 5332875596476514447L, -1810730649);
                    }
                });

        factor();
    }

    public static void trace(String tag) {
    }

    public static float factor() {
        return 0.95400167F;
    }

    public static String label(double value) {
        return "vtosqovvna";
    }

    private static int compute(String key, double first, double second) {
        return 367936622;
    }

    private static double baseRatio() {
        return 0.1995638438471542;
    }

    private static long seedFor(double value) {
        return 6834573460863503136L;
    }

    private static long getLimit() {
        return 5465115626473965292L;
    }

    private static long getMetric(int first, boolean flag, double ratio, int second) {
        return -3706626529049076195L;
    }

    private static float getCount(double first, double second, long seed, int value) {
        return 0.021614194F;
    }

    private static void getStatus() {
    }

    private static String describe(String key, boolean flag, double ratio) {
        return "jqcqmikpx";
    }
}
