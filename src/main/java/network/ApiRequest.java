package network;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import http.AdDismissListener;
import http.HistoryRecord;
import http.RequestCallbacks;

/** A request whose answer is a JSON object; its body is the given JSON or text. */
public class ApiRequest extends AdDismissListener.QueuedRequest<JSONObject> {
    private final String body;
    private final RequestCallbacks.SuccessListener<JSONObject> listener;

    /** GET without a body, POST with one. */
    public ApiRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener,
                      RequestCallbacks.ErrorListener errorListener) {
        // A null body means GET; any body, even an empty object, means POST.
        this(body == null ? GET : POST, url, body == null ? null : body.toString(), listener, errorListener);
    }

    public ApiRequest(int method, String url, String body, RequestCallbacks.SuccessListener<JSONObject> listener,
                      RequestCallbacks.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    protected byte[] getBody() {
        // UTF-8, to match the charset named in the content type.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String getBodyContentType() {
        // Declared JSON even when the other constructor is given plain text.
        return "application/json; charset=utf-8";
    }

    @Override
    protected JSONObject parse(HistoryRecord record) throws Exception {
        // An answer that is not a JSON object throws JSONException here.
        return new JSONObject(new String(record.data, StandardCharsets.UTF_8));
    }

    @Override
    protected boolean isBlocking() {
        // Blocking only when a ResultFuture waits on this request.
        return listener instanceof ResultFuture;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            // With no listener the answer is dropped.
            listener.onResponse(response);
        }
    }
}
