package sdk.ad.core.api.error;

/** The ad SDK's error codes, each with its message, by ad format. */
public enum AdErrorCode {
    /**
     * The first two digits name the format (10 splash, 11 banner, 12 feed, 13 interstitial, 14
     * reward video); a last digit of 9 is that format's unknown error.
     */
    SPLASH_LOAD_ERROR(10001, "splash ad failed to load"),
    SPLASH_RENDER_ERROR(10002, "splash ad failed to render"),
    SPLASH_CONTAINER_INVISIBLE(10003, "splash container is not visible"),
    SPLASH_UNKNOWN_ERROR(10009, "splash ad unknown error"),
    BANNER_LOAD_ERROR(11001, "banner ad failed to load"),
    BANNER_EMPTY_AD(11002, "no banner ad"),
    BANNER_RENDER_FAILED(11003, "banner ad failed to render"),
    FEED_LOAD_ERROR(12001, "feed ad failed to load"),
    FEED_EMPTY_AD(12002, "no feed ad"),
    FEED_RENDER_FAILED(12003, "feed ad failed to render"),
    FEED_TYPE_ERROR(12004, "feed ad of an unsupported type"),
    FEED_UNKNOWN_ERROR(12009, "feed ad unknown error"),
    INTERACTION_LOAD_ERROR(13001, "interstitial ad failed to load"),
    INTERACTION_NOT_READY(13002, "interstitial ad not ready"),
    INTERACTION_UNKNOWN_ERROR(13009, "interstitial ad unknown error"),
    REWARD_VIDEO_LOAD_ERROR(14001, "reward video failed to load"),
    REWARD_VIDEO_NOT_READY(14002, "reward video not ready"),
    REWARD_VIDEO_SHOW_ERROR(14003, "reward video failed to show"),
    REWARD_VIDEO_UNKNOWN_ERROR(14009, "reward video unknown error");

    private final int errorCode;
    private final String message;

    /**
     * Each code pairs with one fixed message.
     */
    AdErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
