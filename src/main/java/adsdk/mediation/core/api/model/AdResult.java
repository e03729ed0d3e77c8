package adsdk.mediation.core.api.model;

/** Whether an ad of a code is cached and ready, and its price (ecpm) when it is. */
public class AdResult {
    private final boolean cached;
    private final String ecpm;

    public AdResult(boolean cached, String ecpm) {
        this.cached = cached;
        this.ecpm = ecpm;
    }

    /**
     * True whenever the ad is cached, even if the price is null.
     */
    public boolean isSuccess() {
        return cached;
    }

    /** The price, 0 when none is known. */
    public double getEcpm() {
        // A null or unparsable price reads as 0, so 0 can mean the price is unknown.
        try {
            return ecpm == null ? 0 : Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
