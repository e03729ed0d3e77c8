/*
 * Reports a failed count and offers three actions: close, recount, or a clickable link at the end
 * of the tip text. Each action goes to an optional CountErrorListener set through setListener.
 * Close and recount notify the listener and then dismiss. The link only notifies, so the dialog
 * stays open.
 */
package app.pub.identify.ui.identify.dialog.count;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.pub.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyCountErrorDialog extends BaseDialogFragment {

    /**
     * Callbacks for this dialog: close and onRecount fire just before dismissal, and onLinkClick
     * fires while the dialog stays visible.
     */
    public interface CountErrorListener {
        /**
         * 点击了 关闭
         */
        void close();

        /**
         * 点击了 重新识别
         */
        void onRecount();

        void onLinkClick();
    }

    /**
     * Tip text view, kept apart from the base class's contentView root.
     */
    private TextView contentView2;
    private TextView recountButton;

    private ImageView closeButton;

    private CountErrorListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_recount;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable@BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews();

        setupClickListeners();
        setupContentText();
    }

    private void bindViews() {
        contentView2 = contentView.findViewById(R.id.tv_content);
        recountButton = contentView.findViewById(R.id.tv_recount);
        closeButton = contentView.findViewById(R.id.iv_close);

        // A transparent highlight stops the tapped link from drawing a coloured background.
        contentView2.setHighlightColor(Color.TRANSPARENT);
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(recountButton, this::onRecountClick);
    }

    private void setupContentText() {
        String placeholderText = getResources().getString(R.string.pub_identify_count_error_tip);

        // If the resource string is empty, the text is left as the layout set it.
        if (!StringUtils.isEmpty(placeholderText)) {
            int stringLength = placeholderText.length();
            // the last four characters act as the link
            int startIndex = Math.max(0, stringLength - 4);

            SpannableString contentSpan = new SpannableString(placeholderText);
            // The listener field is read at click time, so a listener set after the dialog is
            // shown still gets the event.
            ColoredLinkSpan coloredSpan = new ColoredLinkSpan(getContext()) {

                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onLinkClick();
                    }
                }

            };

            contentSpan.setSpan(coloredSpan, startIndex, stringLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            contentView2.setMovementMethod(LinkMovementMethod.getInstance());
            contentView2.setText(contentSpan);
        }
    }

    /**
     * The listener is called before dismiss, so it runs while the fragment is still attached.
     */
    private void onCloseClick() {
        if (listener != null) {
            listener.close();
        }

        dismiss();
    }

    private void onRecountClick() {
        if (listener != null) {
            listener.onRecount();
        }

        dismiss();
    }

    /**
     * May be null; every callback checks for null before use.
     */
    public void setListener(CountErrorListener listener) {
        this.listener = listener;
    }

    /**
     * Subclasses supply onClick. This class only styles the text: link colour from a resource and
     * no underline.
     */
    public static abstract class ColoredLinkSpan extends ClickableSpan {

        private Context context;

        public ColoredLinkSpan(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // With a null context the paint keeps its current colour, but the underline is still
            // removed.
            if (context != null) {
                ds.setColor(context.getColor(R.color.pub_identify_ff3f7aff));
            }

            // 取消下划线
            ds.setUnderlineText(false);
        }

    }
}
