package app.pay;

/**
 * Pay configuration names shared by the VIP screens.
 */
public class ConfigManager2 {

    /** The payment platforms, as the server's price options name them. */
    public static final class ChannelType {
        /**
         * These values must match the price options' platform names exactly, because EventReporter
         * compares them as plain strings.
         */
        public static final String WECHAT = "wechat";
        public static final String ALIPAY = "alipay";

        private ChannelType() {
        }
    }
}
