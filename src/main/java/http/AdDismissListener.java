package http;

import android.os.Handler;
import android.os.Looper;

import com.example.app.lib.core.error.FusionFailure;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import network.EventReporter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The request queue (network.EventReporter.newQueue makes it): each added request goes out on
 * OkHttp's threads and its answer or failure is delivered on the main thread.
 */
public class AdDismissListener {

    /** One request of the queue: method, url, body, and how its answer is parsed and delivered. */
    public abstract static class QueuedRequest<T> {
        /**
         * Any method value other than POST or PUT is sent as GET.
         */
        public static final int GET = 0;
        public static final int POST = 1;
        public static final int PUT = 2;

        private final int method;
        private final String url;
        private final RequestCallbacks.ErrorListener errorListener;

        protected QueuedRequest(int method, String url, RequestCallbacks.ErrorListener errorListener) {
            this.method = method;
            this.url = url;
            this.errorListener = errorListener;
        }

        public int getMethod() {
            return method;
        }

        public String getUrl() {
            return url;
        }

        /** The body sent with POST and PUT, or null. */
        protected byte[] getBody() {
            // For POST and PUT, a null body is sent as an empty body.
            return null;
        }

        protected String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }

        /** Turns the answer into the delivered value; throws when it can't. */
        protected abstract T parse(HistoryRecord record) throws Exception;

        protected abstract void deliverResponse(T response);

        /** True when a caller blocks on the answer (a ResultFuture): it is then handed on at once. */
        protected boolean isBlocking() {
            return false;
        }

        /**
         * With no error listener, the failure is dropped silently.
         */
        public void deliverError(FusionFailure error) {
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
        }
    }

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdDismissListener() {
        // Each connect and read is limited to 15 seconds. Every queue builds its own client.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public <T> QueuedRequest<T> add(final QueuedRequest<T> request) {
        final Request call;
        try {
            call = buildCall(request);
        } catch (IllegalArgumentException e) {
            deliver(request, () -> request.deliverError(new FusionFailure(e.getMessage(), e)));
            return request;
        }
        client.newCall(call).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                deliver(request, () -> request.deliverError(new FusionFailure(e.toString(), e)));
            }

            @Override
            public void onResponse(okhttp3.Call c, Response response) {
                final HistoryRecord record;
                try {
                    // A failure while reading the reply is treated as a network failure.
                    record = EventReporter.toRecord(response);
                } catch (IOException e) {
                    deliver(request, () -> request.deliverError(new FusionFailure(e.toString(), e)));
                    return;
                }
                // Any status outside 200 to 299, for example 304 or 404, becomes an error that
                // carries the record.
                if (record.statusCode < 200 || record.statusCode > 299) {
                    deliver(request, () -> request.deliverError(new FusionFailure(record)));
                    return;
                }
                try {
                    // parse runs on OkHttp's thread, and only deliverResponse is moved to the main
                    // thread. Parsing must therefore not touch views.
                    final T parsed = request.parse(record);
                    deliver(request, () -> request.deliverResponse(parsed));
                } catch (Exception e) {
                    deliver(request, () -> request.deliverError(new FusionFailure(e.toString(), e)));
                }
            }
        });
        // Returns at once; the answer or the error comes later.
        return request;
    }

    private void deliver(QueuedRequest<?> request, Runnable delivery) {
        if (request.isBlocking()) {
            delivery.run();
        } else {
            mainHandler.post(delivery);
        }
    }

    private static Request buildCall(QueuedRequest<?> request) {
        String url = app.config.ServerSetting.host(request.getUrl());
        Request.Builder builder = new Request.Builder().url(url);
        byte[] body = request.getBody();
        // MediaType.parse gives null for an unparsable type, and the body is then sent without a
        // content type.
        MediaType type = MediaType.parse(request.getBodyContentType());
        switch (request.getMethod()) {
            case QueuedRequest.POST:
                builder.post(RequestBody.create(type, body == null ? new byte[0] : body));
                break;
            case QueuedRequest.PUT:
                builder.put(RequestBody.create(type, body == null ? new byte[0] : body));
                break;
            default:
                builder.get();
        }
        return builder.build();
    }
}
