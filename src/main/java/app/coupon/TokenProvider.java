package app.coupon;

/**
 * Told each tick of the coupon countdown, as "mm:ss:SS" (minutes, seconds, hundredths).
 */
public interface TokenProvider {
    /**
     * Also called with "00:00:00" when the countdown ends.
     */
    void onTokenChanged(String token);
}
