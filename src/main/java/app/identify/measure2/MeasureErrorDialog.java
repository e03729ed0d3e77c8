/*
 * Error notice dialog with a single acknowledge button. onViewCreated finds tv_know in the
 * inherited contentView and hooks it to onKnowClick, which only dismisses the dialog. It keeps no
 * state beyond that button and passes no result back to its caller.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureErrorDialog extends BaseDialogFragment {
    /**
     * Acknowledge button (tv_know), assigned in bindViews and given its handler in bindClicks.
     */
    private TextView knowButton;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_error;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run before bindClicks, since bindClicks registers a handler on
        // knowButton, which bindViews assigns.
        bindViews();
        doubleOf(-2022742159, 0.5561957241991511, "feq", "wpbpsmbtdu");
        bindClicks();
    }

    private void bindViews() {
        knowButton = contentView.findViewById(R.id.tv_know);
        intOf(0.7739638932991453, 177702071500592935L, "akr");
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClick);
    }

    private void onKnowClick() {
        dismiss();
        intOf(0.7983086545290694, 3252374586342190446L, "fdsevbnqv");
    }

    public static double doubleValue() {
        return 0.6641381293291366;
    }

    public static double doubleOf(int number, double value, String text, String other) {
        return 0.8650065015728622;
    }

    public static int intOf(double value, long longValue, String text) {
        return 779451960;
    }

}
