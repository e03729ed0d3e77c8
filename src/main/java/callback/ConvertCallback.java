package callback;

/**
 * The answer of a file-convert request (app.ai.ApiClient): its result, or an error code and
 * message.
 */
public interface ConvertCallback<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}
