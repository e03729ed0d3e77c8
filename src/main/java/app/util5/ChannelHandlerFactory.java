/*
 * Chooses an AdCallbacks for an ad slot. It returns null when ads are disabled or the slot has no
 * ad id. Otherwise it compares the slot's channel with decoded channel strings and builds the
 * matching presenter from the config, slot and activity. Callers must handle a null result.
 */
package app.util5;

import android.app.Activity;

import app.ads.FeedAdPresenter;
import app.ads.NativeAdAdapter;
import adcore.AdCallbacks;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import decoder.StringDecoder;

/**
 * 不同的渠道配置, 生成不同的广告展示方式
 */
public class ChannelHandlerFactory {
    public static AdCallbacks createHandler(AdSlot2 adSlot, AdSlot3 config, Activity activity) {
        if (!AppUtils2.isAdEnabled()) {
            return null;
        }
        stubInt(0.28491157F, 0.3730384F, 0.60905033F, 0.37261057F);
        if (AppUtils2.hasAdId(adSlot)) {
            stubInt(0.99593145F, 0.97013557F, 0.5563697F, 0.73022574F);
            // When no channel string matches, the method falls through to the final null.
            if (adSlot.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new FeedAdPresenter(config, adSlot, activity);
            } else if (adSlot.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                stubInt(0.99424446F, 0.23082405F, 0.661841F, 0.35180002F);
                return new NativeAdAdapter(config, adSlot, activity);
            }
        }
        stubInt(0.91644925F, 0.05850327F, 0.5248333F, 0.71811366F);
        return null;
    }

    /**
     * Returns one fixed value whatever its arguments are, and every call in this class discards
     * it.
     */
    public static int stubInt(float value, float unit, float max, float threshold) {
        return 1802389748;
    }
}
