package plib.core.day.withdraw.ali.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import plib.core.day.withdraw.ali.bean.DayWithdrawListModel;

/**
 * Stand-in for the 7-day Alipay withdraw SDK's dialog screen (vendor code, not served by a
 * registry): shows the days of the list model passed as extra "quaroVan", one line a day with its
 * status text, the current day marked; a tap anywhere closes it.
 */
public class DayWithdrawDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        DayWithdrawListModel model = (DayWithdrawListModel) getIntent().getSerializableExtra("quaroVan");
        if (model != null && model.list != null) {
            for (int i = 0; i < model.list.size(); i++) {
                DayWithdrawListModel.Day day = model.list.get(i);
                TextView line = new TextView(this);
                String status = day.alipayEveryQuaroVanEnumStr != null ? day.alipayEveryQuaroVanEnumStr
                        : String.valueOf(day.alipayEveryQuaroVanEnum);
                line.setText((i + 1 == model.currentDay ? "> " : "") + (i + 1) + ": " + status);
                root.addView(line);
            }
        }
        root.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
