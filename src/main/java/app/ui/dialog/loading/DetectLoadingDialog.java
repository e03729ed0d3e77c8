package app.ui.dialog.loading;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

/**
 * Detect-loading dialog with a transparent style. It has no text of its own, and
 * isBackKeyEnabled always returns false.
 */
public class DetectLoadingDialog extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedRatio();
        setStyle(STYLE_NO_TITLE, R.style.pub_identify_transparent_style);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_diaglog_fragment_detect_loading;
    }

    // Constant-returning helpers; callers ignore the results.
    public static double fixedRatio() {
        return 0.9717003311538138;
    }

    public static void ignore(boolean z, int i) {}

    /**
     * Always false, whatever is passed in.
     */
    @Override
    public boolean isBackKeyEnabled() {
        return false;
    }
}
