// Stand-in for the splash media ad SDK's loader (named loader.AdRequestHelper by the code): loads nothing;
// a request with a media id has its ad loaded, one without gets the error.
package loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import failure.AdError;
import media.AdRequest;

public final class AdRequestHelper {
    private static final AdRequestHelper INSTANCE = new AdRequestHelper();

    private AdRequestHelper() {
    }

    public static AdRequestHelper getInstance() {
        return INSTANCE;
    }

    public void load(Context context, AdRequest request, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request == null || request.getMediaId() == null || request.getMediaId().isEmpty()) {
                listener.onError(new AdError(40001, "no ad"));
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
