package app.identify.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import utils.TorchController;
import com.toolkit.identify.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Torch screen: a tap flips the on and off images and drives the flash when the device has one.
 */
public class FlashlightActivity extends IdentifyBaseActivity {

    @Override
    public String getPageTitle() {
        return getString(R.string.pub_identify_flashlight);
    }

    private TorchController torchController;
    private boolean lightOn = false;
    private RelativeLayout flashlightLayout;
    private ImageView offView;
    private ImageView onView;

    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        torchController = new TorchController();
        initViews();
        setupListeners();
    }

    private void initViews() {
        flashlightLayout = findViewById(R.id.rl_flashlight);
        offView = findViewById(R.id.iv_off);
        onView = findViewById(R.id.iv_on);
    }

    private void setupListeners() {
        QfqFunctionUtil.setClickEvent(flashlightLayout, () -> {
            toggle();
        });
    }

    private void toggle() {
        // The flag is flipped first, so the icons and the branch below use the new state.
        lightOn = !lightOn;
        onView.setVisibility(lightOn ? View.VISIBLE : View.INVISIBLE);
        offView.setVisibility(lightOn ? View.INVISIBLE : View.VISIBLE);
        // Without a flash feature only the icons change.
        if (null != torchController && torchController.hasFlashFeature(this)) {
            if (lightOn) {
                // This is the new on state and it calls closeFlash.
                torchController.closeFlash(this);
            } else {
                torchController.turnOff();
            }
        }
    }

    @Override
    public String getInstructionText() {
        return getString(R.string.pub_identify_flashlight_instruction_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_flashlight2;
    }

    /**
     * Turns the torch off on destroy so it does not stay lit after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != torchController) {
            torchController.turnOff();
        }
    }
}
