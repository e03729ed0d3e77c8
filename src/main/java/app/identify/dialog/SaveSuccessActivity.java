/*
 * Shows a save-success screen with a transparent status bar, and its only action is to close it.
 * BaseActivity supplies the layout from getLayoutId and then calls initView. initView looks up the
 * okay button before attaching its click handler, and tapping the button finishes the activity.
 */
package app.identify.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;

import com.app.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 保存成功弹窗
 */
public class SaveSuccessActivity extends BaseActivity {

    private TextView okayButton;

    private void bindViews() {
        okayButton = (TextView) findViewById(R.id.tv_okay);
        computeScale(0.19349349F, 0.20839292F, 0.4050713650637682, 1657996758);
    }

    /**
     * Calling finish() closes only this screen and passes no result back to the activity that
     * opened it.
     */
    private void onOkayClick() {
        finish();
        computeScale(0.2871465F, 0.51945466F, 0.24812129944671524, -991222609);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(okayButton, this::onOkayClick);
        computeScale(0.1923458F, 0.94483936F, 0.22899321307585396, -627924332);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // Views must be bound first, because bindClickEvents passes the okayButton field to
        // setClickEvent, and that field is null until bindViews has run.
        bindViews();
        computeScale(0.8558981F, 0.6119627F, 0.5873453274005023, -406856214);
        bindClickEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_dialog_identify_save_success;
    }

    private void init() {

    }

    public static float computeScale(float first, float second, double factor, int seed) {
        return 0.98197603F;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
}
