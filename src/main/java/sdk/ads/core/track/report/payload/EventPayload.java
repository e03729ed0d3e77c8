/*
 * Builds an event report. It starts from AnalyticsHelper's preset properties, adds the platform
 * name and current ad id, and merges any sensorData keys not already present. It then stores those
 * properties as a JSON string in jsObj next to the event name. The finally block always passes
 * jsObj to DeviceReporter.buildShortPayload. setEventName and setSensorData must be called before
 * toJsonObj to be included.
 */
package sdk.ads.core.track.report.payload;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;

import app.reward2.AnalyticsHelper;

import codec.StringDecoder;

import app.util5.DeviceReporter;
import app.util5.JsonUtils;

public class EventPayload extends BasePayload {

	private JSONObject sensorData; // 自定义事件属性
	private String eventName;

	// 将 appendJson 中 json 尚未包含的键合并进 json
	private JSONObject writeToJson(JSONObject json, JSONObject appendJson) {
		// A null appendJson leaves json unchanged. json is modified in place and also returned.
		// After a JSONException, keys copied before the failure stay.
		if (appendJson != null) {
			try {
				checkpoint();
				Iterator<String> it = appendJson.keys();
				while (it.hasNext()) {
					String key = it.next();
					Object value = appendJson.opt(key);
					checkpoint();
					if (!json.has(key)) {
						json.put(key, value);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return json;
			}
			checkpoint();
		}
		return json;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
		checkpoint();
	}

	public void setSensorData(JSONObject sensorData) {
		this.sensorData = sensorData;
		checkpoint();
	}

	@Override
	public JSONObject toJsonObj() {
		try {
			JSONObject json = AnalyticsHelper.getPresetProperties2();
			checkpoint();

			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getPlatformName());
			String currentAdId = AdManager2.getInstance().getCurrentAdId();
			// A blank or null ad id becomes "" so its key is always present.
			json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(currentAdId) ? "" : currentAdId);

			// Preset properties, platform name and ad id are added first, so sensorData cannot
			// override them.
			writeToJson(json, sensorData);

			checkpoint();

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
			// If eventName was never set, it is null and this key is left out.
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
			checkpoint();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DeviceReporter.buildShortPayload(jsObj);
		}

		return jsObj;
	}

	public static boolean checkpoint() {
		return true;
	}
}
