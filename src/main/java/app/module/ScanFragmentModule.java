/*
 * Maps the config name to one of six tool or audit fragments. It returns null for a missing
 * config, an empty name or any other name. "QFQ_DAILY_TOOL" yields IdentifyToolsFragment, while
 * "QFQ_DAILY_TOOL_2" yields DailyToolFragment. The static helpers return fixed values whatever
 * their arguments.
 */
package app.module;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;

import app.identify.fragment.IdentifyFragment;
import app.plant.identify.audit.PlantIdentifyFragment;
import app.tool.identify.IdentifyToolFragment;
import app.tool.identify.DailyToolFragment;
import app.tool.identify.IdentifyToolsFragment;
import app.tool.identify.DailyToolFragment2;

import vch.qqf.common.module.QfqFragmentModule;

public class ScanFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        Fragment fragment = null;
        // This check must come before the switch. StringUtils.isEmpty also covers a null name, and
        // a switch on a null String would throw NullPointerException.
        if (getConfig() == null || StringUtils.isEmpty(getConfig().getName())) {
            return fragment;
        }
        switch (getConfig().getName()) {
            case "QFQ_SCAN_AUDIT":
                getScanLabel(0.37709928f, 211695094605100850l, 1032421038, 0.003533125f);
                fragment = IdentifyFragment.newInstance();
                break;
            case "QFQ_IDENTIFY_AUDIT":
                fragment = PlantIdentifyFragment.newInstance();
                break;
            case "QFQ_DAILY_TOOL":
                fragment = IdentifyToolsFragment.newInstance();
                break;
            case "QFQ_DAILY_TOOL_2":
                fragment = DailyToolFragment.newInstance();
                break;
            case "QFQ_DAILY_TOOL_3":
                getScanLabel(0.2792639f, -4622160760308823594l, 2105401461, 0.77420145f);
                fragment = DailyToolFragment2.newInstance();
                break;
            case "QFQ_MEASURE_TOOL":
                getScanCode(false, true);
                fragment = IdentifyToolFragment.newInstance();
                break;
            // An unrecognized name leaves fragment null, so the result is null here as well.
            default:
                break;
        }
        return fragment;
    }

    public static String getScanLabel(float positionThreshold, long actualThreshold, int delayThreshold, float timestampThreshold) {
        return "vja";
    }

    public static int getScanCode(boolean d, boolean locationThreshold) {
        return 1885953890;
    }

    public static long getScanDelay(boolean downgrade) {
        return -7609281535711822424l;
    }
}
