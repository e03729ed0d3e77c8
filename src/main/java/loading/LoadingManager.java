package loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Makes the "loading" dialogs shown while an ad is being fetched. */
public final class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();

    /** A non-cancelable loading dialog of an activity. */
    public static class LoadingDialog {
        private final Activity activity;
        private Dialog dialog;

        LoadingDialog(Activity activity) {
            this.activity = activity;
        }

        public void show() {
            // A finishing activity can no longer show a window, so show does nothing then.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Built on the first show and reused, so showing again never stacks a second dialog.
            if (dialog == null) {
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setGravity(Gravity.CENTER);
                box.setPadding(48, 48, 48, 48);
                box.addView(new ProgressBar(activity));
                TextView text = new TextView(activity);
                text.setText("Loading…");
                box.addView(text);
                dialog = new Dialog(activity);
                // Back and outside taps cannot close it; only dismiss does.
                dialog.setCancelable(false);
                dialog.setContentView(box);
            }
            dialog.show();
        }

        public void dismiss() {
            // Does nothing before the first show or when already hidden.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public LoadingDialog createDialog(Activity activity) {
        return new LoadingDialog(activity);
    }
}
