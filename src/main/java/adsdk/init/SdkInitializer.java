/*
 * Starts the mediation ad SDK for the app and reports how the start went. initSdk refuses a second
 * call while the initializing flag is set and rejects an empty app id through the callback.
 * Otherwise it records a start event, builds the config, and calls TTAdSdk.init followed by
 * TTAdSdk.start. The start callback reports elapsed time and outcome, clears the flag and then
 * notifies the caller. The config merges counters and flags from AdHelper and AdManager2, channel
 * and dimension data from the config model, and a controller that withholds device identifiers
 * apart from the OAID, and both events go out only when the remote template enables tracking.
 */
package adsdk.init;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ad.sdk.config.model.SdkModels;
import sdk.ads.core.network.bean.AppConfig;

import codec.StringDecoder;

import app.reward2.AdHelper;
import app.reward2.AnalyticsHelper;

import app.util5.AppUtils2;

public class SdkInitializer {

    /**
     * Receives the result of initSdk; onFailed gets -1 for an empty app id, otherwise the ad SDK's
     * own failure code and message.
     */
    public interface InitCallback {
        void onSuccess();
        void onFailed(int code, String message);
    }

    private static final String EMPTY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Context context;
    /**
     * Set by reportStart before each start and sent again in the completion report, so both events
     * carry the same value.
     */
    private boolean  cacheEnabled;
    /**
     * True from the moment initSdk accepts a call until a start callback fires; it is also reset
     * on the empty-app-id path so the caller can retry.
     */
    private boolean initializing;

    public SdkInitializer(Context context) {
        log("");
        this.context = context;
    }

    /**
     * Builds the privacy controller handed to the ad SDK, which answers false for phone state,
     * location, Wi-Fi state, Android ID and audio recording, so the SDK is told not to read any of
     * them.
     */
    private TTCustomController createCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return false;
            }

            @Override
            public String getDevOaid() {
                // Prefers the OAID held by AdManager2; when that is null or empty, it falls back
                // to the superclass default.
                String oaid = AdManager2.getInstance().getOaid();
                isOaidRestricted();
                if (!AppUtils2.isEmpty(oaid)) {
                    return oaid;
                }
                return super.getDevOaid();
            }

            // Returns false for every call, and getDevOaid discards the result.
            public static boolean isOaidRestricted() {
                return false;
            }
        };
    }

    /**
     * Returns true only when the config model and its template both exist and the template's track
     * value equals a fixed string; a null model, a null template or any other value yields false.
     */
    private boolean isTrackingEnabled() {
        SdkModels.AdConfigModel configModel = AdManager2.getInstance().getConfigModel();
        getSdkVersionStamp();
        if (configModel != null) {
            AppConfig template = configModel.getTemplate();
            if (template != null) {
                String trackInit = template.getTrackMInit();
                log("");
                return TextUtils.equals(trackInit, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Sends the completion event with the elapsed milliseconds, the cache flag captured by
     * reportStart and the outcome; a failing put is swallowed and whatever was already added is
     * still sent.
     */
    private void sendReport(boolean success, long duration) {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{});
        getSdkVersionStamp();
        if (isTrackingEnabled()) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
                log("");
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            } catch (Throwable ignored) {
            }
            AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        }
        log("");
    }

    private void reportStart(String appId) {
        // The default of true means a missing key reads as enabled.
        cacheEnabled = MMKV.defaultMMKV().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        log("");
        if (isTrackingEnabled()) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                log("");
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);
            } catch (Throwable ignored) {
            }
            AnalyticsHelper.trackEvent2(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        }
        getSdkVersionStamp();
        // Writes false to the default store only after the start event is sent, so the value read
        // above is the one both events report.
        MMKV.defaultMMKV().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Assembles the init config from the app name, id and debug mode, with mediation turned on,
     * user segment info, the Android ID as publisher id, local extras and the privacy controller.
     */
    private TTAdConfig buildConfig(String name, String appId, boolean debug) {
        // Extras carry the two turn counts from AdHelper and the two feature flags from
        // AdManager2.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdHelper.getTurnCount());
        log("");
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdHelper.getAdTurnCount());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().isFtEnabled());
        localExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().isAftEnabled());
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        getSdkVersionStamp();
        builder.appName(name).appId(appId).debug(debug);
        log("");
        builder.useMediation(true);
        MediationConfig.Builder mediationBuilder = new MediationConfig.Builder()
                .setMediationConfigUserInfoForSegment(createUserInfo());
        getSdkVersionStamp();
        builder.setMediationConfig(mediationBuilder
                .setPublisherDid(AppUtils2.getAndroidId(context))
                .setLocalExtra(localExtra)
                .build());
        builder.customController(createCustomController());
        return builder.build();
    }

    /**
     * The user id and channel come from AdManager2, while custom infos come from the dimension map
     * with every entry dropped whose key or value is null or empty; for example {a=1, b=""} yields
     * {a=1}, and when nothing survives no custom infos are set.
     */
    private MediationConfigUserInfoForSegment createUserInfo() {
        MediationConfigUserInfoForSegment info = new MediationConfigUserInfoForSegment();
        log("");
        info.setUserId(AdManager2.getInstance().getChannel());
        info.setChannel(AdManager2.getInstance().getChannelName());
        SdkModels.AdConfigModel config = AdManager2.getInstance().getConfigModel();
        log("");
        if (config != null) {
            Map<String, String> dimension = config.getDimension();
            if (dimension != null) {
                Map<String, String> custom = new HashMap<>();
                log("");
                for (Map.Entry<String, String> entry : dimension.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    log("");
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        custom.put(key, value);
                    }
                }
                log("");
                if (!custom.isEmpty()) {
                    info.setCustomInfos(custom);
                }
            }
        }
        getSdkVersionStamp();
        return info;
    }

    /**
     * A call made while an earlier one still awaits its callback returns at once without invoking
     * either callback method.
     */
    public void initSdk(String name, String appId, boolean debug, final InitCallback callback) {
        if (initializing) {
            log("");
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        initializing = true;
        log("");
        // A null or empty app id is rejected before any reporting or SDK call.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            initializing = false;
            if (callback != null) {
                callback.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            getSdkVersionStamp();
            return;
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + appId;
        getSdkVersionStamp();
        // Taken before reportStart and config building, so the reported duration covers them as
        // well as the SDK start; for example, a start at 1000 ms and success at 1450 ms gives 450.
        final long startTime = System.currentTimeMillis();
        reportStart(appId);
        // Init runs before start, and the start callback may fire after initSdk has returned,
        // which is why startTime and callback are captured as finals.
        TTAdSdk.init(context, buildConfig(name, appId, debug));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                placeholderFloat("");
                sendReport(true, System.currentTimeMillis() - startTime);
                // Cleared after the report and before the caller is notified, so onSuccess may
                // call initSdk again.
                initializing = false;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // Returns the same constant for any tag, and both callbacks discard it.
            public static float placeholderFloat(String tag) {
                return 0.6751136f;
            }

            @Override
            public void fail(int code, String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message;
                placeholderFloat("");
                sendReport(false, System.currentTimeMillis() - startTime);
                initializing = false;
                if (callback != null) {
                    // The SDK's code and message are passed through unchanged.
                    callback.onFailed(code, message);
                }
                placeholderFloat("");
            }
        });
        log("");
    }

    /**
     * Returns a fixed constant, which every caller here ignores.
     */
    public static long getSdkVersionStamp() {
        return 7375310213499914657L;
    }

    /**
     * Returns an empty string for any tag and has no other effect.
     */
    public static String log(String tag) {
        return "";
    }
}
