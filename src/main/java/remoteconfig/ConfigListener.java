package remoteconfig;

/** The answer of a remote config request: the config as JSON text, or null when it could not be had. */
public interface ConfigListener {
    /**
     * Called once per request.
     */
    void onResponse(String data);
}
