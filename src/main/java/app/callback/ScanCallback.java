package app.callback;

import android.content.Intent;

/**
 * The answer of a QR/barcode scan: type 0 with the decoded texts in data's
 * "INTENT_KEY_RESULT_SUCCESS" list, type 1 with the reason in "INTENT_KEY_RESULT_ERROR".
 */
public interface ScanCallback {
    /**
     * Read the success list only when type is 0, and the error extra otherwise.
     */
    void onResult(int type, Intent data);
}
