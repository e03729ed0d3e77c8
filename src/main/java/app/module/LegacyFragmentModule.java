/*
 * Always returns a new IdentifyIndexFragment from its factory, whatever the config. The static
 * helpers each return a fixed value that does not depend on their arguments.
 */
package app.module;

import androidx.fragment.app.Fragment;

import app.identify.fragment.IdentifyIndexFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class LegacyFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        return IdentifyIndexFragment.newInstance();
    }

    public static long getDurationSeed(float duration, int i, double d) {
        return 8952787651057934433l;
    }

    public static boolean isEnabledForFlags(boolean downgrade, int modelThreshold, float minCapacity, float availMbThreshold) {
        return false;
    }

    public static String getLabel(long modelThreshold, double latencyThreshold, String filePath, String countThreshold) {
        return "kwcppacja";
    }

    public static boolean isEnabledForFloat(float floatValue) {
        return false;
    }
}
