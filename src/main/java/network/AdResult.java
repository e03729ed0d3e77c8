package network;

import java.nio.charset.StandardCharsets;

import http.AdDismissListener;
import http.HistoryRecord;
import http.RequestCallbacks;

/** A GET whose answer is delivered as text. */
public class AdResult extends AdDismissListener.QueuedRequest<String> {
    private final RequestCallbacks.SuccessListener<String> listener;

    public AdResult(String url, RequestCallbacks.SuccessListener<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parse(HistoryRecord record) {
        // The body is always read as UTF-8, whatever charset the answer names.
        return new String(record.data, StandardCharsets.UTF_8);
    }

    @Override
    protected boolean isBlocking() {
        // Blocking only when a ResultFuture waits on this request.
        return listener instanceof ResultFuture;
    }

    @Override
    protected void deliverResponse(String response) {
        // With no listener the answer is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
