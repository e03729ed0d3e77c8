package adcore;

import android.app.Activity;

/**
 * Shows a reward dialog of a given type with its content (JSON) and then its video; the callback
 * hears when the dialog closed or failed.
 */
public interface AdLoader2 {

    interface DialogCallback {
        void onDialogClose();

        /** The dialog's verify step answered for the request. */
        void onVerifyResult(String requestId, String result);
    }

    /**
     * type picks the dialog and content is its JSON. The callback hears the close and any verify
     * result.
     */
    void load(Activity activity, int type, String content, DialogCallback callback);

    void release();
}
