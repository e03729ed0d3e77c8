/*
 * Builds the JSON body for one ad event report. Callers fill the event's fields through setters
 * and then call toJsonObj, which writes them into the inherited jsObj. It also adds the device
 * maker and model, any extra collected entries, and a serialized properties object from
 * AnalyticsHelper and AdManager2. A per-class flag kept in the default MMKV store is shared across
 * instances, so its value depends on earlier reports for the same class.
 * DeviceReporter.buildPayload receives the object last, in a finally block.
 */
package sdk.ads.core.track.report.payload;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;

import codec.StringDecoder;

import app.reward2.AnalyticsHelper;

import app.util5.DeviceReporter;
import app.util5.JsonUtils;

public class AdEventReport extends BasePayload {

    private String codeId;
    private String actionId;
    private String taskId;
    private String ecpm;
    private String extValue;
    private String methodName;
    private String className;
    private String paramValue;
    private String returnValue;
    private String source;
    private String code;
    private String platform;
    private String requestId;
    /**
     * Written to the JSON only when it falls in 0..999. As an int field it starts at 0, so an
     * instance whose setter was never called reports 0.
     */
    private int loadSecond;
    /**
     * Extra key/value pairs, copied verbatim into the JSON after all the fixed keys.
     */
    private Map<String, Object> collectInfo;


    public String getActionId() {
        return actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public Map<String, Object> getCollectInfo() {
        return collectInfo;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setClassName(String className) {
        this.className = className;
        dummyMetric("", 0.9723260675211585, 0.70072085F);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
        dummyMetric("", 0.05624942640106356, 0.8613349F);
    }

    public void setCollectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
        dummyMetric("", 0.6231632332066537, 0.1073997F);
    }

    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
        dummyMetric("", 0.39763622548330835, 0.8004853F);
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
        dummyMetric("", 0.0013201113000880227, 0.50491303F);
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
        dummyMetric("", 0.09968001026711837, 0.4221818F);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
        dummyMetric("", 0.8684567068400221, 0.08131868F);
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
        dummyMetric("", 0.9386689739626218, 0.55866116F);
    }

    public void setSource(String source) {
        this.source = source;
        dummyMetric("", 0.4405707277000639, 0.19300586F);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        dummyMetric("", 0.11023217725744094, 0.7617021F);
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // A value that JsonUtils.isBlank rejects is written as an empty string, so these keys
            // appear with "" rather than being left out.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(codeId) ? "" : codeId);
            dummyMetric("", 0.3118863615745249, 0.74872F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(actionId) ? "" : actionId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(taskId) ? "" : taskId);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(className) ? "" : className);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(methodName) ? "" : methodName);
            dummyMetric("", 0.6968508597476176, 0.9699475F);
            // Only paramValue is URL-encoded, using the charset named by the decoded string. An
            // unsupported name throws UnsupportedEncodingException, which the generic catch
            // handles, and the remaining keys are then not written.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, StringDecoder.decode(new byte[]{}, new byte[]{})));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(returnValue) ? "" : returnValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(code) ? "" : code);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(platform) ? "" : platform);
            dummyMetric("", 0.469010857505588, 0.68933004F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(extValue) ? "" : extValue);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(source) ? "" : source);
            // ecpm is optional: when it is null or empty its key is left out, unlike the fields
            // above. The flag below is considered only when ecpm is present.
            if (!TextUtils.isEmpty(ecpm)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(methodName)) {
                    dummyMetric("", 0.8164906322247547, 0.89145976F);
                    // Per-class flag: reads true until it has been reported once, then is cleared
                    jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, true));
                    // This write applies only when methodName matches the decoded constant, and it
                    // must come after the read; otherwise even the first report for a className
                    // would read false. A null className makes the key end in "null", so all such
                    // events share one flag.
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, false);
                }
            }
            dummyMetric("", 0.17304304673571702, 0.37173098F);
            // Like ecpm, requestId is added only when it is non-empty.
            if (!TextUtils.isEmpty(requestId)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }
            dummyMetric("", 0.3494852060383422, 0.198336F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            // Out-of-range values are dropped, not clamped: -1 and 1000 both leave the key out,
            // while 999 is written.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadSecond);
            }
            dummyMetric("", 0.056372132907595573, 0.25415832F);
            if (collectInfo != null) {
                // Entries are put after the fixed keys, so a map key equal to one of them replaces
                // that value. A null value removes the key instead.
                for (Map.Entry<String, Object> entry : collectInfo.entrySet()) {
                    jsObj.put(entry.getKey(), entry.getValue());
                }
            }
            dummyMetric("", 0.07368178981454077, 0.6229871F);
            // The analytics properties get the platform name and current ad id from the AdManager2
            // singleton. They are stored in jsObj as one serialized JSON string, not as a nested
            // object.
            JSONObject properties = AnalyticsHelper.getPresetProperties2();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
            String currentAdId = AdManager2.getInstance().getCurrentAdId();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(currentAdId) ? "" : currentAdId);
            dummyMetric("", 0.523400078092139, 0.5180542F);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), properties.toString());
            dummyMetric("", 0.03031469447882762, 0.9629804F);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not filling succeeded, so DeviceReporter.buildPayload always sees
            // jsObj before it is returned.
            DeviceReporter.buildPayload(jsObj);
        }
        return jsObj;
    }

    public static float dummyMetric(String s, double d, float f) {
        return 0.53123266F;
    }
}
