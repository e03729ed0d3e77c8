package app.core.newcomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.newcomer.R;
import app.ui.base.BaseActivity;

import vch.qqf.common.utils.QfqFunctionUtil;

/** The doubled check-in reward that CheckinResultDialog got after the video: the amount and its unit. */
public class CashRewardDialog extends BaseActivity {

    /**
     * The extra keys "text" and "unit" must match the ones read in initView.
     */
    public static void start(Activity activity, String text, String unit) {
        Intent intent = new Intent(activity, CashRewardDialog.class);
        intent.putExtra("text", text);
        intent.putExtra("unit", unit);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_cash_reward;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Null when started without the extras.
        setViewText(R.id.tv_money, getIntent().getStringExtra("text"));
        setViewText(R.id.tv_unit, getIntent().getStringExtra("unit"));
        // Closing just finishes. No result goes back to the activity that started it.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);
    }
}
