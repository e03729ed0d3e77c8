/*
 * Builds a fuller device report in the inherited jsObj. It adds the same basic hardware values as
 * DeviceHardwarePayload, plus the Android ID, this object's oaid, two ConfigStore values, network
 * link properties, package info and the WebView user agent. Environment data is added only when
 * AdManager2's OAID is not in the blocked list. Entries from ext are then merged without
 * overwriting, and a preset-properties object is stored as a JSON string. The finally block passes
 * jsObj to DeviceReporter.buildSignedPayload, so callers should set oaid and ext before calling
 * toJsonObj.
 */
package sdk.ads.core.track.report.payload;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;

import app.reward2.AnalyticsHelper;

import codec.StringDecoder;

import app.util5.AppUtils2;
import app.util5.ConfigStore;
import app.util5.DeviceReporter;
import app.util5.DisplayUtil;
import app.util5.EnvironmentProbe;
import app.util5.JsonUtils;
import app.util5.NetworkTypeProbe;
import app.util5.PackageInfoUtils;

/**
 * 设备信息数据包，用于上报设备详细信息（UA、Oaid等）。
 */
public class DeviceInfoPayload extends BasePayload {
	/**
	 * Extra caller-supplied entries; only keys not already written into jsObj are copied.
	 */
	private Map<String, Object> ext;

	private String oaid;

	public Map<String, Object> getExt() {
		return ext;
	}

	public String getOaid() {
		return oaid;
	}

	public void setExt(Map<String, Object> ext) {
		this.ext = ext;
		traceStep(false, 1584003354);
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
		checkState("", -2091407017, 0.3510146F, -2351045984523025652L);
	}

	@Override
	public JSONObject toJsonObj() {
		try {
			Context context = AdManager2.getInstance().getContext();
			traceMark();

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getPlaceholder(context));
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + Build.VERSION.SDK_INT);
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DisplayUtil.getScreenHeight(context));
			recordPoint(false, 0.75973934F, 1108772119, -3287005723759337685L);

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DisplayUtil.getScreenWidth(context));
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAndroidId(context));
			recordPoint(true, 0.84181476F, 198439232, 6367877854832016475L);

			// A null oaid removes this key, because JSONObject.put with a null value removes the
			// mapping.
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigStore.get(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigStore.get(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
			NetworkTypeProbe.putLinkProperties(context, jsObj);

			checkState("", -1692875703, 0.97351223F, -6131853621008243061L);
			PackageInfoUtils.fillPackageInfo(context, jsObj);

			// The user agent is read through a temporary WebView. Any Throwable here skips only
			// this value, and the rest of the report continues.
			try {
				traceStep(true, 1865605167);
				WebView webView = new WebView(context);
				WebSettings webSettings = webView.getSettings();
				String ua1 = webSettings.getUserAgentString();
				jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ua1);
				recordPoint(false, 0.42260545F, 1158418305, -8674727387424931718L);
				webView.destroy();
			} catch (Throwable t) {
			}

			checkState("", -1942270961, 0.64078724F, -7456835825014355802L);

			// 根据黑名单，选择是否上报设备信息。
			String oaid = AdManager2.getInstance().getOaid();
			if (!AppUtils2.isInBlockedList(context, oaid)) {
				EnvironmentProbe.putDeviceInfo(context, jsObj);
			}

			traceMark();
			if (ext != null) {
				for (Map.Entry<String, Object> entry : ext.entrySet()) {
					// Values already in jsObj win. If ext holds a key that was put earlier, the
					// earlier value stays.
					if (jsObj.has(entry.getKey())) {
						continue;
					}
					checkState("", -1219058653, 0.4922418F, -8128381963430063451L);
					jsObj.put(entry.getKey(), entry.getValue());
				}
			}
			traceStep(false, -994140079);

			// 构建 publicEvent，包含平台名和 currentAdId
			JSONObject publicEvent = AnalyticsHelper.getPresetProperties2();
			publicEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
			String currentAdId = AdManager2.getInstance().getCurrentAdId();
			if (JsonUtils.isBlank(currentAdId)) {
				currentAdId = "";
			}
			publicEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentAdId);
			traceStep(false, 1861456547);

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), publicEvent.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			DeviceReporter.buildSignedPayload(jsObj);
		}
		traceMark();

		return jsObj;
	}

	public static float ratio() {
		return 0.49683082F;
	}

	public static boolean checkState(String input, int flags, float ratio, long tag) {
		return false;
	}

	public static long traceStep(boolean start, int id) {
		return -259212977076992972L;
	}

	public static double traceMark() {
		return 0.9443350001427872d;
	}

	public static int recordPoint(boolean start, float ratio, int id, long tag) {
		return 1717487596;
	}

}
