package app.coupon;

import android.os.CountDownTimer;

import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VIP page's coupon countdown: counts the given milliseconds down, telling the listeners the
 * time left as "mm:ss:SS" every tick; stopping it keeps the time left and the moment of stopping
 * (MMKV couponRemainTime, couponCurrentTime) so that the page can resume it later.
 */
public class CouponTimer {
    /**
     * 50 ms ticks let the hundredths field change visibly.
     */
    private static final long TICK_MS = 50;
    private static final CouponTimer INSTANCE = new CouponTimer();

    /**
     * A copy-on-write list, so a listener can remove itself while the listeners are being told.
     */
    private final List<TokenProvider> listeners = new CopyOnWriteArrayList<>();
    private CountDownTimer timer;
    private long remainTime;

    private CouponTimer() {
    }

    public static CouponTimer getInstance() {
        return INSTANCE;
    }

    public void addListener(TokenProvider listener) {
        // Duplicates by equals are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TokenProvider listener) {
        listeners.remove(listener);
    }

    public void startTimer(long millis) {
        // Cancels any running countdown first, so two timers never dispatch together.
        cancel();
        remainTime = millis;
        // Listeners get the full time at once, before the first tick.
        dispatch(millis);
        timer = new CountDownTimer(millis, TICK_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainTime = millisUntilFinished;
                dispatch(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                remainTime = 0;
                dispatch(0);
            }
        };
        timer.start();
    }

    public void stopTimer() {
        // Nothing is saved if no countdown was started or it is already stopped.
        if (timer == null) {
            return;
        }
        cancel();
        // Stored as an int, which holds up to 2^31-1 ms (about 24.8 days). After onFinish the
        // timer field is still set, so stopping then saves 0.
        MMKV.defaultMMKV().encode("couponRemainTime", (int) remainTime);
        MMKV.defaultMMKV().encode("couponCurrentTime", System.currentTimeMillis());
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void dispatch(long millis) {
        // Example: 125430 ms gives "02:05:43". Minutes do not wrap, so 6000000 ms gives
        // "100:00:00".
        String token = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                millis / 60000, millis / 1000 % 60, millis % 1000 / 10);
        for (TokenProvider listener : listeners) {
            listener.onTokenChanged(token);
        }
    }
}
