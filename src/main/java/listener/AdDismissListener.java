package listener;

import java.lang.ref.WeakReference;

import app.checkin.dialog.CheckinResultDialog;
import app.newcomer.reward.CheckInDialog;
import callback.AdCallback;

/**
 * The ad of a check-in screen has ended: the newcomer check-in dialog finishes with the ad's
 * outcome (onRetry), the check-in result dialog reports its action and goes (onResultReceived). Holds the screen weakly, as the ad may end after it has gone.
 */
public class AdDismissListener implements AdCallback.ResponseCallback {
    private final WeakReference<CheckInDialog> dialogRef;
    private final WeakReference<CheckinResultDialog> resultRef;
    private final String actionId;

    public AdDismissListener(CheckInDialog host) {
        this.dialogRef = new WeakReference<>(host);
        // The reference not used is left empty, so only the host given to the constructor is ever
        // told.
        this.resultRef = new WeakReference<>(null);
        this.actionId = null;
    }

    public AdDismissListener(CheckinResultDialog host, String actionId) {
        this.dialogRef = new WeakReference<>(null);
        this.resultRef = new WeakReference<>(host);
        this.actionId = actionId;
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        // Both references are checked; one is always empty, so only one call can happen.
        CheckInDialog dialog = dialogRef.get();
        if (dialog != null) {
            dialog.onRetry(success);
        }
        CheckinResultDialog result = resultRef.get();
        if (result != null) {
            result.onResultReceived(actionId, success, codeId);
        }
    }
}
