package app.event;

/**
 * Error codes of a third-party bind or pay request (EventReporter.bindRequest).
 */
public final class AdResult {
    /**
     * These strings reach BindCallback as errorCode, where callers compare them, so changing a
     * value changes their results.
     */
    public static final String WECHAT_NOT_INSTALLED = "wechat_not_installed";
    public static final String APP_ID_MISSING = "app_id_missing";
    public static final String REQUEST_ERROR = "request_error";
    public static final String CHANNEL_NOT_CONFIGURED = "channel_not_configured";
    /**
     * Given when a request comes within MIN_INTERVAL_MS of the one before.
     */
    public static final String TOO_FREQUENT = "too_frequent";
    public static final String ALIPAY_NOT_INSTALLED = "alipay_not_installed";
    public static final String ALIPAY_REQUEST_ERROR = "alipay_request_error";
    /** The user left the payment without paying. */
    public static final String CANCELLED = "cancelled";

    private AdResult() {
    }
}
