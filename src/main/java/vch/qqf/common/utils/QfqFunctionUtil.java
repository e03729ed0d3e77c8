package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击与节流工具：setClickEvent 让视图被点击时执行 action；
 * throttle 在同一 key 的间隔时间内只执行一次 action。
 */
public class QfqFunctionUtil {

    /**
     * Entries are never removed, so every key stays referenced for the life of the process.
     */
    private static final Map<Object, Long> LAST_RUN = new HashMap<>();

    public static void setClickEvent(View view, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (action != null) {
                action.run();
            }
        });
    }

    public static void throttle(Object key, Runnable action, long intervalMs) {
        // elapsedRealtime does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        synchronized (LAST_RUN) {
            Long last = LAST_RUN.get(key);
            // With an interval of 1000 ms, calls at 0, 400 and 1000 ms run only at 0 and 1000.
            if (last != null && now - last < intervalMs) {
                return;
            }
            LAST_RUN.put(key, now);
        }
        // The action runs outside the lock. A null action still records the time and blocks the
        // key.
        if (action != null) {
            action.run();
        }
    }
}
