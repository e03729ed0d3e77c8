/*
 * Full-screen ruler: ScaleRulerView reports a float reading through ResultListener, and the
 * activity divides it by ten and shows it with a CM suffix. Full screen is requested before
 * super.onCreate, and the navigation bar is hidden again when the content is created.
 */
package app.identify.sensor;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.ui.base.BaseActivity;
import app.ui.dial.ScaleRulerView;
import app.main.identify.R;

import app.annotations.BundleTag;

import app.util8.ResultListener;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 尺子
 *
 */
public class RuleActivity extends BaseActivity {

    private ImageView backButton;
    private ScaleRulerView ruleView;
    private TextView resultText;

    private void closePage() {
        finish();
    }
    private void init() {
    }

    private void findViews() {
        ruleView = (ScaleRulerView) findViewById(R.id.rule_view);
        backButton = (ImageView) findViewById(R.id.iv_back);
        resultText = (TextView) findViewById(R.id.tv_result);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());

        ruleView.setResultListener(new ResultListener() {
            @Override
            public void onFloatReceived(float result) {
                // Example: a reading of 253 becomes 25.3 and is shown as "  25.30 CM", since the
                // space flag in the format puts a leading space before positive values.
                float value = result / 10;
                resultText.setText(String.format(" % .2f ", value) + "CM");            }
        });
    }

    @Override
    public int getNavigationBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle saveState) {
        //全面屏。 确保底部导航栏不会弹出
        ScreenUtils.setFullScreen(this);
        super.onCreate(saveState);
    }
    @Override
    public void onCreateContent(@Nullable @BundleTag Bundle saveState) {
        BarUtils.setNavBarVisibility(this, false);
        findViews();
        bindListeners();
        init();
    }
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_rule;
    }
}
