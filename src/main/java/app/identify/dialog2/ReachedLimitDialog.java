/*
 * Shows a notice with a single OK button that dismisses it. It finds the button through the view
 * passed to onViewCreated rather than through contentView. It stores no data from the caller, so
 * the inherited show is all it needs to appear.
 */
package app.identify.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ReachedLimitDialog extends BaseDialogFragment {
    private TextView tvOk;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_reached_limit;
    }

    /**
     * This closes the dialog without telling the caller; nothing records that OK was pressed.
     */
    private void onOkClick() {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        limitRatio("vphuscuai", 0.4372122906848186, 0.41684862671557177, -2074967103);
        // tvOk must be found before the click handler is set, since setClickEvent receives the
        // view itself.
        tvOk = view.findViewById(R.id.tv_ok);
        QfqFunctionUtil.setClickEvent(tvOk, this::onOkClick);
    }

    // Fixed-value helpers; callers ignore the results.
    public static long limitStamp(String label) {
        return 7184186598937953375L;
    }

    public static String limitLabel(double value, String label) {
        return "iucd";
    }

    public static long limitSerial(int value, double ratio) {
        return 4247511671780239241L;
    }

    public static boolean limitFlag() {
        return true;
    }

    public static double limitRatio(String label, double first, double second, int value) {
        return 0.2387889408525311;
    }
}
