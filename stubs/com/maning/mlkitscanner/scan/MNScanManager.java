/*
 * Stand-in for com.maning.mlkitscanner.scan.MNScanManager (MNMLKitScanner, not served): starts the
 * scan screen and hands its answer to the caller's listener — resultCode 0 with the decoded texts
 * under INTENT_KEY_RESULT_SUCCESS, 1 with the reason under INTENT_KEY_RESULT_ERROR, 2 cancelled.
 */
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;

import com.maning.mlkitscanner.scan.model.MNScanConfig;

public final class MNScanManager {

    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";
    public static final String INTENT_KEY_CONFIG_MODEL = "INTENT_KEY_CONFIG_MODEL";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCEL = 2;

    /** The caller's answer. */
    public interface OnScanResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static OnScanResultCallback pending;

    private MNScanManager() {
    }

    public static void startScan(Activity activity, MNScanConfig config, OnScanResultCallback callback) {
        pending = callback;
        Intent intent = new Intent(activity, ScanPreviewActivity.class);
        intent.putExtra(INTENT_KEY_CONFIG_MODEL, config);
        activity.startActivity(intent);
    }

    static void deliver(int resultCode, Intent data) {
        OnScanResultCallback callback = pending;
        pending = null;
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
