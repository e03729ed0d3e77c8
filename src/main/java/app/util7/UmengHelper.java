/*
 * Wraps the Umeng SDK. initUmeng points its event and device-id reporting at fixed endpoints, then
 * pre-initialises and initialises it as a phone device. isUmengAvailable probes the classpath by
 * class name, and getUmengZid returns the Umeng device id.
 */
package app.util7;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.umzid.ZIDManager;

public class UmengHelper {
    public static void initUmeng(Context context, String appKey, String channel) {
        // 设置友盟数据上报域名
        UMConfigure.setDomain("https://events.analytics.example");
        // 设置umzid上报接口环境
        ZIDManager.configureDomain(context, "https://devices.analytics.example");
        UMConfigure.preInit(context, appKey, channel);
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static boolean isUmengAvailable() {
        boolean availability = false;

        try {
            // The result is true only when both class lookups succeed; a missing class is caught
            // and leaves it false.
            Class<?> spClazz = Class.forName("com.umeng.commonsdk.UMConfigure");
            Class<?> utlClazz = Class.forName("");
            if (spClazz != null && utlClazz != null)
                availability = true;
        } catch (ClassNotFoundException e) {
        }

        return availability;
    }

    public static String getUmengZid(Context context) {
        return UMConfigure.getUmengZID(context);
    }
}
