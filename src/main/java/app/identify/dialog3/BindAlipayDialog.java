/*
 * Offers the user a dialog to bind a payment account. onViewCreated looks up the close and bind
 * views, then attaches click handlers, and both handlers record a statistics event first. Close
 * notifies the optional BindCallback and dismisses. Bind asks the registered pay platform to
 * authorize; only a successful result notifies the callback and dismisses, while a failure shows a
 * toast and keeps the dialog open for another try. setCallback has to be called before the user
 * clicks for the host to hear of either outcome.
 */
package app.identify.dialog3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import annotations.NonNullParam;
import annotations.NullableParam;
import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;
import app.util3.ToastHelper;

import sdk.core.AccountManager;
import sdk.core.AlipayAuthHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class BindAlipayDialog extends BaseDialogFragment {

    private static final String TAG = BindAlipayDialog.class.getSimpleName();

    private ImageView iv_close;
    private TextView tv_bind;

    /**
     * Optional, and every use is null-checked, so without it the buttons still work and only the
     * host notification is skipped.
     */
    private BindCallback callback;

    public void setCallback(BindCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_bind_alipay;
    }

    @Override
    public void onViewCreated(@NonNull @NonNullParam View view, @Nullable @NullableParam Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first, because setClickListeners attaches handlers to the fields it
        // fills.
        initViews();
        setClickListeners();
        initData();
    }

    private void initViews() {
        iv_close = contentView.findViewById(R.id.iv_close);
        tv_bind = contentView.findViewById(R.id.tv_bind);
    }

    private void setClickListeners() {
        // 关闭按钮点击事件
        QfqFunctionUtil.setClickEvent(iv_close, () -> {
            // Both buttons send the same event name and are told apart only by the value of the
            // desc parameter.
            QfqStatistics.create("scanGetredpaper_function") // 绑定支付宝弹窗_关闭
                    .params("unbindzfb_function_desc",
                            "unbindzfb_closeBtn")
                    .send();

            // 关闭弹窗
            if (callback != null) {
                callback.close();
            }
            dismiss();
        });

        // 绑定按钮点击事件
        QfqFunctionUtil.setClickEvent(tv_bind, () -> {
            QfqStatistics.create("scanGetredpaper_function") // 绑定支付宝弹窗_绑定
                    .params("unbindzfb_function_desc",
                            "bindingBtn")
                    .send();

            bindAlipay();
        });
    }

    private void initData() {
    }

    /**
     * Does nothing when no pay platform is registered, leaving the dialog open with no feedback.
     * The 2 is passed to authorize as is.
     */
    private void bindAlipay() {
        if (AccountManager.getPayPlatform() != null) {
            AccountManager.getPayPlatform().authorize(getActivity(), 2, new AlipayAuthHelper.AuthListener() {
                @Override
                public void onResult(boolean success, String info) {

                    if (success) {
                        if (callback != null) {
                            callback.onBindSuccess();
                        }
                        dismiss();
                    } else {
                        // Prefers the platform's own message; StringUtils.isEmpty treats null like
                        // empty, so either case falls back to the fixed text.
                        if (!StringUtils.isEmpty(info)) {
                            ToastHelper.showToast( info);
                        } else {
                            ToastHelper.showToast("绑定支付宝失败，请稍后重试");
                        }
                    }
                }
            });
        }
    }

    public interface BindCallback {
        void onBindSuccess();

        void close();
    }
}
