package request;

/**
 * The answer of a file-convert request (app.ai.ApiClient): its result, or an error code and
 * message.
 */
public interface RequestManager<T> {
    /**
     * The converted result; onError carries the failure instead.
     */
    void onSuccess(T result);

    void onError(int code, String message);
}
