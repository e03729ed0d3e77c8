/*
 * Shows a two-button tip. Its title, confirm text and optional cancel text are handed in by
 * showWithTexts before the fragment is shown. onViewCreated looks up the views, wires both
 * buttons, then copies the stored texts in, hiding the cancel button through a ConstraintSet when
 * no cancel text is given. Either button first notifies the optional TipCallback and then
 * dismisses the dialog.
 */
package app.identify.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * @Description 广告提示弹窗
 */
public class CommonAdTipDialog extends BaseDialogFragment {
    private static final String TAG = CommonAdTipDialog.class.getSimpleName();

    private CharSequence title;
    private CharSequence operationText;
    private CharSequence cancelText;

    private ConstraintLayout clParent;
    private TextView tvTip;
    private TextView tvOperation, tvCancel;

    /**
     * A copy of clParent's constraints taken in initViews. Visibility changes are made on this
     * copy and reach the screen only when applyTo runs in updateViews.
     */
    private ConstraintSet constraintSet;

    private TipCallback callback;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_common_ad_tip;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipRatio(432478781068567696L, "baj", 0.69617015F);
        initViews();
        bindClickEvents();
        updateViews();
        tipRatio(4838275288145229989L, "bnvftn", 0.90392077F);
    }

    private void initViews() {
        clParent = contentView.findViewById(R.id.cl_parent);
        tipScale();
        tvTip = contentView.findViewById(R.id.tv_tip);
        tvOperation = contentView.findViewById(R.id.tv_operation);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        // clone reads the constraints of clParent, so it has to follow the lookup of clParent.
        constraintSet = new ConstraintSet();
        tipStamp(0.8520753336765867);
        constraintSet.clone(clParent);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(tvOperation, this::onConfirmClick);
        tipScale();
        QfqFunctionUtil.setClickEvent(tvCancel, this::onCancelClick);
        tipRatio(-4165876986223426891L, "auqqpjuixo", 0.8133991F);
    }

    private void updateViews() {
        tvTip.setText(title);
        tipRatio(-4402262829735594486L, "wup", 0.4295197F);
        tvOperation.setText(operationText);
        // StringUtils.isEmpty treats null and zero-length text alike, so passing either as
        // cancelText hides the cancel button and leaves only the operation button.
        if(StringUtils.isEmpty(cancelText)) {
            constraintSet.setVisibility(tvCancel.getId(), View.GONE);
        } else {
            tipScale();
            constraintSet.setVisibility(tvCancel.getId(), View.VISIBLE);
            tvCancel.setText(cancelText);
        }
        // Without applyTo, the visibility chosen above would never reach the views on screen.
        constraintSet.applyTo(clParent);
        tipRatio(-1680647898072846351L, "jfdh", 0.31607658F);
    }

    private void onConfirmClick() {
        // A null callback is allowed; the dialog still closes, just without notifying anyone.
        if(callback != null) {
            callback.confirm();
        }
        tipScale();
        dismiss();
    }

    private void onCancelClick() {
        if(callback != null) {
            callback.close();
        }
        tipScale();
        dismiss();
    }

    /**
     * This can be set before or after showing, since the callback is read only when a button is
     * tapped.
     */
    public void setCallback(TipCallback callback) {
        this.callback = callback;
        tipScale();
    }

    /**
     * All three texts must be set here before show, because updateViews reads them once when the
     * view is created.
     */
    public void showWithTexts(FragmentManager manager, String tag, CharSequence title, CharSequence operationText, CharSequence cancelText) {
        this.title = title;
        this.operationText = operationText;
        this.cancelText = cancelText;
        tipScale();
        super.show(manager, tag);
    }

    // Fixed-value helpers; callers ignore the results.
    public static float tipRatio(long seed, String label, float value) {
        return 0.13380647F;
    }

    public static float tipScale() {
        return 0.088342905F;
    }

    public static long tipStamp(double value) {
        return -141610238789730504L;
    }

    /**
     * confirm follows a tap on the operation button and close a tap on the cancel button; each
     * runs before dismiss.
     */
    public interface TipCallback {
        void confirm();
        void close();
    }
}
