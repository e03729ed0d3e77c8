/*
 * A notice dialog that shows caller-supplied text and closes on its know button. The text is
 * passed through the constructor, held in a field, and written into the content view only when it
 * is non-empty; otherwise the layout's own text stays.
 */
package app.measure.identify.feature.permission.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.measure.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class TipContentDialog extends BaseDialogFragment {

    private TextView contentText,
            knowButton;
    private String content;

    /**
     * A no-argument constructor is needed for Android to recreate the fragment. The content is
     * then null, so the layout text shows.
     */
    public TipContentDialog(){}

    /**
     * The text lives only in this field, not in fragment arguments.
     */
    public TipContentDialog(String content){
        this.content = content;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_tool_instructions;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setupClicks();
        bindContent();
    }

    private void bindViews() {
        contentText = contentView.findViewById(R.id.tv_content);
        knowButton = contentView.findViewById(R.id.tv_know);
    }

    private void setupClicks() {
        QfqFunctionUtil.setClickEvent(knowButton, this::onKnowClicked);
    }

    private void bindContent() {
        // Null or empty content skips setText, leaving the layout's default text in place.
        if (!StringUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    private void onKnowClicked() {
        dismiss();
    }
}
