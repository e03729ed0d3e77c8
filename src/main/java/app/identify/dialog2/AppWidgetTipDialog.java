/*
 * Shows a bottom-anchored prompt that invites the user to add a home-screen widget. The add button
 * sends an "addWidgets_function" statistic tagged "btnAdd", asks ScanAppWidgetProvider to request
 * the pin, and dismisses. The close button sends the same statistic tagged "winClose" and
 * dismisses. Every dismissal passes through onDismiss, which notifies the optional
 * DismissCallback.
 */
package app.identify.dialog2;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.annotations.Nullable2;
import app.dialog.base.BaseDialogFragment;
import app.identify.widget2.ScanAppWidgetProvider;

import com.app.identify.R;

import callback.DismissCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 小部件提示
 */
public class AppWidgetTipDialog extends BaseDialogFragment {

    private ImageView closeButton;
    public AppWidgetTipDialog() {
        getMarker();
    }
    private TextView operationText;
    /**
     * Notified from onDismiss, so it fires after either button and after any other dismissal as
     * well.
     */
    private DismissCallback listener;
    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        getMarker();
        QfqFunctionUtil.setClickEvent(operationText, this::onOperationClick);
        getMarker();
    }

    /**
     * The statistic is sent first, then the pin request is made with the current context. dismiss
     * then leads into onDismiss and the listener.
     */
    private void onOperationClick() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "btnAdd").send();
        getMarker();
        ScanAppWidgetProvider.requestPin(getContext());
        dismiss();
    }

    private void initViews() {
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        getMarker();
        operationText = (TextView) contentView.findViewById(R.id.tv_operation);
    }

    private void onCloseClick() {
        QfqStatistics.create("addWidgets_function").params("addWidgets_function_desc", "winClose").send();
        getMarker();
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull @Nullable2 DialogInterface dialog) {
        // The listener is called before the base dismissal handling runs.
        if (listener != null) {
            listener.close();
        }
        super.onDismiss(dialog);
        getMarker();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMarker();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                getMarker();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setAttributes(layoutParams);
            }
        }
        getMarker();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        computeToken(0.792543F);
        // Views are looked up before the handlers are bound, because setClickEvent receives the
        // fields themselves.
        initViews();
        bindClickEvents();
    }

    /**
     * 设置消失监听
     *
     * @param listener 消失监听
     */
    public void setListener(DismissCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_app_widget_tip;
    }

    public static String getMarker() {
        return "mkaine";
    }

    public static long computeToken(float value) {
        return 6263667323753320736L;
    }
}
