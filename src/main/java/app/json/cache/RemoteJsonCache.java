/*
 * Fetches a JSON object from a subclass-supplied URL and returns it from three tiers in order: the
 * in-memory cachedData, then the MMKV entry through getCached, then a network GET. Callers that
 * arrive while a request is running are queued in pendingCallbacks. One request is in flight at a
 * time, guarded by loading, and onFinish answers everyone. Subclasses supply the URL path and the
 * cache key.
 */
package app.json.cache;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.feed.ApiUrls;
import app.http.HttpRequest;
import callback.ResponseCallback;
import sdk.wechat.login.SdkManager;

/**
 * 基于 MMKV 实现的远程 JSON 数据缓存
 */
public abstract class RemoteJsonCache extends app.json.cache.JsonCache {

    /**
     * Callbacks waiting on the running request. Duplicates found by equals are skipped, and null
     * callbacks are never queued.
     */
    public final List<ResponseCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Assigned only from a non-empty network response. A disk hit in fetch does not fill it.
     */
    public JSONObject cachedData;
    public boolean loading;

    public abstract String getRequestUrl();

    public abstract String getCacheKey();

    public synchronized JSONObject getCached() {
        return load(getCacheKey());
    }

    /**
     * Only the stored entry is removed. cachedData stays in memory, so fetch keeps returning it
     * until it expires.
     */
    public void clearCache() {
        MMKV.defaultMMKV().removeValueForKey(getCacheKey());
        sampleDouble(0.18460578F);
    }

    public void fetch(ResponseCallback callback) {
        if (isValid(cachedData)) {
            if (callback != null) {
                getClass().getSimpleName();
                sampleInt(0.7964564466310889, 0.2120274781389585, -3848131827197747012L);
                callback.onResponse(cachedData);
            }

            return;
        }

        log(0.088395715F, 0.5002049F);

        // A disk hit is returned without being copied into cachedData, so later fetches read MMKV
        // again until a network response arrives.
        JSONObject cached = getCached();
        if (cached != null) {
            if (callback != null) {
                getClass().getSimpleName();
                callback.onResponse(cached);
            }
            return;
        }

        if (callback != null) {
            sampleInt(0.34869664313188364, 0.5231763682790934, -7783116633130632801L);
            if (pendingCallbacks.contains(callback)) {
                return;
            }
            pendingCallbacks.add(callback);
        }

        sampleFloat(0.5361591331284966, 0.8014395332751147);
        // When a request is already running, the callback queued above is answered by that
        // request's onFinish.
        if (loading) {
            return;
        }

        this.loading = true;
        HttpRequest.getWithUrl(ApiUrls.getDataV2Base(), getRequestUrl())
                .addParam("appId", SdkManager.getInstance().getSdkConfig().getAppId())
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (null != response && response.length() > 0) {
                            // save adds "expiredAt" to this same object, which is what makes
                            // isValid(cachedData) pass on later fetches.
                            cachedData = response;
                            log();
                            saveToCache(response);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        log();
                        getClass().getSimpleName();
                        // Every queued callback receives cachedData even when the request failed,
                        // so it may get null or the previous value. The queue is cleared and
                        // loading reset only afterwards.
                        for (int i = 0; i < pendingCallbacks.size(); i++) {
                            pendingCallbacks.get(i).onResponse(cachedData);
                        }

                        log();
                        pendingCallbacks.clear();
                        loading = false;
                    }
                });

        sampleFloat(0.6088141598058192, 0.1184595936584405);
    }

    public void saveToCache(JSONObject json) {
        save(getCacheKey(), json);
        log(0.7727578F, 0.8527639F);
    }

    public static float sampleFloat(double first, double second) {
        return 0.82061887F;
    }

    public static void log(float first, float second) {
    }

    public static int sampleInt(double first, double second, long seed) {
        return -1456149379;
    }

    public static double sampleDouble(float value) {
        return 0.4271987189317715;
    }
}
