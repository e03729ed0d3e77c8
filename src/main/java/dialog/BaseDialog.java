package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.scan.forestscan.R;

/**
 * A confirm dialog over a layout of the subclass: a message text (tv_message), a confirm button
 * (tv_confirm) and a cancel button (tv_cancel). Subclasses give the layout (getLayoutId or
 * getLayoutResId), fill the message when it shows (onBindView / onShowDialog, through
 * messageView, contentView or messageText, which are the same view) and act on confirm
 * (onPositiveClick / onConfirm); closing calls onDismiss / onDismissDialog.
 */
public class BaseDialog extends Dialog {

    public TextView messageView;
    public TextView contentView;
    public TextView messageText;

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Overriding either method is enough. Overriding neither gives layout 0, which setContentView
     * cannot inflate.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void onBindView() {
    }

    public void onShowDialog() {
    }

    public void onPositiveClick() {
    }

    public void onConfirm() {
    }

    public void onDismiss() {
    }

    public void onDismissDialog() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // When the layout has no tv_message, all three message fields are null.
        messageView = findViewById(R.id.tv_message);
        contentView = messageView;
        messageText = messageView;
        View confirm = findViewById(R.id.tv_confirm);
        if (confirm != null) {
            // Both confirm hooks run, so a subclass should override only one of them.
            confirm.setOnClickListener(v -> {
                dismiss();
                onPositiveClick();
                onConfirm();
            });
        }
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        // Every close, whether by confirm, cancel, back or an outside touch, calls both dismiss
        // hooks.
        setOnDismissListener(d -> {
            onDismiss();
            onDismissDialog();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each show, so the message is filled again every time the dialog appears.
        onBindView();
        onShowDialog();
    }
}
