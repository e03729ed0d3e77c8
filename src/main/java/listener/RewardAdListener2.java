package listener;

import java.lang.ref.WeakReference;

import app.checkin.dialog.CheckInDialogActivity;
import callback.AdCallback;

/**
 * The check-in dialog's doubling video has ended: a watched video reports the reward, any other
 * end closes the dialog (CheckInDialogActivity.onVideoResult). Holds the dialog weakly.
 */
public class RewardAdListener2 implements AdCallback.ResponseCallback {
    private final WeakReference<CheckInDialogActivity> hostRef;

    public RewardAdListener2(CheckInDialogActivity host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        // The success flag is passed on as it is; once the dialog is gone, the outcome is dropped.
        CheckInDialogActivity host = hostRef.get();
        if (host != null) {
            host.onVideoResult(success);
        }
    }
}
