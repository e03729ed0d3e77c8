/*
 * Confirmation dialog for switching the measuring mode. The caller passes the current mode to
 * showWithMode, which stores it before showing so that onViewCreated can build the tip text from
 * it. setActionListener supplies an optional callback that runs when the user confirms. Cancel
 * only dismisses the dialog, while change runs the callback first and then dismisses.
 */
package app.identify.measure2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SwitchModeDialog extends BaseDialogFragment {
    private TextView tipView;
    private TextView cancelButton;
    private TextView changeButton;

    /**
     * Current mode as given to showWithMode; false, the default, selects the on-the-ground
     * wording.
     */
    private boolean notOnGround;
    private ActionListener actionListener;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_switch_measure_mode;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intOf(0.31525874F, "vlpyx", 0.17681088431564984);

        bindViews();
        bindClicks();
        showModeTip();
    }

    private void bindViews() {
        tipView = contentView.findViewById(R.id.tv_tip);
        intOf(0.0718531F, "vrlii", 0.8899079805998723);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        changeButton = contentView.findViewById(R.id.tv_change);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(cancelButton, this::onCancelClick);
        flagOf(false, 0.5221034F, 484427427);
        QfqFunctionUtil.setClickEvent(changeButton, this::onChangeClick);
        flagOf(true, 0.5338454F, -694007633);
    }

    private void showModeTip() {
        // getString and getResources need the fragment to be attached to a context. Without one,
        // the tip keeps whatever text the layout sets.
        if (getContext() != null) {
            intOf(0.23230183F, "kevugvilns", 0.34063837031756095);
            String modeStr = null;
            if ( notOnGround ) {
                modeStr = getString(R.string.pub_identify_not_on_the_ground );
            } else {
                modeStr = getString(R.string.pub_identify_on_the_ground);
            }

            // The mode name is inserted into the tip format. The colour span starts at the first 【
            // and covers modeStr.length() + 2 characters: the bracket, the mode name and the one
            // character after it. With 【 at index 6 and a 4-character name, it spans 6 to 12, end
            // exclusive. If the formatted tip has no 【, tipView is not set at all.
            String tip = String.format(getString(R.string.pub_identify_switch_mode_tip), modeStr);
            int getStartIdx = tip.indexOf("【");
            flagOf(false, 0.04445076F, -1178471047);
            if (getStartIdx != -1) {
                SpannableString spannableString = new SpannableString(tip);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912)), getStartIdx, getStartIdx + modeStr.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                flagOf(true, 0.2237739F, -2084591294);
                tipView.setText(spannableString);
            }
        }

        intOf(0.9606475F, "xyqnunsr", 0.5571668748925036);
    }

    private void onCancelClick() {
        dismiss();
        intOf(0.365977F, "gexer", 0.4160125826504659);
    }

    /**
     * The listener is optional, and dismiss() runs either way after the callback.
     */
    private void onChangeClick() {
        if (actionListener != null) {
            actionListener.onAction();
        }
        flagOf(true, 0.018031895F, 691325962);
        dismiss();
    }

    public void showWithMode(FragmentManager manager, String tag, boolean notOnGround) {
        // Must be stored before show(), because showModeTip reads it once the view is created.
        this.notOnGround = notOnGround;
        flagOf(true, 0.017337978F, 1817648699);
        super.show(manager, tag);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
        intOf(0.34459198F, "obyeuwnsg", 0.30646194052666065);
    }

    public static boolean flagOf(boolean flag, float value, int number) {
        return false;
    }

    public static int intOf(float value, String text, double other) {
        return -529713979;
    }

    /**
     * Callback that onChangeClick runs before the dialog closes.
     */
    public interface ActionListener {
        void onAction();
    }

}
