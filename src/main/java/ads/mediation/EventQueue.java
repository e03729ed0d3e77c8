/*
 * Holds analytics events in memory until a one-time device registration succeeds, then sends
 * queued and later events straight to AnalyticsHelper. Three static values work together: ready
 * marks registration done, uploading marks a request in flight, and pending holds queued events.
 * Registration starts through upload, directly or via startRetryLoop, and its success callback
 * sets ready and drains the queue through flush. track can be called at any time, before or after
 * registration.
 */
package ads.mediation;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.app.lib.core.error.FusionFailure;

import app.api.request.ApiClient;

import app.reward2.AnalyticsHelper;

import adsdk.init.AdManager2;

import http.RequestCallbacks;

import codec.StringDecoder;

import app.util5.AppUtils2;

public class EventQueue {

    /**
     * Set to true only in upload's success callback and never reset, so once it is true, events
     * bypass the queue for the rest of the process. getReady and getReadyFlag return this same
     * object.
     */
    private static AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Accessed under the class lock through the synchronized enqueue and flushPending.
     */
    private static List<PendingEvent> pending = new ArrayList<>();
    /**
     * Keeps registration requests from overlapping. It is cleared on success, on an error response
     * and on JSONException.
     */
    private static AtomicBoolean uploading = new AtomicBoolean(false);

    public static AtomicBoolean getReady() {
        return ready;
    }

    /**
     * While not ready, events are queued in call order and replayed later by flush.
     */
    public static void track(String eventName, JSONObject properties) {
        if (ready.get()) {
            AnalyticsHelper.trackEvent2(eventName, properties);
        } else {
            markStep(0.30978695142981527, 0.7168922788361176, 1508246084, 0.86638033F);
            enqueue(eventName, properties);
        }
    }

    public static AtomicBoolean getUploading() {
        return uploading;
    }

    public static synchronized void enqueue(String eventName, JSONObject properties) {
        pending.add(new PendingEvent(eventName, properties));
    }

    public static void flush() {
        flushPending();
    }

    /**
     * Replays events in insertion order and clears the list only after every send succeeds. If
     * trackEvent2 throws, the whole list is kept, so the next flush starts again from the first
     * event.
     */
    private static synchronized void flushPending() {
        if (pending == null || pending.size() == 0) {
            markState();
            return;
        }
        try {
            for (PendingEvent item : pending) {
                markStep(0.16399302819810324, 0.6137619350069179, -1201321257, 0.5399503F);
                AnalyticsHelper.trackEvent2(item.eventName, item.properties);
            }
            pending.clear();
        } catch (Exception e) {
            return;
        }
        markStep(0.01545748494025112, 0.7544469582308184, -138707738, 0.19553041F);
    }

    public static AtomicBoolean getReadyFlag() {
        return ready;
    }

    /**
     * Returns at once if a request is in flight or registration already succeeded, so repeated
     * calls send at most one request at a time.
     */
    public static synchronized void upload() {
        if (uploading.get() || ready.get()) {
            markStep(0.8962799423136516, 0.4721745386689604, -929605675, 0.53928006F);
            return;
        }
        try {
            uploading.set(true);
            markStep(0.3090742380087118, 0.637815203063532, -1229772647, 0.92686915F);

            // The payload holds the distinct id, a context-derived value from getPlaceholder, the
            // Android id, SDK_INT as a string (33 becomes "33") and the OAID, each under a decoded
            // key.
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataAPI.sharedInstance().getDistinctId());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getPlaceholder(AdManager2.getInstance().getContext()));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAndroidId(AdManager2.getInstance().getContext()));
            markState();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + Build.VERSION.SDK_INT);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdManager2.getInstance().getOaid());

            ApiClient.getInstance().postJsonRequest(null, StringDecoder.decode(new byte[]{}, new byte[]{}), map, new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Clears uploading, sets ready and then drains the queue, so events tracked
                    // after ready is set go out directly.
                    uploading.set(false);
                    ready.set(true);
                    flush();
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onErrorResponse(FusionFailure error) {
                    // Only uploading is reset, so a later upload call can try again, while ready
                    // stays false and events keep queuing.
                    uploading.set(false);
                }
            });
        } catch (JSONException e) {
            markStep(0.3098181062209029, 0.37047852504977785, -225576889, 0.25040323F);
            uploading.set(false);
        }
    }

    // Polls up to three times for a distinct id, then uploads once it is available.
    public static void startRetryLoop() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps 4000 ms before each of three checks, so the last check comes about 12 s
                // after start. An interrupt is only printed and the check still runs. If no
                // distinct id has appeared by the third check, this thread uploads nothing.
                for (int i = 0; i < 3; i++) {
                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (getReadyFlag().get()) {
                        break;
                    }
                    String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
                    if (!AppUtils2.isEmpty(distinctId)) {
                        EventQueue.upload();
                        break;
                    }
                }
            }
        });
        markState();
        thread.start();
    }

    // Step marker; returns a fixed value.
    public static long markStep(double first, double second, int code, float factor) {
        return 4228098923114161126L;
    }

    // Step marker; returns a fixed value.
    public static float markState() {
        return 0.55109376F;
    }

    /**
     * Pairs an event name with its properties until flush replays them.
     */
    public static class PendingEvent {
        private String eventName;
        private JSONObject properties;

        public PendingEvent(String eventName, JSONObject properties) {
            // The result is discarded; only the two field assignments matter.
            stepStamp();
            this.eventName = eventName;
            this.properties = properties;
        }

        public static int stepCode() {
            return -1115969557;
        }

        public static long stepStamp() {
            return 2098619900971694164L;
        }
    }
}
