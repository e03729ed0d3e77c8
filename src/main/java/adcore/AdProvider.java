package adcore;

import android.app.Activity;

/**
 * Opens an ad page of a type (1 = ad detail, 2 = an ad given by its data) and tells when the user
 * closed it or it failed.
 */
public interface AdProvider {

    interface Callback {
        void onDialogClose();

        void onAdError(String message);
    }

    /**
     * Type 1 opens the ad detail; type 2 opens an ad built from data.
     */
    void requestAd(Activity activity, int type, String data, Callback callback);

    void release();
}
