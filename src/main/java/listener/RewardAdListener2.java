package listener;

import java.lang.ref.WeakReference;

import app.checkin.dialog.CheckInDialogActivity;
import callback.AdCallback;

/**
 * The check-in dialog's doubling video has ended: a verified reward reports the reward, any other
 * end closes the dialog (CheckInDialogActivity.onVideoResult). Holds the dialog weakly.
 */
public class RewardAdListener2 implements AdCallback.Event {
    private final WeakReference<CheckInDialogActivity> hostRef;

    public RewardAdListener2(CheckInDialogActivity host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onRewardResult(boolean verify) {
        CheckInDialogActivity host = hostRef.get();
        if (host != null) {
            host.onVideoResult(verify);
        }
    }
}
