package callback;

/**
 * The ad SDK's callbacks. The outer type is the pending "first ad shown" callback of AdManager2 (it
 * names which platforms count); the nested types are what each ad request of the SDK answers through.
 */
public interface AdCallback {
    /**
     * Empty by default, so only callers that override it hear the end.
     */
    default void onFinish() {
    }

    /** The platform whose first shown ad this pending callback waits for. */
    default boolean isTargetPlatform(String platform) {
        // Defaults to false, so a pending callback that overrides nothing matches no platform.
        return false;
    }

    /**
     * Takes the platforms as one string and answers false unless overridden.
     */
    default boolean isPlatformEnabled(String platforms) {
        return false;
    }

    /** A reward video: onResponse(true, code) once watched, onResponse(false, null) when it failed. */
    default void onResponse(boolean success, String codeId) {
    }

    default void onRewardVerify() {
    }

    default void onVideoShow(String codeId) {
    }

    default void onVideoSkip() {
    }

    default void onAdVideoBarClick() {
    }

    /** A web page's ad: closed, rewarded (the answer and whether the video was skipped), failed. */
    default void onClose() {
    }

    default void onSuccess(String data, boolean skipped) {
    }

    default void onFailure() {
    }

    /** A reward video's callback (the outer events). */
    interface RewardAdListener extends ResponseCallback {
    }

    /** What a screen's reward video tells besides its answer: shown, and the reward verified or not. */
    interface Event {
        default void onAdShow() {
        }

        void onRewardResult(boolean verify);
    }

    /** A reward video's answer only. */
    interface RewardVideoCallback {
        /**
         * Declares the same signature as ResponseCallback.onResponse, so RewardVideoListener needs
         * only one implementation of it.
         */
        void onResponse(boolean success, String codeId);
    }

    /**
     * Both parents declare onResponse(boolean, String), so one method serves both.
     */
    interface RewardVideoListener extends RewardVideoCallback, ResponseCallback {
    }

    /** A reward video shown before a feature (its answer, its show). */
    interface VideoCallback extends ResponseCallback {
    }

    interface RewardListener extends ResponseCallback {
    }

    /** An interstitial ad shown from a screen. */
    interface InteractionAdListener {
        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        default void onSkip() {
        }

        default void onError(int code, String message) {
        }

        default void onLoadStatus(boolean loaded) {
        }

        default void onResponse(boolean success, String codeId) {
        }
    }

    interface InteractionCallback {
        void onStatus(boolean shown);
    }

    interface AdEventListener {
        /**
         * One answer for the whole request: whether it succeeded.
         */
        void onResult(boolean success);
    }

    /** A feed or content ad shown in a container. */
    interface ListenerCallback {
        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        /** The ad failed; goes to onAdError. */
        default void onError(int code, String message) {
            // Implementers need to override only onAdError, because both error routes end there.
            onAdError(code, message);
        }

        default void onAdError(int code, String message) {
        }
    }

    /** A feed ad of a view (same events as ListenerCallback). */
    interface FeedAdListener extends ListenerCallback {
    }

    /** A banner ad. */
    interface BannerCallback {
        /**
         * Banner implementers must handle show and error; click, close and dismiss default to
         * nothing.
         */
        void onAdShow();

        void onError(int code, String message);

        default void onAdClicked() {
        }

        default void onAdClose() {
        }

        default void onAdDismiss() {
        }
    }

    /** A video ad: onResponse(true, code) once watched, onResponse(false, null) when it failed. */
    interface ResponseCallback {
        /**
         * The only required method; every other event has an empty default.
         */
        void onResponse(boolean success, String codeId);

        default void onVideoShow(String codeId) {
        }

        default void onAdVideoBarClick() {
        }

        default void onVideoSkip() {
        }

        default void onRewardVerify() {
        }
    }

    /** The video ad of a banner view's click; also told when the banner shows or hides. */
    interface Listener extends ResponseCallback {
        /** Callers that only watch the banner's visibility need not answer the video. */
        @Override
        default void onResponse(boolean success, String codeId) {
        }

        default void onVisible(boolean visible) {
        }
    }

    /** An interaction (interstitial) ad. */
    interface ActionCallback {
        /**
         * The only required method of an interaction ad; the other events default to nothing.
         */
        void onResponse(boolean success, String codeId);

        default void onAdShow() {
        }

        default void onAdClicked() {
        }

        default void onError(int code, String message) {
        }

        default void onSkip() {
        }

        default void onFinish(boolean success) {
        }
    }

    /** A self-rendered feed ad: the network's ad object is handed to onAdShow for binding. */
    interface FeedCallback {
        <T> void onAdShow(T ad);

        void onError(int code, String message);

        /**
         * An overload with the interaction type and button text, separate from the generic
         * onAdShow(T).
         */
        default void onAdShow(int interactionType, String buttonText) {
        }

        default void onDislike() {
        }
    }

    /** A self-rendered feed ad of a view, which also tells its clicks. */
    interface FeedListener extends FeedCallback {
        default void onAdClicked() {
        }
    }

    /** A native ad of a dialog (same events as FeedListener). */
    interface NativeAdListener extends FeedListener {
    }

    /** The splash ad of an ad id: shown (package, ad id, type), then its countdown. */
    interface InfoCallback {
        /**
         * Required; the countdown through onProgress is optional.
         */
        void onSuccess(String pkg, String adId, String adType);

        default void onProgress(int delay) {
        }
    }
}
