package app.scan;

import android.app.Activity;

import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import app.callback.ScanCallback;

/**
 * Opens the QR/barcode scanner with the given settings and hands its answer to the callback: type 0
 * with the texts under "INTENT_KEY_RESULT_SUCCESS", 1 with "INTENT_KEY_RESULT_ERROR", 2 cancelled.
 */
public final class QrScanLauncher {

    private QrScanLauncher() {
    }

    public static void startScan(Activity activity, MNScanConfig config, ScanCallback callback) {
        // The scanner's answer goes straight through: resultCode 0 success, 1 error, 2 cancelled,
        // with data holding the texts under the class doc's keys.
        MNScanManager.startScan(activity, config, (resultCode, data) -> {
            // A null callback is allowed; the scan still opens and its answer is dropped.
            if (callback != null) {
                callback.onResult(resultCode, data);
            }
        });
    }
}
