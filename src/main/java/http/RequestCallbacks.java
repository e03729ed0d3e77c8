package http;

import com.example.app.lib.core.error.FusionFailure;

/** The two ends of a queued request: its parsed answer, or the failure that stopped it. */
public final class RequestCallbacks {

    /**
     * Only holds the two listener interfaces, so no instance is ever made.
     */
    private RequestCallbacks() {
    }

    public interface SuccessListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(FusionFailure error);
    }
}
