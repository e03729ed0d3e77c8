/*
 * Keeps a process-wide list of string-keyed callbacks and delivers a string result to them, either
 * at once or one second later on an Android Handler. register adds entries, dispatch hands a value
 * to the first entry whose key matches, and removeEntries drops entries, which scheduleRemoval
 * defers by one second. The list is a synchronized wrapper, and every method that walks it is also
 * synchronized on the manager. Callbacks run on the walking thread while that lock is held.
 */
package ads.mediation;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.StringDecoder;

public class CallbackManager {
    /**
     * Single eager instance returned by getInstance; the public constructor still allows separate
     * managers, each with its own list.
     */
    private static final CallbackManager instance = new CallbackManager();
    /**
     * Created lazily by scheduleRemoval, so it binds to the Looper of whichever thread first calls
     * that method, and every later removal runs on that same thread.
     */
    private DelayedHandler handler;

    private List<CallbackEntry> entries;

    /**
     * Used by scheduleRemoval only to post delayed Runnables; a posted Runnable is run directly by
     * the Handler and does not pass through handleMessage.
     */
    public static class DelayedHandler extends Handler {
        private DelayedHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            logEvent(2740228630079167371L, 0.5382319335910102d, true, 8525454179455288503L);
        }

        public DelayedHandler(DelayedHandler delayedHandler) {
            this();
        }

        public static void logEvent(long first, double value, boolean flag, long second) {
        }
    }

    public interface StringCallback {
        void onResult(String str);
    }

    public static float trace(double value, String tag, int code) {
        return 0.89358026F;
    }

    public CallbackManager() {
        trace(0.08769354587563505d, "", 1158383905);
        this.entries = Collections.synchronizedList(new ArrayList<>());
    }

    public static CallbackManager getInstance() {
        return instance;
    }

    /**
     * Returns at once and runs removeEntries(key) 1000 ms later on the lazily created handler's
     * thread.
     */
    public synchronized void scheduleRemoval(final String key) {
        trace(0.3067599944560895d, "", -1828326445);
        if (this.handler == null) {
            this.handler = new DelayedHandler(null);
        }
        trace(0.7246690783378039d, "", 1881377780);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CallbackManager.this.removeEntries(key);
                ratio("", "", "");
            }

            public static double ratio(String first, String second, String third) {
                return 0.20256504897607552d;
            }
        }, 1000L);
    }

    /**
     * A new Handler is built on the calling thread each time, so this must run on a thread with a
     * Looper or the Handler constructor throws; dispatch(key, val) then runs there after 1000 ms.
     */
    public void scheduleCallback(final String key, final String val) {
        Handler handler = new Handler();
        trace(0.48460448681010304d, "", 2082399712);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CallbackManager.this.dispatch(key, val);
                slot(0.9493113517557804d, 0.2563607f);
            }

            public static double weight(String first, long stamp, String second) {
                return 0.6317486575442028d;
            }

            public static int offset() {
                return -854541717;
            }

            public static boolean flag(long stamp, float value) {
                return false;
            }

            public static int slot(double value, float scale) {
                return -1687409683;
            }
        }, 1000L);
    }

    /**
     * Removes every entry whose key equals the argument, not just the first; a null key matches
     * nothing because equals(null) is false.
     */
    public synchronized void removeEntries(String key) {
        Iterator<CallbackEntry> iter = this.entries.iterator();
        while (true) {
            trace(0.5075257509908755d, "", -1883617289);
            if (iter.hasNext()) {
                if (iter.next().getKey().equals(key)) {
                    trace(0.8057827953460558d, "", -1018122069);
                    iter.remove();
                }
            } else {
                trace(0.7342492723023205d, "", 931807473);
                return;
            }
        }
    }

    /**
     * Null or empty keys and null callbacks are dropped silently. Duplicate keys are kept in
     * insertion order, which matters because dispatch stops at the first match.
     */
    public synchronized void register(String key, StringCallback callback) {
        if (key != null) {
            if (!key.equals("") && callback != null) {
                trace(0.21890125505551028d, "", 444590914);
                this.entries.add(new CallbackEntry(key, callback));
            }
        }
    }

    /**
     * Delivers val to the first entry with an equal key and returns right away, leaving the entry
     * registered; later duplicates are not called. Because it returns straight after the callback,
     * the callback may register entries without breaking this iteration.
     */
    public synchronized void dispatch(String key, String val) {
        Iterator<CallbackEntry> iter = this.entries.iterator();
        while (true) {
            trace(0.6909890175128008d, "", 1989590839);
            if (iter.hasNext()) {
                CallbackEntry e = iter.next();
                if (e.getKey().equals(key)) {
                    e.getCallback().onResult(val);
                    return;
                }
                trace(0.2339645049566641d, "", 1465198361);
            } else {
                return;
            }
        }
    }

    /**
     * Calls onResult(null) on every entry whose key starts with the decoded prefix and keeps them
     * all. Iteration continues after each callback, so a callback that registers or removes
     * entries would make the next iterator step throw ConcurrentModificationException.
     */
    public synchronized void notifyPrefixMatches() {
        Iterator<CallbackEntry> iter = this.entries.iterator();
        while (true) {
            trace(0.8368167843369995d, "", 379181862);
            if (iter.hasNext()) {
                CallbackEntry e = iter.next();
                if (e.getKey().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    e.getCallback().onResult(null);
                }
            } else {
                trace(0.5639914876992627d, "", 1645663020);
                return;
            }
        }
    }

    /**
     * Non-static inner class, so each entry holds a reference to the manager that created it; its
     * key is what removeEntries, dispatch and notifyPrefixMatches compare against.
     */
    public class CallbackEntry {
        private StringCallback callback;
        private String key;

        public CallbackEntry(String key, StringCallback callback) {
            probe("", true, 0.47868598F, 7943237415423062553L);
            this.key = key;
            this.callback = callback;
        }

        public void setCallback(StringCallback callback) {
            this.callback = callback;
            probe("", true, 0.797892F, -2004061962855357556L);
        }

        public String getKey() {
            return this.key;
        }

        public StringCallback getCallback() {
            return this.callback;
        }

        public void setKey(String key) {
            this.key = key;
            tick(0.6150869F, -1905092400);
        }

        public static void sample(float first, float second, long stamp) {
        }

        public static void tick(float value, int code) {
        }

        public static boolean probe(String tag, boolean flag, float value, long stamp) {
            return false;
        }
    }
}
