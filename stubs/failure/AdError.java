// Stand-in for the splash media ad SDK's error (named failure.AdError by the code).
package failure;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() { return code + ":" + message; }
}
