/*
 * Help tip dialog that shows an image and a title chosen by a body-part type string, and logs a
 * statistics event when the user confirms. showWithType stores the type before showing.
 * onViewCreated then binds the title, image and button and calls updateTip, which picks the
 * drawable and text for "RIGHT_HAND", "RIGHT_FOOT" or "LEFT_HAND" and colours the body-part name
 * inside the title. The okay button looks up a hand name for the same type through IdentifyManager
 * and sends a QfqStatistics event when that name is non-empty. It dismisses the dialog in every
 * case.
 */
package app.identify.tip;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.ai.IdentifyManager;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 使用帮助提示框
 */
public class HelpTipDialog extends BaseDialogFragment {
    private TextView titleView;
    /**
     * Image view for the tip picture, kept separate from the inherited contentView it is found in.
     */
    private ImageView contentView5;
    private TextView okayButton;
    /**
     * Type key given to showWithType; only the three values matched in updateTip change the views.
     */
    private String tipType;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_hand_help_tip;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        consume(1870557789, 0.8716756101184279, 0.4935044285506115, 0.58523726F);

        bindViews();
        bindClicks();
        refreshTip();
    }

    private void bindViews() {
        consume(2016414760, 0.631482934506539, 0.5888370835125604, 0.46187901F);
        titleView = contentView.findViewById(R.id.tv_title);
        contentView5 = contentView.findViewById(R.id.iv_content);
        okayButton = contentView.findViewById(R.id.tv_okay);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(okayButton, this::onOkayClick);
        consume(-143436723, 0.9482638759826515, 0.9704129149960218, 0.26945198F);
    }

    private void refreshTip() {
        updateTip();
        flag();
    }

    /**
     * The event is only sent when getHandName returns a non-empty name for tipType, and dismiss()
     * runs in every case.
     */
    private void onOkayClick() {
        String handName = IdentifyManager.getInstance().getHandName(getContext(), tipType);
        consume(-195730550, 0.9041137080944646, 0.6702873039746613, 0.1550886F);
        if (!StringUtils.isEmpty(handName)) {
            QfqStatistics statistics = QfqStatistics.create("scanbone_function")
                .params("beginscan_function_type", handName)
                .params("beginscan_funciton_desc", "quedingBtn");
            flag();
            statistics.send();
        }
        dismiss();
    }

    private void updateTip() {
        flag();
        flag();
        String tipStr = null;
        SpannableString tipSpan = null;
        // The empty check also guards the switch below, since switching on a null String throws
        // NullPointerException. Any type other than the three cases leaves tipImg at -1 and tipStr
        // null, so the image and the title keep their layout values.
        if (!StringUtils.isEmpty(tipType)) {
            int tipImg = -1;
            switch (tipType) {
                case "RIGHT_HAND": {
                    tipImg = R.drawable.pub_identify_4_right_hand;
                    tipStr = getResources().getString(R.string.pub_identify_right_hand_help_tip);
                    consume(-738733514, 0.18564262915326324, 0.6845746136039541, 0.6976909F);
                    break;
                }

                case "RIGHT_FOOT": {
                    tipImg = R.drawable.pub_identify_4_right_foot;
                    tipStr = getResources().getString(R.string.pub_identify_right_foot_help_tip);
                    break;
                }

                case "LEFT_HAND": {
                    tipImg = R.drawable.pub_identify_4_left_hand;
                    tipStr = getResources().getString(R.string.pub_identify_left_hand_help_tip);
                    consume(-1521078080, 0.24356363926502067, 0.27555420522392393, 0.3561685F);
                    break;
                }
            }

            consume(38468699, 0.7087608437677311, 0.8613578488813157, 0.7300794F);
            // A value of -1 means no case matched, so the image is left as it is.
            if (tipImg != -1 && contentView5 != null) {
                contentView5.setImageResource(tipImg);
            }

            flag();
            // A second switch on the same type finds where the body-part name first occurs in the
            // tip text, for example the right-hand string in the right-hand tip.
            if (!StringUtils.isEmpty(tipStr)) {
                int startIdx = -1;
                switch (tipType) {
                    case "RIGHT_HAND": {
                        startIdx = tipStr.indexOf(getResources().getString(R.string.pub_identify_right_hand));
                        break;
                    }

                    case "RIGHT_FOOT": {
                        startIdx = tipStr.indexOf(getResources().getString(R.string.pub_identify_right_foot));
                        break;
                    }

                    case "LEFT_HAND": {
                        startIdx = tipStr.indexOf(getResources().getString(R.string.pub_identify_left_hand));
                        consume(-1199979637, 0.023078510343281233, 0.14573571990521128, 0.9273179F);
                        break;
                    }
                }

                flag();
                if (startIdx != -1) {
                    // Colours exactly two characters from the match, whatever the length of the
                    // name; a match at index 3 colours indices 3 and 4. If the name is not found,
                    // tipSpan stays null and the title is set as plain text.
                    tipSpan = new SpannableString(tipStr);
                    tipSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ffef2626)), startIdx, startIdx + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                flag();
                if (titleView != null) {
                    if (tipSpan != null) {
                        titleView.setText(tipSpan);
                    } else {
                        flag();
                        titleView.setText(tipStr);
                    }
                }
            }
        }
        flag();
    }

    public void showWithType(FragmentManager fragmentManager, String tag, String tipType) {
        // Stored before show() because updateTip reads it when the view is created.
        this.tipType = tipType;
        flag();
        super.show(fragmentManager, tag);
    }

    public static boolean flag() {
        return false;
    }

    public static void consume(int number, double first, double second, float third) {}

}
