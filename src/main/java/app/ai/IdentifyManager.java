/*
 * Runs the app's recognition features: it opens the screen for each identify type, posts images or
 * caller-built parameters to remote recognition endpoints, and passes parsed results back through
 * callbacks. It also reads per-type on/off and ad-style switches from the shared configuration and
 * maps each type to its ad placement keys. Callers reach one shared instance through getInstance,
 * which holds two LiveData flags, a measure-mode dialog built on first use, and an Activity
 * reference set by callers. Both recognition paths fetch a token and post on an IO thread. If
 * parsing fails with certain error codes, they request a new token before reporting the error. QR
 * scanning opens a result screen for the first decoded text and stamps a first-use time in MMKV,
 * which openQrCodeScan later compares with today.
 */
package app.ai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.mlkitscanner.scan.model.MNScanConfig;
import com.tencent.mmkv.MMKV;

import app.constants.ActionEvent;
import app.identify.dialog.IdentifyTipActivity;
import app.identify.measure2.GroundModeDialog;
import app.history.launch.QrCodeResultActivity;
import app.identify.scanbody.BodyPartSelectActivity;
import app.count.crop.CountIdentifyActivity;
import app.qrcode.ScanResultActivity;
import app.history.launch.IdentifyImageActivity;
import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure.MeasureActivity;
import com.appkit.main.model.AppConfig;
import app.client.base.exception.OcrError;
import com.scanner.identify.R;
import app.reward.DialogConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.scan.QrScanLauncher;
import callback.OcrCallback;
import callback.AdCallback;
import org.greenrobot.eventbus.EventBus;
import app.callback.ScanCallback;
import parser.ResultParser;
import sdk.core.AccountManager;
import app.flashlight.Base64Codec;
import app.flashlight.FileIoUtil;
import app.flashlight.HttpPoster;

import vch.qqf.common.QfqStatistics;

public class IdentifyManager {

    /**
     * Starts as false, so observers see false until a caller posts a value.
     */
    public final MutableLiveData<Boolean> scanningState = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> resultState = new MutableLiveData<>(false);

    /**
     * Built on the first showMeasureSelectMode call and reused after that. Reusing one instance is
     * what lets the isAdded check stop the same dialog from being shown twice.
     */
    private GroundModeDialog measureDialog;


    /**
     * Public and mutable, so any caller can replace this array or its elements for every user of
     * the class.
     */
    public static int[] defaultTypeIds = new int[]{4, 5};

    public static int[] cachedTypeIds = null;

    public static int[] sortedTypeIds = new int[]{5, 3, 4, 6};

    //识别车
    public static final String carUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/car";
    //识别动物
    public static final String animalUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/animal";
    //识别银行卡
    public static final String bankCardUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard";
    //通用文字识别
    public static final String generalBasicUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic";
    //身份证识别
    public static final String idCardUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
    //高级识别
    public static final String advancedGeneralUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general";
    //植物识别
    public static final String plantUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/plant";
    //食材识别
    public static final String ingredientUrl = "https://aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient";

    /**
     * Written only by setActivity and returned by getActivity. It stays null until setActivity is
     * called.
     */
    private Activity activity;

    /**
     * Private so that the holder below creates the only instance.
     */
    private IdentifyManager() {
    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * Maps the identify type to a configuration key and reads that entry's switch and ad type. The
     * result is always a two-element array: the on flag at index 0 and the fullscreen flag at
     * index 1. When the config, its ad map, the key or the entry is missing, the defaults are on
     * and not fullscreen. Example: type 5 whose entry has onOff false and adType "fullscreen"
     * gives {false, true}. Type 13 has no key here, so it always gives {true, false}.
     */
    private boolean[] getFunctionFlags(int identifyType, AppConfig appConfig) {
        boolean on = true;
        boolean shouldShowFullScreen = false;
        String adFunctionKey = null;
        if (appConfig != null && appConfig.getAdConfig() != null) {
            if (identifyType == 1) {
                adFunctionKey = "codeFunction";
            }else if (identifyType == 2) {
                adFunctionKey = "wordFunction";
            } else if (identifyType == 3) {
                adFunctionKey = "fruitsFunction";
            } else if (identifyType == 4) {
                adFunctionKey = "plantFunction";
            } else if (identifyType == 5) {
                adFunctionKey = "animalFunction";
            } else if (identifyType == 6) {
                adFunctionKey = "carFunction";
            } else if (identifyType == 7) {
                adFunctionKey = "rangingFunction";
            } else if (identifyType == 8) {
                adFunctionKey = "xRayFunction";
            } else if (identifyType == 9) {
                adFunctionKey = "changeAgeFunction";

            } else if (identifyType == 10) {
                adFunctionKey = "cartoonFunction";

            }  else if (identifyType == 11) {
                adFunctionKey = "measureTempFunction";
            } else if (identifyType == 12) {
                adFunctionKey = "countFunction";
            } else if (identifyType == 14){
                adFunctionKey = "thermalImageFunction";
            }
            // The key is still null for any type not listed above, such as 13, 15 or 99, so those
            // types keep the defaults.
            if (!StringUtils.isEmpty(adFunctionKey)) {
                AppConfig.AdFunctionBean adFunctionBean = appConfig.getAdConfig().get(adFunctionKey);
                if (adFunctionBean != null) {
                    on = adFunctionBean.isOnOff();

                    // The comparison is exact and case-sensitive. Any other ad type, or an empty
                    // one, counts as not fullscreen.
                    shouldShowFullScreen = !StringUtils.isEmpty(adFunctionBean.getAdType()) && adFunctionBean.getAdType().equals("fullscreen");
                }
            }
        }

        return new boolean[]{on, shouldShowFullScreen};
    }

    /**
     * Returns the fullscreen or the reward placement key for a type, depending on isFull. Types
     * not listed, including 13 and 15, give null.
     */
    private String getAdPlacementKey(int identifyType, boolean isFull) {
        String result = null;
        if (identifyType == 6) {
            if (isFull) {
                result = "car_function_fullscreen";
            } else {
                result = "car_function_reward";
            }
        } else if (identifyType == 1) {
            if (isFull) {
                result = "code_function_fullscreen";
            } else {
                result = "code_function_reward";
            }

        } else if (identifyType == 2) {
            if (isFull) {
                result = "word_function_fullscreen";
            } else {
                result = "word_function_reward";
            }
        } else if (identifyType == 3) {
            if (isFull) {
                result = "fruits_function_fullscreen";
            } else {
                result = "fruits_function_reward";
            }
        } else if (identifyType == 4) {
            if (isFull) {
                result = "plant_function_fullscreen";
            } else {
                result = "plant_function_reward";
            }
        } else if (identifyType == 5) {
            if (isFull) {
                result = "animal_function_fullscreen";
            } else {
                result = "animal_function_reward";
            }
        } else if (identifyType == 7) {
            if (isFull) {
                result = "ranging_function_fullscreen";
            } else {
                result = "ranging_function_reward";
            }
        } else if (identifyType == 8) {

            if (isFull) {
                result = "view_results_fullscreen";
            } else {
                result = "view_results_reward";
            }
        } else if (identifyType == 9) {

            if (isFull) {
                result = "changeface_result_fullscreen";
            } else {
                result = "changeface_result_reward";
            }
        }else if (identifyType == 10) {

            if (isFull) {
                result = "animation_fullscreen";
            } else {
                result = "animation_reward";
            }
        } else if (identifyType == 11) {
            if (isFull) {
                result = "measureTemp_fullscreen";
            } else {
                result = "measureTemp_reward";
            }
        } else if (identifyType == 12) {
            if (isFull) {
                result = "begincount_fullscreen";
            } else {
                result = "begincount_reward";
            }
        } else if (identifyType == 14) {
            if (isFull) {
                result = "thermalimage_fullscreen";
            } else {
                result = "thermalimage_reward";
            }
        } else if (identifyType == 99) {
            if (isFull) {
                result = "export_fullscreen";
            } else {
                result = "export_reward";
            }
        }

        return result;
    }

    /**
     * Returns the reward key at index 0 and the fullscreen key at index 1. For a type not listed,
     * both slots stay null, and showAdDialog treats that as not ready.
     */
    private String[] getAdPlacementPair(int identifyType) {
        String[] result = new String[2];
        if (identifyType == 6) {
            result[0] = "car_function_reward";
            result[1] = "car_function_fullscreen";
        } else if (identifyType == 1) {
            result[0] = "code_function_reward";
            result[1] = "code_function_fullscreen";

        } else if (identifyType == 2) {
            result[0] = "word_function_reward";
            result[1] = "word_function_fullscreen";
        } else if (identifyType == 3) {
            result[0] = "fruits_function_reward";
            result[1] = "fruits_function_fullscreen";
        } else if (identifyType == 4) {
            result[0] = "plant_function_reward";
            result[1] = "plant_function_fullscreen";
        } else if (identifyType == 5) {
            result[0] = "animal_function_reward";
            result[1] = "animal_function_fullscreen";
        } else if (identifyType == 7) {
            result[0] = "ranging_function_reward";
            result[1] = "ranging_function_fullscreen";
        } else if (identifyType == 8) {
            result[0] = "view_results_reward";
            result[1] = "view_results_fullscreen";
        } else if (identifyType == 9) {
            result[0] = "changeface_result_reward";
            result[1] = "changeface_result_fullscreen";
        }else if (identifyType == 10) {
            result[0] = "animation_reward";
            result[1] = "animation_fullscreen";
        } else if (identifyType == 11) {
            result[0] = "measureTemp_reward";
            result[1] = "measureTemp_fullscreen";
        } else if (identifyType == 12) {
            result[0] = "begincount_reward";
            result[1] = "begincount_fullscreen";
        } else if (identifyType == 14) {
            result[0] = "thermalimage_reward";
            result[1] = "thermalimage_fullscreen";
        } else if (identifyType == 99) {
            result[0] = "export_reward";
            result[1] = "export_fullscreen";
        } else if (identifyType == 15) {
            result[0] = "AIdraw_reward";
            result[1] = "AIdraw_fullscreen";
        }

        return result;
    }


    /**
     * The holder class is initialised only when this is first called. The JVM runs class
     * initialisation once, even when several threads call at the same time, so there is exactly
     * one instance.
     */
    public static IdentifyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {

        private static IdentifyManager instance = new IdentifyManager();

        /**
         * 返回单例对象
         */
        public static IdentifyManager getInstance() {
            return instance;
        }
    }


    /**
     * Runs after a successful scan. It only acts when the user is logged in and openQrCodeScan has
     * set isFirstUse. It then stores the current time and clears the flag, so the stamp is written
     * once for each time the flag is set.
     */
    private void markFirstUse() {
        if (AccountManager.getInstance().isLoggedIn()) {

            if (MMKV.defaultMMKV().decodeBool("isFirstUse", false)) {
                MMKV.defaultMMKV().encode("firstUseTime", System.currentTimeMillis());
                MMKV.defaultMMKV().encode("isFirstUse", false);
            }
        }

    }

    /**
     * Only types 2 to 6 have a guide key. Every other type gives null, which clearGuideFlag treats
     * as nothing to clear.
     */
    public String getGuideKey(int identifyType) {
        String guideKey = null;
        if (identifyType == 2) {
            guideKey = "IDENTIFY_WORD_GUIDE_KEY";
        } else if (identifyType == 4) {
            guideKey = "IDENTIFY_PLANT_GUIDE_KEY";
        } else if (identifyType == 5) {
            guideKey = "IDENTIFY_ANIMAL_GUIDE_KEY";
        } else if (identifyType == 3) {
            guideKey = "IDENTIFY_FRUIT_GUIDE_KEY";
        } else if (identifyType == 6) {
            guideKey = "IDENTIFY_CAR_GUIDE_KEY";
        }
        return guideKey;
    }

    // 100：身份证，101：银行卡，每天最多 10 次
    public boolean hasFreeQuota(int identifyType) {
        // Starts at the limit, so any type other than 100 (ID card) or 101 (bank card) returns
        // false.
        int useTimes = 10;
        if (100 == identifyType) {
            // The current time is the default, so a missing stamp counts as today. A stored stamp
            // from another day resets the stamp to -1 and the day's counter to 0.
            long firstUseTime = MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            if (!TimeUtils.isToday(firstUseTime)) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 0);
            }
            // A missing counter reads as 0. The method only reads the counter and never raises it.
            // For example, a count of 9 returns true and a count of 10 returns false.
            useTimes = MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE");

        } else if (101 == identifyType) {
            long firstUseTime = MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            if (!TimeUtils.isToday(firstUseTime)) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", -1);
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 0);
            }
            useTimes = MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE");
        }


        return useTimes < 10;
    }


    /**
     * Logs a usage event under the type-8 function name, skipping it when that name is empty, then
     * opens body-part selection.
     */
    public void openUseFunctionPage(Context context) {
        String name = getFunctionName(context, 8);
        if (!StringUtils.isEmpty(name)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", name).send();
        }

        context.startActivity(new Intent(context, BodyPartSelectActivity.class));
    }

    /**
     * Stores false under the type's guide key. Types without a key are left untouched.
     * identifyImage calls this before every request.
     */
    public void clearGuideFlag(int identifyType) {
        String guideKey = getGuideKey(identifyType);
        if (!StringUtils.isEmpty(guideKey)) {
            MMKV.defaultMMKV().encode(guideKey, false);
        }
    }

    /**
     * Measuring needs both an accelerometer and a magnetic-field sensor. A missing sensor service,
     * or either sensor missing, gives false.
     */
    public boolean hasSensors(Context context) {

        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (magneticSensor == null || accelerometerSensor == null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. Devices without the
     * sensors get a toast instead.
     */
    public void startMeasureActivity(Context context, boolean isGroundMode) {
        if (hasSensors(context)) {
            Intent intent = new Intent(context, MeasureActivity.class);
            intent.putExtra("isGroundMode", isGroundMode);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtils.showShort(context.getResources().getString(R.string.pub_identify_senor_error_message));
        }
    }

    /**
     * A null context is ignored and nothing opens.
     */
    public void openFeaturePage(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, CountIdentifyActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * typeIds may be null, as when called from openIdentifyPage. After starting the list screen,
     * it posts an EventBus event so that any subscriber listening for that action can close the
     * count-limit screen.
     */
    public void openIdentifyListPage(Context context, int identifyType, int[] typeIds) {
        Intent intent = new Intent(context, IdentifyImageActivity.class);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        intent.putExtra("typeIds", typeIds);
        context.startActivity(intent);

        EventBus.getDefault().post(new ActionEvent("CLOSE_COUNT_LIMIT_ACTIVITY", null));
    }

    /**
     * -1 is the "no type" value, and for it nothing opens.
     */
    public void openIdentifyIfAllowed(Context context, int identifyType, int[] typeIds) {
        if (identifyType == -1) {
            return;
        }
        openIdentifyListPage(context, identifyType, typeIds);
    }



    public void openIdentifyPage(Context context, int identifyType) {
        openIdentifyListPage(context, identifyType, null);
    }

    /**
     * Only types 3, 4, 5, 6 and 13 have an endpoint. Reading and encoding the file happen on the
     * caller's thread, and only the token fetch and the post run on the IO thread.
     */
    public <T> void identifyImage(int identifyType, String filePath, final ResultParser<T> parser, final OcrCallback callback) {
        clearGuideFlag(identifyType);
        String scanUrl = null;
        if (identifyType == 4) {
            scanUrl = plantUrl;
        } else if (identifyType == 3) {
            scanUrl = ingredientUrl;
        } else if (identifyType == 5) {
            scanUrl = animalUrl;
        } else if (identifyType == 6) {
            scanUrl = carUrl;
        } else if (identifyType == 13) {//高级通用
            scanUrl = advancedGeneralUrl;
        }
        // An unknown type is reported at once, on the caller's thread, with code -1.
        if (StringUtils.isEmpty(scanUrl)) {
            if (callback != null) {
                callback.onError(new OcrError(-1, "未知请求类型"));
            }
            return;
        }
        try {
            // The file bytes are Base64-encoded and then URL-encoded. This is needed because the
            // image travels in a form body, where '+', '/' and '=' would otherwise be read as form
            // syntax.
            byte[] imgData = FileIoUtil.readFileToBytes(filePath);
            String imgStr = Base64Codec.encode(imgData);
            String imgParam = URLEncoder.encode(imgStr, "UTF-8");

            final StringBuilder params = new StringBuilder();
            params.append("image=" + imgParam);
            // The extra parameters depend on the type. Type 5 sends image, top_num=7 and
            // baike_num=7. Type 4 (plant) leaves out top_num. Type 3 (ingredient) leaves out
            // baike_num.
            if (identifyType != 4) {
                params.append("&top_num=" + 7);
            }
            if (identifyType != 3) {
                params.append("&baike_num=" + 7);
            }

            final String apiUrl = scanUrl;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // Image recognition uses token kind 2, while recognizeByUrl uses kind 1. The
                    // fetch may block, which is why it runs here on the IO thread.
                    String apiToken = AccessTokenManager.getInstance().getToken(2);
                    return HttpPoster.postUrlEncoded(apiUrl, apiToken, params.toString());
                }

                @Override
                public void onSuccess(final String resultData) {
                    // With a null parser, the response is dropped and no callback fires.
                    if (parser != null) {
                        try {
                            final Object result = parser.parse(resultData);
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        } catch (OcrError e) {
                            // 令牌失效或超限时重新获取
                            if (e.getError_code() == 100
                                    || e.getError_code() == 110
                                    || e.getError_code() == 111) {
                                // This only requests a new token. The current request is not
                                // retried, and the error still goes to the callback.
                                AccessTokenManager.getInstance().requestToken(2, null);
                            }
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (callback != null) {
                        // Network and token failures reach the callback as a null error, so
                        // callers must handle null.
                        callback.onError(null);
                    }
                }
            });
        } catch (final Exception ex) {
            // Failures while reading or encoding the file, such as a missing path, are also
            // reported as a null error.
            ex.printStackTrace();
            String errorMessage = "errorMessage--->" + ex.getMessage();
            if (callback != null) {
                callback.onError(null);
            }
        }

    }

    /**
     * The caller supplies the full form body. The parser is called without a null check, so it
     * must be given. Tokens here are kind 1.
     */
    public <T> void recognizeByUrl(final String url, final String params, final ResultParser<T> parser, final OcrCallback callback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String accessToken = AccessTokenManager.getInstance().getToken(1);
                    return HttpPoster.postUrlEncoded(url, accessToken, params);
                }

                @Override
                public void onSuccess(final String resultData) {
                    try {
                        final Object result = parser.parse(resultData);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }

                    } catch (OcrError e) {
                        // 令牌失效或超限时重新获取
                        if (e.getError_code() == 100
                                || e.getError_code() == 110
                                || e.getError_code() == 111) {
                            // Same refresh rule as in identifyImage, but for token kind 1. The
                            // failed call is not repeated.
                            AccessTokenManager.getInstance().requestToken(1, null);
                        }
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            String errorMessage = "errorMessage--->" + ex.getMessage();
            if (callback != null) {
                callback.onError(null);
            }
        }
    }

    /**
     * A logged-in user whose first-use stamp falls on today sees the tip screen instead of the
     * scanner. A missing stamp reads as 0, which is never today. That case instead sets
     * isFirstUse, so the next successful scan records the time. Logged-out users go straight to
     * the scanner.
     */
    public void openQrCodeScan(Activity activity, int identifyType) {
        if (AccountManager.getInstance().isLoggedIn()) {
            if (TimeUtils.isToday(MMKV.defaultMMKV().decodeLong("firstUseTime"))) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(activity, IdentifyTipActivity.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    activity.startActivity(intent);
                    return;
                }
            } else {
                QfqStatistics.create("scan_use_function").params("use_function_category", "二维码").params("use_function_desc", "fristFree").send();
                MMKV.defaultMMKV().encode("isFirstUse", true);
            }
        }
        startQrScan(activity, false);
    }

    /**
     * -1 always gives false. Any other type gives the config's on switch, which defaults to true
     * when no entry exists.
     */
    public boolean isFunctionOn(int identifyType) {
        boolean flag = false;
        if (identifyType != -1) {

            boolean[] settings = getFunctionFlags(identifyType, FunctionConfig.getInstance().getConfig());
            if (settings.length > 0) {
                flag = settings[0];
            } else {
                flag = true;
            }

        }
        return flag;

    }

    /**
     * Only the three listed keys map to names. Any other value, an empty type or a null context
     * gives null.
     */
    public String getHandName(Context context, String type) {
        String name = null;
        if (!StringUtils.isEmpty(type) && context != null) {
            switch (type) {
                case "RIGHT_HAND":
                    name = context.getResources().getString(R.string.pub_identify_right_hand);
                    break;
                case "LEFT_HAND":
                    name = context.getResources().getString(R.string.pub_identify_left_hand);
                    break;
                case "RIGHT_FOOT":
                    name = context.getResources().getString(R.string.pub_identify_right_foot);
                    break;
            }
        }
        return name;
    }

    /**
     * Names exist only for types 1 to 8. Other types, or a null context, give null, which makes
     * openUseFunctionPage skip its log event.
     */
    public String getFunctionName(Context context, int identifyType) {
        String name = null;
        if (context != null) {
            switch (identifyType) {
                case 6:
                    name = context.getResources().getString(R.string.pub_identify_car);
                    break;
                case 5:
                    name = context.getResources().getString(R.string.pub_identify_animal);
                    break;
                case 4:
                    name = context.getResources().getString(R.string.pub_identify_plant);
                    break;
                case 3:
                    name = context.getResources().getString(R.string.pub_identify_fruit);
                    break;
                case 2:
                    name = context.getResources().getString(R.string.pub_identify_word);
                    break;
                case 1:
                    name = context.getResources().getString(R.string.pub_identify_qr_code);
                    break;
                case 7:
                    name = context.getResources().getString(R.string.pub_identify_ranging);
                    break;
                case 8:
                    name = context.getResources().getString(R.string.pub_identify_X_ray);
                    break;
            }
        }
        return name;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the fullscreen flag from getFunctionFlags. It is false whenever the config lacks an
     * entry for the type.
     */
    public boolean isFullscreenAd(int identifyType) {
        boolean result = false;
        boolean[] settings = getFunctionFlags(identifyType, FunctionConfig.getInstance().getConfig());
        if (settings.length == 2) {
            result = settings[1];
        }

        return result;
    }

    /**
     * Loads a reward video only when both placement keys exist. For unmapped types the method
     * returns quietly and adCallback is never invoked. The reward key and the fullscreen key are
     * passed as the dialog's title info, in that order.
     */
    public void showAdDialog(int identifyType, Activity activity, AdCallback.ResponseCallback adCallback) {
        if (activity == null) {
            return;
        }
        String[] result =getAdPlacementPair(identifyType);
        boolean isReady = true;
        for (String id : result) {
            if (StringUtils.isEmpty(id)) {
                isReady = false;
            }
        }
        if (isReady) {
            DialogConfig dialogConfig = new DialogConfig(activity);
            dialogConfig.setTitleInfo(result[0], result[1]);
            AccountManager.getAdPlatform().loadRewardVideo(dialogConfig, adCallback);
        }

    }

    //进入测量模式选择
    public void showMeasureSelectMode(FragmentActivity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        if (measureDialog == null) {
            measureDialog = new GroundModeDialog();
        }

        // Showing on a destroyed fragment manager is skipped, and the isAdded check stops the
        // shared dialog from being added a second time.
        if (!activity.getSupportFragmentManager().isDestroyed() && !measureDialog.isAdded()) {
            measureDialog.show(activity.getSupportFragmentManager(), "measureSelectMode");
        }
    }

    /**
     * The scan config is built before the null-activity check. With a null activity, the method
     * returns without starting a scan. openMode picks which screen receives the decoded text.
     */
    public void startQrScan(final Activity activity, boolean openMode) {
        final MNScanConfig config = new MNScanConfig.Builder()
                .ᰙ(true)
                //请将二维码/条形码对准方框
                .䂅("请将二维码/条形码对准方框")
                .ᅍ(15)
                .㫜("#ffffff")
                .ἧ(false)
                .㹶();

        if (activity == null) {
            return;
        }

        QrScanLauncher.startScan(activity, config, new ScanCallback() {
            @Override
            public void onResult(int type, Intent data) {
                // 0：成功，1：出错
                if (type == 0) {
                    if (data != null) {
                        //二维码结果
                        ArrayList<String> results = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                        if (results != null && results.size() > 0) {
                            // The first-use stamp is written before any result screen opens.
                            markFirstUse();
                            //只处理第一条结果
                            for (String result : results) {
                                String errorMessage = "result--->" + result;
                                Intent intent = null;
                                // Both branches pass the raw decoded text under the same extra
                                // key. Only the QrCodeResultActivity branch logs a statistics
                                // event.
                                if (openMode) {
                                    intent = new Intent(activity, ScanResultActivity.class);
                                    intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", result);
                                    activity.startActivity(intent);
                                } else {

                                    QfqStatistics.create("scan_use_function").params("use_function_category", "二维码").params("use_function_desc", "showResult").send();
                                    intent = new Intent(activity, QrCodeResultActivity.class);
                                    intent.putExtra("IDENTIFY_QR_CODE_RESULT_DATA", result);

                                    activity.startActivity(intent);
                                }

                                return;
                            }

                        } else {
                            ToastUtils.showShort("未识别到任何内容");
                        }
                    }
                } else if (type == 1) {
                    if (data != null) {
                        // The scanner's error text is shown only when it is non-empty. A missing
                        // intent or empty text shows nothing.
                        String errorMessage = data.getStringExtra("INTENT_KEY_RESULT_ERROR");

                        if (!StringUtils.isEmpty(errorMessage)) {
                            ToastUtils.showShort(errorMessage);
                        }
                    }

                }
            }
        });

    }

    /**
     * Splits on commas and skips empty pieces, so "4,,5" gives {4, 5}. Integer.parseInt does not
     * trim, so " 5" or "4,a" throws, the catch swallows it, and the whole result is null. Null or
     * empty input also gives null.
     */
    public int[] parseIntArray(String source) {

        int[] result = null;

        try {
            if (!StringUtils.isEmpty(source)) {
                String[] strings = source.split(",");
                List<Integer> list = new ArrayList<>();
                if (strings != null) {
                    for (String str : strings) {
                        if (!StringUtils.isEmpty(str)) {
                            list.add(Integer.parseInt(str));
                        }
                    }
                }
                // When no number was parsed, for example from ",,", the method returns null rather
                // than an empty array.
                if (list.size() > 0) {
                    result = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        result[i] = list.get(i);
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return result;
    }
}
