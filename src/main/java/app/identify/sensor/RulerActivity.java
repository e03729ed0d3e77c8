/*
 * Shows a ruler slider and writes its reading, divided by ten, into a result label followed by the
 * centimeter unit string.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.flashlight.TextMetrics;
import app.ui.dial.RulerSeekBar;
import com.toolkit.identify.R;

public class RulerActivity extends IdentifyBaseActivity {

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_ruler_2);
    }

    private RulerSeekBar rulerSeekBar;
    private TextView resultView;

    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        initViews();
        setupListeners();
        init();
    }

    /**
     * Empty, so the result label stays as the layout defines it until the slider first reports a
     * value.
     */
    private void init() {
    }

    private void initViews() {
        rulerSeekBar = findViewById(R.id.ruler_view);
        resultView = findViewById(R.id.tv_result);
    }

    private void setupListeners() {
        rulerSeekBar.setResultListener(result -> {
            updateResult(result);
        });
    }

    private void updateResult(float result) {
        // Division by 10f keeps the fraction: a result of 125 becomes formatDecimal(12.5) followed
        // by the unit, so the slider's value is taken as ten times the centimeter figure.
        resultView.setText(TextMetrics.formatDecimal(result / 10f) + getString(R.string.pub_identify_centimeter_unit));
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_ruler_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ruler_2;
    }
}
