/*
 * Shows a reward amount in a dialog with a close button and a continue button. The caller passes
 * the amount through showAward, which stores it before showing; onViewCreated then clears the
 * amount text and formats the stored value into it. Close records a statistics event, notifies the
 * optional DismissCallback and dismisses. Continue records an event and dismisses without
 * notifying the callback.
 */
package app.identify.dialog3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.StringUtils;

import annotations.NonNullParam;
import annotations.NullableParam;
import app.feature.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import callback.DismissCallback;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class GetAwardDialog extends BaseDialogFragment {

    private static final String TAG = GetAwardDialog.class.getSimpleName();

    // 组件
    private ImageView iv_close;
    private TextView tv_money;
    private TextView tv_continue;
    private DismissCallback callback;
    /**
     * -1 means no amount was given; onViewCreated only formats values of 0 or more, so a negative
     * value leaves the text empty.
     */
    private long price = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_get_award_success;
    }

    @Override
    public void onViewCreated(@NonNull @NonNullParam View view, @Nullable @NullableParam Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListeners();
        // Clears the amount, then shows the one showAward supplied.
        resetView();
        if (price >= 0) {
            showMoney(price);
        }
    }

    private void initViews() {
        iv_close = contentView.findViewById(R.id.iv_close);
        tv_money = contentView.findViewById(R.id.tv_money);
        tv_continue = contentView.findViewById(R.id.tv_continue);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(iv_close, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tv_continue, this::onBindClick);
    }

    private void resetView() {
        resetMoney();
    }

    private void resetMoney() {
        tv_money.setText("");
    }

    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function")
                .params("bindzfb_function_desc",
                        "bindzfb_closeBtn")
                .send();

        // 关闭弹窗
        if (callback != null) {
            callback.close();
        }
        dismiss();
    }

    private void onBindClick() {
        QfqStatistics.create("scanGetredpaper_function") // 绑定支付宝弹窗_绑定
                .params("bindzfb_function_desc",
                        "bindzfbBtn")
                .send();
        dismiss();
    }

    /**
     * Divides by 10000 and rounds to two places half-up: 12350 gives 1.235 and then 1.24, 15000
     * gives 1.50, 49 gives 0.0049 and then 0.00, and 0 gives 0.00. Dividing by a power of ten
     * always terminates, so the exact divide() call never throws.
     */
    private void showMoney(long price) {
        BigDecimal moneyBigDecimal= new BigDecimal(price);
        moneyBigDecimal=moneyBigDecimal.divide(new BigDecimal(10000));
        moneyBigDecimal=moneyBigDecimal.setScale(2, RoundingMode.HALF_UP);
        String s = moneyBigDecimal.toPlainString() ;
        if(!StringUtils.isEmpty(s)){
            tv_money.setText(s);
        }
    }

    public void showAward(FragmentManager fragmentManager, String tag, long price) {
        // show() commits asynchronously: onViewCreated shows the amount once the views exist.
        this.price = price;
        super.show(fragmentManager, tag);
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }
}
