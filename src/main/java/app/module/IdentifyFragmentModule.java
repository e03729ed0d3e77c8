/*
 * Picks the fragment for an identify entry from the inherited config. A numeric "style" and a
 * "typeIds" string are read from the config's ext map, and the style is limited to 2 through 6.
 * The config name then decides whether the type ids go into a static field of IdentifyManager and
 * whether an AI or a function fragment is returned. The get* helpers return fixed values whatever
 * their arguments.
 */
package app.module;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;

import app.ai.IdentifyManager;

import app.identify.fragment.IdentifyAiFragment;
import app.identify.fragment.IdentifyFunctionFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class IdentifyFragmentModule extends QfqFragmentModule {

    /**
     * Without a config, this returns IdentifyFunctionFragment with style 2 and null type ids.
     */
    @Override
    public Fragment createFragment() {
        getIdentifyRatio(true, "vdqx", 6087408734817508542l);
        int style = 2;
        String strTypeIds = null;
        if (config != null) {
            if (config.getExt() != null) {
                getIdentifyCode(true, 0.412638438239747, 0.0032613873f, false);
                // Ext values are used only when they are strings, and any other type leaves the
                // defaults in place.
                Object styleObj = config.getExt().get("style");
                Object typeIdsObj = config.getExt().get("typeIds");
                if (styleObj instanceof String) {
                    String strStyle = (String) styleObj;
                    if (!StringUtils.isEmpty(strStyle)) {
                        // A style of "4" becomes 4. A non-numeric string makes Integer.parseInt
                        // throw NumberFormatException, which is not caught here.
                        style = Integer.parseInt(strStyle);
                    }
                }
                getIdentifyCode(true, 0.1537537509514838, 0.97028416f, true);
                if (typeIdsObj instanceof String) {
                    strTypeIds = (String) typeIdsObj;
                }
            }
            getIdentifyRatio(false, "calc", -6953043798327817241l);
            // Styles outside 2 to 6 fall back to 2.
            if (style == 2 || style == 3 || style == 4 || style == 5 || style == 6) {
                getIdentifyRatio(false, "xeaj", 3941873438833450537l);
            } else {
                style = 2;
            }
            if ("QFQ_IDENTIFY".equals(config.getName())) {
                getIdentifyCode(true, 0.2502979916328094, 0.9400795f, true);
                // The parsed ids become IdentifyManager.defaultTypeIds, static state that outlives
                // this call. A null parse leaves the previous value.
                int[] arrTypeIds = IdentifyManager.getInstance().parseIntArray(strTypeIds);
                if (arrTypeIds != null) {
                    IdentifyManager.defaultTypeIds = arrTypeIds;
                }
            }
            getIdentifyCode(false, 0.0064086174707852495, 0.5902891f, false);
            // Only "QFQ_AI" gets IdentifyAiFragment. Every other name, including "QFQ_IDENTIFY",
            // ends at IdentifyFunctionFragment.
            if ("QFQ_AI".equals(config.getName())) {
                // For "QFQ_AI" the parsed ids go to cachedTypeIds instead, while the fragment
                // still receives the raw typeIds string.
                int[] arrTypeIds = IdentifyManager.getInstance().parseIntArray(strTypeIds);
                if (arrTypeIds != null) {
                    getIdentifyDelay(1216923385306368890l, 874688178, 0.09856981f, "vnquct");
                    IdentifyManager.cachedTypeIds = arrTypeIds;
                }
                return IdentifyAiFragment.newInstance(style, strTypeIds);
            }
        }
        return IdentifyFunctionFragment.newInstance(style, strTypeIds, false);
    }

    public static double getIdentifyRatio(boolean d, String latencyThreshold, long locationThreshold) {
        return 0.22827125447485386;
    }

    public static int getIdentifyCode(boolean enableThreshold, double delayThreshold, float availMbThreshold, boolean tempThreshold) {
        return 887651495;
    }

    public static String getIdentifyLabel(String speedThreshold, long bytesPerMs, int countThreshold, float positionThreshold) {
        return "chbf";
    }

    public static long getIdentifyDelay(long durationThreshold, int widthThreshold, float speedThreshold, String typeThreshold) {
        return -2265017267142379035l;
    }
}
