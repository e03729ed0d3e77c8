/*
 * Shows the thermal-image guide screen until it is first opened, tracked by an MMKV flag that
 * defaults to true and is cleared when the guide launches.
 */
package app.ai;

import android.content.Context;
import android.content.Intent;

import com.tencent.mmkv.MMKV;

import scan.thermal.ThermalImageActivity;

public class ThermalGuideManager {

    private static class InstanceHolder {
        private static ThermalGuideManager instance = new ThermalGuideManager();
    }

    public static ThermalGuideManager getInstance() {
        return InstanceHolder.instance;
    }

    private ThermalGuideManager() {
    }

    public boolean shouldShowGuide() {
        return MMKV.defaultMMKV().decodeBool("SHOW_THERMAL_IMAGE_GUIDE", true);
    }

    public void showGuide(Context context, boolean needLoadInterAd) {
        if (context == null) return;
        // The flag is cleared before launching, while a null context returns earlier without
        // clearing it.
        MMKV.defaultMMKV().encode("SHOW_THERMAL_IMAGE_GUIDE", false);
        Intent intent = new Intent(context, ThermalImageActivity.class);
        intent.putExtra("needLoadInterAd", needLoadInterAd);
        context.startActivity(intent);
    }
}
