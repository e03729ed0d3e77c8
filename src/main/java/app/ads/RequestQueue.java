/*
 * Keeps one cache slot per key built from name, location and slot id, holding at most one loaded
 * ad and a FIFO of waiting tasks, and serves those tasks one at a time. submit and enqueue append
 * a task and call processNext, which either hands the cached ad to the head task or asks the
 * task's loader to load one, marking the entry busy so that two loads do not overlap. Each loader
 * callback clears busy, stores or rejects the result and calls processNext again, so the queue
 * drains through a chain of callbacks. The static isCached and getCached read the same map without
 * changing it.
 */
package app.ads;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adsdk.mediation.core.api.model.AdResult;

import app.text.StringDecoder;

import norrelia.AdHost;
import app.util5.AdEcpmHelper;
import app.util5.LogWriter;

public class RequestQueue<TAd, TListener> {

    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private final String key;
    /**
     * Set only by stop; it stops the reload that follows handing out a cached ad, but tasks that
     * find no cached ad still start their own loads.
     */
    private boolean stopped;

    /**
     * load reports through a Callback, deliver hands an already cached ad to a listener, and fail
     * reports an error to a listener that is not an AdHost.
     */
    public interface Loader2<TAd, TListener> {
        void load(Callback<TAd> callback);
        void deliver(TAd ad, TListener listener);
        void fail(int errorCode, String error, TListener listener);
    }

    public interface Callback<TAd> {
        void onResult(String name, TAd ad);
        void error(int code, String error);
    }

    /**
     * value is null while nothing is cached, timestamp records when value was stored (or when the
     * entry was made), busy is true while a load is in flight, and waiting holds tasks in arrival
     * order.
     */
    public static class CacheEntry<TAd> {
        private TAd value;
        private long timestamp;
        private boolean busy;
        private final LinkedList<Task> waiting;

        public CacheEntry(TAd ad, long timestamp) {
            value = ad;
            this.timestamp = timestamp;
            busy = false;
            waiting = new LinkedList<>();
        }

        public void setBusy(boolean b) {
            busy = b;
        }
    }

    /**
     * The listener is kept as Object, so processNext picks the AdHost path or the loader path by
     * an instanceof check.
     */
    public static class Task {

        private final Object listener;
        private final Loader2 loader;

        public Task(Loader2 loader, Object listener) {
            this.listener = listener;
            this.loader = loader;
        }
    }

    /**
     * Static, so every RequestQueue built with the same name, location and slot id shares one
     * entry and one waiting list.
     */
    private static Map<String, CacheEntry> entries;

    static {
        entries = new ConcurrentHashMap<>();
    }

    public RequestQueue(String name, int location, String slotId) {
        key = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), name, location, slotId);
        stopped = false;
        // The lock makes the check and put one step, so a second queue with the same key reuses
        // the existing entry instead of replacing it and losing its cached ad or waiting tasks.
        synchronized (entries) {
            if (!entries.containsKey(key)) {
                entries.put(key, new CacheEntry(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * True only for an ad younger than 2,997,000 ms (3,000,000 minus 3000); an ad stored 2,998,000
     * ms ago reads as not cached here, yet getEntry keeps it until 3,000,000 ms.
     */
    public static boolean isCached(String name, int location, String slotId) {
        String k = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), name, location, slotId);
        if (entries.containsKey(k)) {
            CacheEntry entry = entries.get(k);
            if (entry != null && entry.value != null) {
                if (!isExpired(entry.timestamp, 3000)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The key must already be in the map, which the constructor ensures; an ad older than
     * 3,000,000 ms is dropped here so the caller sees an empty slot and loads again.
     */
    private CacheEntry getEntry(String key) {

        CacheEntry entry = entries.get(key);
        synchronized (entry) {
            if (isStale(entry.timestamp)) {
                entry.value = null;
            }
            return entry;
        }
    }

    /**
     * Uses the same 2,997,000 ms freshness check as isCached; a fresh ad that is not a ValueHolder
     * still yields AdResult(false, null).
     */
    public static AdResult getCached(String name, int location, String slotId) {

        CacheEntry entry = null;
        String k = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), name, location, slotId);
        if (entries.containsKey(k)) {
            CacheEntry entry2 = entries.get(k);
            if (entry2 != null && entry2.value != null) {
                if (!isExpired(entry2.timestamp, 3000)) {
                    entry = entry2;
                }
            }
        }

        if (null != entry) {
            if (entry.value instanceof ValueHolder) {
                String ecpm = AdEcpmHelper.getBestEcpmString((ValueHolder<?>) entry.value);
                return new AdResult(true, ecpm);
            }
        }

        return new AdResult(false, null);
    }

    private void processNext() {

        CacheEntry entry = getEntry(key);
        LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
        // An empty queue ends the callback chain until the next submit or enqueue.
        if (entry.waiting.size() == 0) {
            LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
            return;
        }

        Task task = (Task) entry.waiting.removeFirst();

        if (entry.value != null) {
            // An AdHost is only told of success and does not take the ad, so it stays cached for a
            // later listener.
            if (task.listener instanceof AdHost) {
                LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
                ((AdHost) task.listener).onSuccess();
                processNext();
                return;
            } else {
                LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
                Object ad;
                synchronized (entry) {
                    // take the cached ad and clear it so it is handed out only once
                    ad = entry.value;
                    entry.value = null;
                }
                // The ad can be null here when another caller took it between the check above and
                // the lock.
                if (ad != null) {
                    task.loader.deliver(ad, task.listener);
                } else {
                    // nothing left to deliver: put the task back to the front
                    entry.waiting.addFirst(task);
                    return;
                }

                LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));

                // After stop, no reload is started and the loop moves straight on to the next
                // task.
                if (stopped) {
                    processNext();
                    return;
                }

                // preload the next ad into the cache
                entry.setBusy(true);
                task.loader.load(new Callback<TAd>() {

                    @Override
                    public void onResult(String provider, TAd loadedAd) {

                        entry.setBusy(false);

                        // This load only refills the cache, so an invalid result is dropped
                        // without telling any listener.
                        if (AdValidator.isInvalid(loadedAd)) {
                            LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {})));
                            processNext();
                            return;
                        }

                        entry.value = loadedAd;
                        entry.timestamp = System.currentTimeMillis();
                        LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
                        processNext();
                    }

                    @Override
                    public void error(int i, String error) {
                        entry.setBusy(false);
                        LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {}), error));
                        processNext();
                    }
                });
                return;
            }
        }

        // Checking and setting busy under one lock keeps two callers from both starting a load for
        // the same entry.
        synchronized (entry) {
            if (entry.busy) {
                // if somebody has started to load while processing here
                // put the task back to the front and process later
                entry.waiting.addFirst(task);

                LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
                return;
            }

            entry.setBusy(true);
        }

        LogWriter.log(TAG, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
        task.loader.load(new Callback<TAd>() {

            @Override
            public void onResult(String provider, TAd ad) {

                entry.setBusy(false);

                // An invalid ad is reported with code -1, to an AdHost through onError and to any
                // other listener through the loader's fail.
                if (AdValidator.isInvalid(ad)) {
                    String error = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (task.listener instanceof AdHost) {
                        ((AdHost) task.listener).onError(-1, error);
                    } else {
                        task.loader.fail(-1, error, task.listener);
                    }
                    LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), error);
                    processNext();
                    return;
                }

                // store the ad, put the task back to the front
                // and try next
                entry.value = ad;
                entry.timestamp = System.currentTimeMillis();

                // A non-AdHost task goes back to the front, so the next processNext finds the ad
                // cached and passes it through deliver in the cached-ad branch.
                if (task.listener instanceof AdHost) {
                    ((AdHost) task.listener).onSuccess();
                } else {
                    entry.waiting.addFirst(task);
                }

                LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {})));
                processNext();
            }

            @Override
            public void error(int i, String error) {
                // busy is cleared before the listener is told, so the processNext below can start
                // a load for the next task.
                entry.setBusy(false);
                if (task.listener instanceof AdHost) {
                    ((AdHost) task.listener).onError(i, error);
                } else {
                    task.loader.fail(i, error, task.listener);
                }
                error = String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), key, StringDecoder.decode(new byte[] {}, new byte[] {}), error);
                LogWriter.log(StringDecoder.decode(new byte[] {}, new byte[] {}), error);

                processNext();
            }
        });
    }

    // entries live 3000 seconds, shortened by the given number of milliseconds
    private static boolean isExpired(long timestamp, int reduction) {
        // 3000 * 1000 is 3,000,000 ms; with reduction 3000 an entry expires after 2,997,000 ms,
        // with reduction 0 after 3,000,000 ms.
        return System.currentTimeMillis() - timestamp > 3000 * 1000 - reduction;
    }

    private static boolean isStale(long timestamp) {
        return isExpired(timestamp, 0);
    }

    /**
     * Tasks added here get onSuccess once an ad is cached, without consuming that ad.
     */
    public void enqueue(Loader2<TAd, TListener> loader, AdHost host) {
        Task task = new Task(loader, host);

        CacheEntry entry = getEntry(key);
        entry.waiting.addLast(task);
        processNext();
    }

    /**
     * Affects only this instance's flag; other queues that share the same entry keep reloading.
     */
    public void stop() {
        stopped = true;
    }

    /**
     * The listener gets the ad itself through the loader's deliver, or an error through fail.
     */
    public void submit(Loader2<TAd, TListener> loader, TListener listener) {
        Task task = new Task(loader, listener);

        CacheEntry entry = getEntry(key);
        entry.waiting.addLast(task);
        processNext();
    }
}
