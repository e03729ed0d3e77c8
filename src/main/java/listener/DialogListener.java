package listener;

import java.lang.ref.WeakReference;

import app.newcomer.dialog.base.SignInActivity;
import callback.AdCallback;

/**
 * The ad of the sign-in dialog's sign button has ended: a watched ad signs in
 * (SignInActivity.submitSignIn), any other end leaves the page (handleExit). Holds the page weakly.
 */
public class DialogListener implements AdCallback.ResponseCallback {
    private final WeakReference<SignInActivity> hostRef;

    public DialogListener(SignInActivity host) {
        this.hostRef = new WeakReference<>(host);
    }

    @Override
    public void onResponse(boolean success, String codeId) {
        SignInActivity host = hostRef.get();
        // Once the page is gone, nothing happens and no sign-in is submitted.
        if (host == null) {
            return;
        }
        // Only a watched ad signs in; a failed or skipped ad leaves the page instead.
        if (success) {
            host.submitSignIn();
        } else {
            host.handleExit(false);
        }
    }
}
