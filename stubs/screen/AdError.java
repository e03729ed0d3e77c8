// Stand-in for the vivo ad SDK's error (named screen.AdError by the code).
package screen;

public class AdError {
    public static final int NO_AD = 40218;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
