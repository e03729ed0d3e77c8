package adsdk.mediation.core.api.model;

/** Whether an ad of a code is cached and ready, and its price (ecpm) when it is. */
public class AdResult {
    private final boolean cached;
    private final String ecpm;

    public AdResult(boolean cached, String ecpm) {
        this.cached = cached;
        this.ecpm = ecpm;
    }

    public boolean isSuccess() {
        return cached;
    }

    public String getEcpm() {
        return ecpm;
    }
}
