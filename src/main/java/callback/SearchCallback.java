package callback;

import app.client.base.exception.ApiError;

/**
 * The answer of a signed cloud request (app.ai.AdLoader.executeRequest): the parsed result, or the
 * service's error.
 */
public interface SearchCallback<T> {
    void onSuccess(T result);

    /**
     * Called instead of onSuccess, with the service's error.
     */
    void onError(ApiError error);
}
