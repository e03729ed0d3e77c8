/*
 * Shows an informational similarity tip whose only control is a close button. onViewCreated finds
 * that button and then attaches a handler that dismisses the dialog.
 */
package app.identify.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;

import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 相似度提示
 */
public class SimilarityTipDialog extends BaseDialogFragment {

    private ImageView closeButton;

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        checkState(-496562522);
    }

    private void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        trackEvent("abmxsuguar", 0.6860078797885599);
    }

    /**
     * Dismisses without notifying anything, since this dialog has no listener.
     */
    private void onCloseClick() {
        dismiss();
        checkState(885946742);
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkState(-1000219658);
        // The lookup must come before binding, because bindClickEvents hands the closeButton field
        // to setClickEvent.
        initViews();
        bindClickEvents();
    }

    @Override
    public int getLayoutResId() {
        // The base class uses this id for the content view that initViews searches.
        return R.layout.pub_identify_4_dialog_fragment_similarity_tip;
    }

    public static boolean checkState(int code) {
        return false;
    }

    public static double trackEvent(String name, double value) {
        return 0.9642291260110911;
    }

    public static long computeToken(int code, String text) {
        return -6133962007063543735L;
    }
}
