package network;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import http.AdDismissListener;
import http.HistoryRecord;

import okhttp3.Response;

/** Makes the request queue, and turns an OkHttp answer into the record the requests parse. */
public final class EventReporter {

    private EventReporter() {
    }

    public static AdDismissListener newQueue(Context context) {
        // The context is not used; each call makes a new queue.
        return new AdDismissListener();
    }

    public static HistoryRecord toRecord(Response response) throws IOException {
        long start = response.sentRequestAtMillis();
        // A missing body becomes an empty array, so parsers never get null data; bytes() reads the
        // body through.
        byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            // A header sent more than once keeps only its last value.
            headers.put(name, response.header(name));
        }
        // Milliseconds from sending to receiving: sent at 1000 and received at 1250 gives 250.
        return new HistoryRecord(response.code(), data, headers, response.receivedResponseAtMillis() - start);
    }
}
