package app.pay;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The payment platforms this app can pay with and the server's channel code of each: a pay record
 * names its channel by code, and a price option's platform that has no code here can't be paid.
 */
public class EventReporter {
    /**
     * This instance is created eagerly, and its channel list is fixed once the constructor has
     * run.
     */
    private static final EventReporter INSTANCE = new EventReporter();

    private final List<ChannelInfo> channelInfos = new ArrayList<>();

    private EventReporter() {
        // Codes 1 and 2 are what a pay record names as its channel. List order is lookup order.
        channelInfos.add(new ChannelInfo(ConfigManager2.ChannelType.WECHAT, 1));
        channelInfos.add(new ChannelInfo(ConfigManager2.ChannelType.ALIPAY, 2));
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** The channel code of a platform, or null when the app can't pay with it. */
    public Integer findChannel(String platform) {
        for (ChannelInfo info : channelInfos) {
            // No entry has a null platform, so a null or unknown platform falls through to null.
            if (TextUtils.equals(info.getPlatform(), platform)) {
                return info.getCode();
            }
        }
        return null;
    }

    public List<ChannelInfo> getChannelInfos() {
        // A read-only view of the live list: callers cannot add or remove channels through it.
        return Collections.unmodifiableList(channelInfos);
    }

    /** One payment platform and its channel code. */
    public static final class ChannelInfo {
        private final String platform;
        private final int code;

        ChannelInfo(String platform, int code) {
            this.platform = platform;
            this.code = code;
        }

        public String getPlatform() {
            return platform;
        }

        public int getCode() {
            return code;
        }
    }
}
