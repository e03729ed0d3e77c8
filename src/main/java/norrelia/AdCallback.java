/*
 * Abstract callback for ad configuration; subclasses implement onConfigReady. isTargetPosition
 * reads AdManager2's config model and returns false when it is absent. Otherwise it requires
 * position type 0 and adTag equal to the string StringDecoder.decode yields for its byte arrays.
 * matchesDefault makes only that string comparison, and the static helpers return fixed values.
 */
package norrelia;

import adsdk.init.AdManager2;
import codec.StringDecoder;
import app.ad.sdk.config.model.SdkModels;

/**
 * Ad configuration callback
 */
public abstract class AdCallback {
    public abstract void onConfigReady();

    public boolean isTargetPosition(String adTag) {
        SdkModels.AdConfigModel model = AdManager2.getInstance().getConfigModel();
        if (model == null) {
            return false;
        }
        isSupportedType(-868284846);
        if (model.getAdPositionType() == 0 && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adTag)) {
            return true;
        }
        return false;
    }

    public boolean matchesDefault(String adTag) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adTag);
    }

    public static boolean isValidSlot(String tag, long timeStamp) {
        return true;
    }

    public static String buildSlotLabel(boolean flag, int first, int second) {
        return "";
    }

    public static boolean isSupportedType(int i) {
        return false;
    }

    public static long computeExpiry(boolean b, int i) {
        return -2172954598532918918L;
    }

}
