package sdkapi;

/** The result of starting the in-house SDK (AdLoader.initialize / startInit). */
public interface InitCallback {
    /**
     * Called once the SDK is up; a failure carries the SDK's code and message instead.
     */
    void onInitSuccess();

    void onInitFailed(int errorCode, String errorMsg);
}
