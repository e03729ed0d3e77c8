package remoteconfig;

import app.util3.RequestBuilder;

/** The SDK's feature switches, from the back end. */
public class FunctionConfigManager {
    /**
     * Built when the class loads; one instance.
     */
    private static final FunctionConfigManager INSTANCE = new FunctionConfigManager();

    public static FunctionConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(ConfigListener listener) {
        // The listener gets null when the request fails.
        RemoteConfigRequest.fetch(RequestBuilder.getRequest().setTag("config/function"), listener);
    }
}
