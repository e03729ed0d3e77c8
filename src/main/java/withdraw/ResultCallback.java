package withdraw;

/** The answer of a withdraw request: whether it succeeded, the server's code and message. */
public interface ResultCallback {
    void onResult(boolean isSuccess, int code, String msg);
}
