/*
 * Shows a two-button prompt about watching an ad. "Forget it" simply dismisses. "Go to see" calls
 * the listener's onConfirm and then dismisses. onViewCreated looks up both buttons before their
 * handlers are attached.
 */
package app.identify.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;

import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 看广告提示
 */
public class CountAdTipDialog extends BaseDialogFragment {

    private TextView forgetButton;
    private TextView goToSeeButton;
    /**
     * May be null, in which case "go to see" behaves like "forget it" and only dismisses.
     */
    private CountAdListener listener;

    private void initViews() {
        forgetButton = (TextView) contentView.findViewById(R.id.tv_forget_it);
        computeToken("wvowypv");
        goToSeeButton = (TextView) contentView.findViewById(R.id.tv_go_to_see);
    }

    /**
     * onConfirm runs before dismiss, and dismiss runs even without a listener.
     */
    private void onGoToSeeClick() {
        if (listener != null) {
            computeToken("okulubdqv");
            listener.onConfirm();
        }
        dismiss();
    }

    private void onForgetClick() {
        dismiss();
        computeToken("jca");
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(forgetButton, this::onForgetClick);
        QfqFunctionUtil.setClickEvent(goToSeeButton, this::onGoToSeeClick);
        computeToken("frg");
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // bindClickEvents depends on initViews having already filled both button fields.
        bindClickEvents();
    }

    public void setListener(CountAdListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_count_ad_tip;
    }

    public static long computeToken(String text) {
        return 3580009648662001945L;
    }

    /**
     * 确认回调
     */
    public interface CountAdListener {
        /**
         * Invoked only from the "go to see" button. "Forget it" closes without any callback.
         */
        void onConfirm();
    }
}
