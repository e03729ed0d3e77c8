/*
 * Shared base for the sensor screens. It binds a header with a back button, a title from
 * getPageTitle and an instructions button. Tapping that button opens a dialog showing
 * getInstructionText. The dialog is built on the first tap and reused after that.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;

import app.ui.base.BaseActivity;
import app.measure.identify.feature.permission.dialog.TipContentDialog;
import app.module.identify.R;

import app.annotations.BundleTag;

/**
 * 识物分类传感器分类
 */
public abstract class IdentifyBaseActivity extends BaseActivity {

    public String tag = IdentifyBaseActivity.class.getSimpleName();
    private ImageView backButton;
    private ImageView instructionsButton;
    private TextView titleView;

    /**
     * Created once with the text available at that moment and reused after that, so later changes
     * to the instruction text are not shown.
     */
    private TipContentDialog instructionFragment;

    public abstract String getPageTitle();

    public abstract String getInstructionText();

    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews calls getPageTitle here during onCreate, so subclass implementations must not
        // depend on fields the subclass assigns itself.
        bindViews();
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        instructionsButton = findViewById(R.id.iv_instructions);
        // Each header view is optional; a layout without one of these ids just skips that binding.
        if (backButton != null) {
            backButton.setOnClickListener(this::onBackClicked);
        }
        if (titleView != null) {
            titleView.setText(getPageTitle());
        }

        if (instructionsButton != null) {
            instructionsButton.setOnClickListener(this::onInstructionsClicked);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onInstructionsClicked(View v) {
        showInstructionFragment();
    }

    /**
     * 显示说明对话框
     */
    private void showInstructionFragment() {
        // An empty instruction text means no dialog is created or shown.
        if (StringUtils.isEmpty(getInstructionText())) {
            return;
        }

        if (instructionFragment == null) {
            instructionFragment = new TipContentDialog(getInstructionText());
        }

        // Skipped when the fragment manager is already destroyed or the dialog is already added,
        // so repeated taps cannot add it twice.
        if (getSupportFragmentManager().isDestroyed() || instructionFragment.isAdded()) {
            return;
        }
        instructionFragment.showWithTag(getSupportFragmentManager());
    }

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff3883ff);
    }
}
