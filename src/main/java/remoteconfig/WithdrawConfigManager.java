package remoteconfig;

import app.util3.RequestBuilder;

/** The SDK's withdraw options, from the back end. */
public class WithdrawConfigManager {
    /**
     * Built when the class loads; one instance.
     */
    private static final WithdrawConfigManager INSTANCE = new WithdrawConfigManager();

    public static WithdrawConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(ConfigListener listener) {
        // The listener gets null when the request fails.
        RemoteConfigRequest.fetch(RequestBuilder.getRequest().setTag("config/withdraw"), listener);
    }
}
