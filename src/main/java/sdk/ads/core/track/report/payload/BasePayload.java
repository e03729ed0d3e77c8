/*
 * Builds the JSON body that every report payload subclass fills. The constructor seeds the shared
 * jsObj with the default locale's country and language. Each subclass adds its own values to that
 * same object in toJsonObj and returns it. toGenernalJsonObj builds a separate object of SDK
 * settings read from AdManager2 (token, app id, channel name, app version name, platform name and
 * channel), plus the locale again.
 */
package sdk.ads.core.track.report.payload;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;

import codec.StringDecoder;

import app.util5.AppUtils2;
import app.util5.JsonUtils;

public abstract class BasePayload {

	/**
	 * Public and shared with subclasses, so a second toJsonObj call on the same instance writes
	 * into the same object and overwrites keys already present.
	 */
	public JSONObject jsObj;

	public BasePayload() {
		traceBlock("", true, false, true);

		jsObj = new JSONObject();
		try {
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
		} catch (Exception e) {
			// If a put throws, the constructor returns early; jsObj may be partly filled but is
			// never null.
			return;
		}
		traceBlock("", true, false, true);
	}

	private JSONObject toGenernalJsonObj() {
		JSONObject v = new JSONObject();
		try {
			// 为空的，做一层校验
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getToken2()) ? "" : AdManager2.getInstance().getToken2());
			traceCount(1098370300, true);

			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getAppIdString()) ? "" : AdManager2.getInstance().getAppIdString());
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdManager2.getInstance().getChannelName()) ? "" : AdManager2.getInstance().getChannelName());
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AppUtils2.getVersionName(AdManager2.getInstance().getContext())) ? "" : AppUtils2.getVersionName(AdManager2.getInstance().getContext()));
			// Platform name is put without the blank check, so a null here leaves its key out of
			// the result.
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !JsonUtils.isBlank(AdManager2.getInstance().getChannel()) ? AdManager2.getInstance().getChannel() : "");
			traceBlock("", true, true, false);

			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
			v.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
		} catch (JSONException e) {

		}
		// A JSONException stops filling at the failing put, and the object is returned with
		// whatever was added before it.
		traceCount(1392280774, true);
		return v;
	}


	public abstract JSONObject toJsonObj();

	public static double traceCount(int id, boolean flag) {
		return 0.4776708201562082d;
	}

	public static double traceBlock(String input, boolean flagA, boolean flagB, boolean flagC) {
		return 0.3748561715150178d;
	}

}
