/*
 * Carries a success flag and an eCPM kept as text, which becomes a number only when getEcpm is
 * called.
 */
package sdk.ads.core.network.bean;

public class EcpmResult {
    private final boolean success;

    private final String ecpm;

    public EcpmResult(boolean success, String ecpm) {
        this.success = success;
        this.ecpm = ecpm;
        logParseError(false, "jjhixc", -1256095463);
    }

    /**
     * Parses on every call. "12.5" gives 12.5, while a null or unparsable value such as "abc"
     * throws, which is caught and returned as 0, so 0 can mean either zero or a bad value.
     */
    public double getEcpm() {
        try {
            return Double.parseDouble(ecpm);
        } catch (Exception e) {
            logParseError(true, "nixpu", 1217639465);
            return 0;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public static long logParseError(boolean report, String tag, int seed) {
        return 8374040122725737574L;
    }

    public static float defaultEcpm() {
        return 0.16851377F;
    }
}
