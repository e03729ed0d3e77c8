/*
 * Fills the inherited jsObj with device and app values and returns it. The values are a
 * placeholder from AppUtils2, the SDK level, the package name, the screen height and width, the
 * manufacturer and model, and a value read from ConfigStore. In every case the finally block hands
 * jsObj to DeviceReporter.buildShortPayload before it is returned.
 */
package sdk.ads.core.track.report.payload;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.init.AdManager2;

import codec.StringDecoder;

import app.util5.AppUtils2;
import app.util5.ConfigStore;
import app.util5.DeviceReporter;
import app.util5.DisplayUtil;

/**
 * 设备硬件信息数据包，用于上报设备硬件信息。
 */
public class DeviceHardwarePayload extends BasePayload {

	private String mac;
	private String screenwidth;
	private String screenheight;
	private String model;
	private String brand;
	private String packagename;
	private String osversion;


	@Override
	public JSONObject toJsonObj(){
		// Any exception stops filling at the failing put. The finally block still passes the
		// partial jsObj to buildShortPayload, and the method returns it instead of throwing.
		try {
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getPlaceholder(AdManager2.getInstance().getContext()));
			tick(2909695081202101624L, 6401384441293688555L);

			// Concatenating with "" stores numbers as strings, so API level 30 becomes "30".
			// Screen sizes below are stored the same way.
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + Build.VERSION.SDK_INT);
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  AdManager2.getInstance().getContext().getPackageName());
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DisplayUtil.getScreenHeight(AdManager2.getInstance().getContext()));
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + DisplayUtil.getScreenWidth(AdManager2.getInstance().getContext()));
			tick(-7213151096805565365L, 6763891012519576448L);

			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
			markHardware();
			// The trailing 0 is passed to ConfigStore.get as a default, alongside a separately
			// decoded key.
			jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigStore.get(AdManager2.getInstance().getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
			markHardware();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DeviceReporter.buildShortPayload(jsObj);
		}

		return jsObj;
	}

	public static double markHardware() {
		return 0.13006116209823226d;
	}

	public static int tick(long flag, long id) {
		return -1713179204;
	}
}
