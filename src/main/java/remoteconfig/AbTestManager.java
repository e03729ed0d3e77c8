package remoteconfig;

import app.util3.RequestBuilder;

/** The SDK's A/B test values of a config version, from the back end. */
public class AbTestManager {
    public void requestConfig(int version, ConfigListener listener) {
        // The version travels as the "version" parameter.
        RemoteConfigRequest.fetch(RequestBuilder.getRequest().setTag("config/abtest").addParam("version", version), listener);
    }
}
