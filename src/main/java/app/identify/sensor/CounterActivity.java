/*
 * Keeps an integer tally in a text view: the add and subtract areas call updateCount, which may
 * vibrate, changes the count and redraws it, while reset sets it to zero. Every change path writes
 * the count field to the text view right after. onCreateContent looks up views before binding
 * listeners, since bindListeners uses every view field. A checkbox, also toggled by tapping its
 * label, decides whether taps vibrate, and the tip icon opens one lazily created dialog.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.VibrateUtils;

import app.ui.base.BaseActivity;
import app.measure.identify.feature.permission.dialog.SureTipDialog;
import app.main.identify.R;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 计数器
 *
 */
public class CounterActivity extends BaseActivity {

    private RelativeLayout addButton;
    private TextView countText;
    private RelativeLayout subtractView;

    private TextView resetView; //重置
    private ImageView backButton;
    private ImageView tipIcon;
    private CheckBox vibrateCheckBox;
    private TextView vibrateDescText;
    private SureTipDialog tipDialog;

    /**
     * Never negative: decrements are clamped at zero in updateCount, and resetCount writes zero.
     */
    private int count = 0;

    private void init() {
    }

    private void onBackClicked() {
        finish();
    }
    private void onTipIconClicked() {
        showTipDialog();
    }
    private void onVibrateRowClicked() {
        toggleVibrate();
    }
    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        tipIcon = (ImageView) findViewById(R.id.iv_tip);
        countText = (TextView) findViewById(R.id.tv_count_number);
        vibrateCheckBox = (CheckBox) findViewById(R.id.cb_vibration);
        vibrateDescText = (TextView) findViewById(R.id.tv_cb_desc);
        addButton = (RelativeLayout) findViewById(R.id.add_view);
        subtractView = (RelativeLayout) findViewById(R.id.subtract_view);
        resetView = (TextView) findViewById(R.id.tv_reset);
    }
    private void resetCount() {
        count = 0;
        countText.setText(String.valueOf(count));
    }
    /**
     * Flips the checkbox by hand so tapping the description label acts like tapping the box
     * itself.
     */
    private void toggleVibrate() {
        boolean isChecked = vibrateCheckBox.isChecked();
        vibrateCheckBox.setChecked(!isChecked);
    }
    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClicked());

        QfqFunctionUtil.setClickEvent(tipIcon, () -> onTipIconClicked());

        QfqFunctionUtil.setClickEvent(vibrateDescText, () -> onVibrateRowClicked());

        addButton.setOnClickListener(v -> {
            updateCount(true);
        });
        subtractView.setOnClickListener(v -> {
            updateCount(false);
        });

        QfqFunctionUtil.setClickEvent(resetView, () -> resetCount());
    }

    private void updateCount(boolean increase) {
        // Vibration is read from the checkbox on each tap, so toggling it applies from the next
        // tap on, and the 100 ms buzz comes before the count changes.
        if (vibrateCheckBox.isChecked()) {
            VibrateUtils.vibrate(100);
        }
        try {
            if (increase) {
                count++;
            } else {
                count--;
                // Clamps at zero: with count 0, subtract makes it -1 and this line sets it back to
                // 0, so the display stays at 0.
                if (count < 0) count = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        countText.setText(String.valueOf(count));
    }

    private void showTipDialog() {
        // One dialog instance is created on first use and reused on later taps.
        if(tipDialog == null){
            tipDialog = new SureTipDialog();
        }
        // Shows only while the fragment manager is alive and the dialog isn't already added, so
        // quick repeated taps don't add the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()){
            tipDialog.show(getSupportFragmentManager(),"dailyCounterTip");
        }
    }
    @Override
    public void onCreateContent(@Nullable @BundleTag Bundle saveState) {
        findViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_acitvity_counter_daily_tool;
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff258ced);
    }
}
