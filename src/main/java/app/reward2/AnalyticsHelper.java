/*
 * Sets up the Sensors Data analytics SDK and reports the app's events. init runs on the main
 * thread and starts the SDK against a URL built from the configured server address. It then
 * requires a channel and identifies the device by an id made from the caller's prefix and that
 * channel. After that it registers super properties and fragment page tracking. Device properties
 * come from the SDK when it has any, otherwise from a local collection of device, network and app
 * details. Events go through trackWithFlag, which posts them at once through ApiClient or hands
 * them to EventQueue.
 */
package app.reward2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;
import ads.mediation.EventQueue;
import app.api.request.ApiClient;
import app.util5.AdRouter;
import app.util5.AppConfig;
import app.util5.AppUtils2;
import app.util5.DisplayUtil;
import app.util5.JsonUtils;
import codec.StringDecoder;
import sdk.ads.core.track.report.payload.EventPayload;

/**
 * 神策数据埋点初始化
 */
public class AnalyticsHelper {
    /**
     * Handler bound to the main looper; runOnMainThread posts work here when it is called from
     * another thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 构建预设属性
     */
    private static JSONObject buildDeviceProperties() {
        // Filled key by key; an exception thrown part way is logged and the object is returned
        // with only the entries added so far, never null.
        JSONObject properties = new JSONObject();
        try {
            // 以下为设置默认属性
            {
                Context context = AdManager2.getInstance().getContext();
                // A non-empty HarmonyOS version selects the first pair of OS entries; otherwise
                // the generic OS name from DeviceUtils is stored under its key.
                String harmonyOS = DeviceUtils.getHarmonyOSVersion();
                if (!TextUtils.isEmpty(harmonyOS)) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 系统版本号
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), harmonyOS);
                } else {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getOS());
                }
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // SDK 版本
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataAPI.sharedInstance().getSDKVersion());
                // 制造商
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getManufacturer());
                // 设备型号
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getModel());
                // 设备品牌
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getBrand());
                // App 版本
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getAppVersionName(context));
                // deviceSize is read as a two-element array, and its second element is stored
                // before its first, each under its own key.
                int[] deviceSize = DeviceUtils.getDeviceSize(context);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceSize[1]);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceSize[0]);
                // 当前网络类型
                String networkType = NetworkUtils.networkType(context);
                // Stores a boolean that is true only when the reported network type equals a
                // decoded constant, then stores the raw type itself.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).equals(networkType));
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
                // 运营商信息
                String carrier = SensorsDataUtils.getOperator(context);
                // Carrier, zone offset and Android id are added only when present, so readers of
                // this object must handle their absence.
                if (!TextUtils.isEmpty(carrier)) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), carrier);
                }
                // 进程名称
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getProcessName(context));
                // 时区偏移
                Integer zoneOffset = TimeUtils.getZoneOffset();
                if (zoneOffset != null) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), zoneOffset);
                }
                // 设备 id
                String androidId = AppUtils2.getAndroidId(context);
                if (!TextUtils.isEmpty(androidId)) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
                }
                // App 名称
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtils.getAppName(context));

            }
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
        return properties;
    }

    /**
     * Run on the main thread once the distinct id is settled, either straight away in init or from
     * the SDK's identify event.
     */
    public interface IdentifyCallback {
        void identify();
    }

    /**
     * 初始化
     */
    public static void init(Application application, boolean isDebug, String distinctIdPrefix, IdentifyCallback identify) {
        // All setup runs on the main thread. When init is called from another thread it returns
        // before setup is done, and the exception for a missing channel is then raised on the main
        // thread rather than in the caller.
        runOnMainThread(() -> {
            // The endpoint is the configured server URL, plus a decoded path, plus a suffix chosen
            // by isDebug.
            String url = AppConfig.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isDebug ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 15 is a bit mask that selects which event types the SDK tracks on its own.
            SAConfigOptions anlysisConfig = new SAConfigOptions(url)
                    .setAutoTrackEventType(15)
                    .enableLog(isDebug);
            anlysisConfig.enableJavaScriptBridge(true);
            anlysisConfig.enableTrackAppCrash();
            anlysisConfig.enableLog(true);
            // The SDK must be started before sharedInstance is used below.
            SensorsDataAPI.startWithConfigOptions(application, anlysisConfig);
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
            String channelId = AdManager2.getInstance().getChannel();
            // An empty channel aborts setup after the SDK has already started, so no identify,
            // super properties or fragment tracking follow.
            if (TextUtils.isEmpty(channelId)) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String deviceId = distinctIdPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId;
            // If the SDK already holds this id, no identify call is made; the callback runs
            // directly and the rest of setup follows in the same order as the normal path.
            if (TextUtils.equals(deviceId, sensorsDataAPI.getDistinctId())) {
                identifyInternal(identify);
                registerSuperProperties2();
                trackFragmentScreen();
                return;
            }
            // The listener is added before identify so that the SDK's identify notification for
            // the new id reaches the callback; the other hooks do nothing.
            sensorsDataAPI.addEventListener(new SAEventListener() {
                @Override
                public void login() {

                }

                @Override
                public void identify() {
                    identifyInternal(identify);
                }

                @Override
                public void logout() {

                }

                @Override
                public void resetAnonymousId() {

                }

                @Override
                public void trackEvent(JSONObject eventInfo) {

                }
            });
            sensorsDataAPI.identify(deviceId);
            // 注册公共属性
            registerSuperProperties2();
            trackFragmentScreen();
        });
    }

    /**
     * 在主线程回调 identify
     */
    private static void identifyInternal(IdentifyCallback identify) {
        // Runs the callback on the main thread, or posts it there; a null callback is skipped.
        runOnMainThread(() -> {
            if (identify != null) {
                identify.identify();
            }
        });
    }

    /**
     * Lets other code invoke the callback on the main thread outside init.
     */
    public static void notifyIdentify(IdentifyCallback identify) {
        identifyInternal(identify);
    }

    /**
     * 获取预设参数
     */
    public static JSONObject getPresetProperties2() {
        // An empty SDK preset object makes this fall back to the locally built properties.
        JSONObject presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
        if (presetProperties.length() == 0) {
            return buildDeviceProperties();
        }
        return presetProperties;
    }

    /**
     * 设置基础属性
     */
    public static void setUserProfile(boolean isDebug) {
        try {
            // Only JSONException is caught; other runtime errors from the helpers propagate to the
            // caller.
            Context context = AdManager2.getInstance().getContext();
            String networkType = AppUtils2.getNetworkType2(context);
            // typeMatches is false when the network type is empty, and otherwise true only for an
            // exact match with a decoded constant.
            boolean typeMatches = !AppUtils2.isEmpty(networkType) && networkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // SDK level, screen height and screen width are stored as strings, so API 30 becomes
            // "30".
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT + "");
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.getScreenHeight(AdManager2.getInstance().getContext()) + "");
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtil.getScreenWidth(AdManager2.getInstance().getContext()) + "");
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeMatches);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(AdManager2.getInstance().getContext()));
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebug);
            // profileSetOnce writes only properties not already set on the profile, so repeated
            // calls keep the first values.
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置基础属性
     */
    private static void registerSuperProperties2() {
        // 注册公共属性
        try {
            // Super properties are attached to every event tracked afterwards; a blank app channel
            // is stored as an empty string, so the key is still present.
            JSONObject gold = new JSONObject();
            gold.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdHelper.getAppKey());
            String param = AdManager2.getInstance().params.getAppChannel();
            gold.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(param) ? "" : param);
            SensorsDataAPI.sharedInstance().registerSuperProperties(gold);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 采集 Fragment 页面浏览事件
     */
    public static void trackFragmentScreen() {
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
        sensorsDataAPI.trackFragmentAppViewScreen();
    }

    /**
     * A null runnable is ignored. Work already on the main thread runs synchronously; from any
     * other thread it is queued, and the caller does not wait for it.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // 当前在主线程中
            runnable.run();
        } else {
            // 通过 Handler 切换到主线程中
            mainHandler.post(runnable);
        }
    }

    /**
     * 获取失败时返回空字符串
     */
    private static String getDeviceId(Context context) {
        // Any exception from the carrier lookup leaves the empty default in place.
        String deviceId = "";
        try {
            deviceId = AppUtils2.getCarrierCode(context);
        } catch (Exception ignore) {
        }
        return deviceId;
    }

    /**
     * 上报事件：直接发送或加入队列
     */
    public static void trackWithFlag(String eventName, JSONObject property, boolean isFlag) {
        // isFlag 为 false 且上下文可用时直接发送
        if (!isFlag && AdManager2.getInstance().getContext() != null) {
            // 发送事件
            sendEvent(eventName, property);
            return;
        }
        // 获取ID
        String deviceId = SensorsDataAPI.sharedInstance().getDistinctId();
        // 已有 distinctId 且上下文可用
        boolean isHaveEvent = !AppUtils2.isEmpty(deviceId) && AdManager2.getInstance().getContext() != null;
        // Worked cases: isFlag false with a context sends at once. isFlag true with a non-empty
        // distinct id and a context sends at once if the queue is ready, and otherwise enqueues
        // and then asks the queue to upload. A missing id or a missing context only enqueues,
        // which also covers isFlag false with no context.
        if (isHaveEvent) {
            // The ready flag from EventQueue decides between a direct send and queueing.
            if (EventQueue.getReady().get()) {
                // 队列已经 ready，那么直接上传
                sendEvent(eventName, property);
            } else {
                // 加入队列稍后上传
                EventQueue.enqueue(eventName, property);
                // 检查上传
                EventQueue.upload();
            }
        } else {
            // 加入队列稍后上传
            EventQueue.enqueue(eventName, property);
        }
    }

    /**
     * 发送事件
     */
    private static void sendEvent(String eventName, JSONObject property) {
        // 发送事件
        EventPayload payload = new EventPayload();
        // Name and properties travel inside an EventPayload that ApiClient posts with null
        // callbacks, so the send result is not observed here.
        payload.setEventName(eventName);
        payload.setSensorData(property);
        ApiClient.getInstance().postObject(payload, null, null);
    }

    /**
     * 跟踪事件
     */
    public static void trackEvent2(String eventName, JSONObject property) {
        // Same as trackWithFlag with isFlag false: a direct send when a context exists, otherwise
        // the queue handling.
        trackWithFlag(eventName, property, false);
    }

    /**
     * 上报 App 安装事件
     */
    public static void trackInstall() {
        String manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Install tracking is skipped only when all three hold: the device maker matches a decoded
        // name ignoring case, the API level is 25 or lower, and AdRouter.isAdPopConfirm() is true.
        if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && AdRouter.isAdPopConfirm()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdHelper.getChannelCode());
            // trackAppInstall receives the channel code as its property; any exception is printed
            // and swallowed.
            SensorsDataAPI.sharedInstance().trackAppInstall(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing with its arguments.
     */
    public static void mark(String tag, float start, boolean enabled, float end) {
    }

    public static String emptyTag() {
        return "";
    }

    public static boolean isTraceEnabled() {
        return false;
    }

    public static double baseRatio(double value, String tag) {
        // Returns a fixed value whatever value and tag are.
        return 0.716657863919127;
    }

}
