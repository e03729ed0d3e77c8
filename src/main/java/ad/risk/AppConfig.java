package ad.risk;

/** The ad SDK's risk control: whether a device may be shown ads. */
public interface AppConfig {
    /**
     * True means this device is not to be shown ads.
     */
    boolean isRisky();
}
