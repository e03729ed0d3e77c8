package listener;

import java.lang.ref.WeakReference;

import app.checkin.dialog.CheckInDialogActivity;
import callback.AdCallback;

/**
 * The check-in dialog's reward ad has ended: a watched video sends the check-in of the shown
 * ("first") reward, any other end closes the dialog (CheckInDialogActivity.onResultCallback).
 * Holds the dialog weakly, as the ad may end after it has gone.
 */
public class AdCloseListener implements AdCallback.ResponseCallback {
    private final WeakReference<CheckInDialogActivity> hostRef;
    /**
     * Handed back unchanged to onResultCallback together with the ad's outcome.
     */
    private final String first;

    public AdCloseListener(CheckInDialogActivity host, String first) {
        this.hostRef = new WeakReference<>(host);
        this.first = first;
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        // Once the dialog has been collected, the ad's outcome is dropped and nothing runs.
        CheckInDialogActivity host = hostRef.get();
        if (host != null) {
            host.onResultCallback(first, success);
        }
    }
}
