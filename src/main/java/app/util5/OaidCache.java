package app.util5;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

/**
 * The device's OAID (advertising id). No OAID provider runs here, so the id is the one kept from an
 * earlier read, else none ("").
 */
public class OaidCache {
    private static final String KEY = "ad_oaid";

    /** A read OAID. */
    public interface Callback {
        void onOaid(String oaid);
    }

    private String oaid;

    public void requestOaid(Application application, Callback callback) {
        // A missing key gives "", never null.
        oaid = MMKV.defaultMMKV().decodeString(KEY, "");
        // The callback always runs later on the main thread, even when this method is called from
        // it.
        new Handler(Looper.getMainLooper()).post(() -> callback.onOaid(oaid));
    }

    public String getOaid() {
        // Null until requestOaid has run.
        return oaid;
    }
}
