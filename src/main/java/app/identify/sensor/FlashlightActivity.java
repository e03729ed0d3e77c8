/*
 * Torch screen with three ways to drive one TorchController: the switch checkbox, an optional lamp
 * area that swaps its own on and off images, and an SOS mode that blinks the flash from a Timer.
 * In SOS mode a background TimerTask fires every 500 ms and posts to the UI thread, where it flips
 * flashOn, calls the controller and swaps the icon. stopSos is the shared reset: it cancels the
 * timers, clears sosMode, calls turnOff and shows the off icon, and the switch listener runs it
 * before each change. onDestroy calls turnOff and stops the timers, and since the status bar is
 * transparent, findViews pushes the back button below it.
 */
package app.identify.sensor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.ui.base.BaseActivity;
import app.main.identify.R;

import java.util.Timer;
import java.util.TimerTask;

import app.annotations.BundleTag;

import app.flashlight.TorchController;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 手电筒
 *
 */
public class FlashlightActivity extends BaseActivity {

    private ImageView backButton;
    private Timer timer;
    private TimerTask timerTask;
    private TorchController flashlightController;
    private ConstraintLayout rootLayout;
    private ImageView flashIcon;
    private CheckBox switchBox;
    private TextView sosView;
    private ConstraintSet constraintSet;

    /**
     * True from the moment toggleSos starts the timer until stopSos clears it; toggleSos reads it
     * to choose between starting and stopping.
     */
    private boolean sosMode = false;
    /**
     * Phase of the SOS blink, flipped on each tick on the UI thread; the icon follows it.
     */
    private boolean flashOn = false;

    /**
     * State of the lamp area only, kept apart from the switch checkbox and the SOS phase.
     */
    private boolean lightOn = false;
    private RelativeLayout flashlightLayout;
    private ImageView offView;
    private ImageView onView;

    public String getPageTitle() {
        return getString(R.string.pub_identify_flashlight);
    }

    public String getInstructionText() {
        return getString(R.string.pub_identify_flashlight_instruction_content);
    }

    private void init() {
        flashlightController = new TorchController();
    }
    private void closePage() {
        finish();
    }
    private void toggleSos() {
        if (sosMode) {
            stopSos();
        } else {
            sosMode = true;
            startSosTimer();
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closePage());

        switchBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any running SOS blink is stopped first, so a switch change takes over from the
                // timer instead of being undone on its next tick.
                stopSos();
                // Controller calls are skipped when the device reports no flash feature, but the
                // icon below still follows the checkbox.
                if(flashlightController != null && flashlightController.hasFlashFeature(FlashlightActivity.this)){
                    if(isChecked){
                        //打开
                        flashlightController.closeFlash(FlashlightActivity.this);
                    }else {
                        //关闭
                        flashlightController.turnOff();
                    }
                }
                flashIcon.setImageResource(isChecked?R.drawable.pub_identify_4_flash_light_turn_on:R.drawable.pub_identify_4_flash_light_turn_off);
            }
        });

        QfqFunctionUtil.setClickEvent(sosView, () -> toggleSos());
        // The lamp area, where the layout has one, turns the torch on and off with a tap.
        if (flashlightLayout != null) {
            QfqFunctionUtil.setClickEvent(flashlightLayout, () -> {
                toggle();
            });
        }
    }

    private void toggle() {
        lightOn = !lightOn;
        // The two images are shown alternately; INVISIBLE keeps their space in the layout so
        // nothing shifts.
        onView.setVisibility(lightOn ? View.VISIBLE : View.INVISIBLE);
        offView.setVisibility(lightOn ? View.INVISIBLE : View.VISIBLE);
        if (null != flashlightController && flashlightController.hasFlashFeature(this)) {
            if (lightOn) {
                flashlightController.closeFlash(this);
            } else {
                flashlightController.turnOff();
            }
        }
    }
    private void startSosTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so the controller call and
                // the view update are posted to the UI thread.
                ThreadUtils.runOnUiThread(() -> {
                        if(flashlightController != null && flashlightController.hasFlashFeature(FlashlightActivity.this)){
                            if(flashOn){
                                //关闭
                                flashlightController.turnOff();
                            }else {
                                //打开
                                flashlightController.closeFlash(FlashlightActivity.this);
                            }
                        }
                        flashOn = !flashOn;
                        flashIcon.setImageResource(flashOn?R.drawable.pub_identify_4_flash_light_turn_on:R.drawable.pub_identify_4_flash_light_turn_off);
                    });
            }
        };
        // First tick after 500 ms, then every 500 ms at a fixed rate, so each on or off phase
        // lasts 500 ms and a full blink takes one second.
        timer.scheduleAtFixedRate(timerTask, 500, 500);
    }
    private void stopSos() {
        // Works whether or not SOS is running, since stopTimers null-checks both fields.
        stopTimers();
        sosMode = false;
        if (flashlightController != null) flashlightController.turnOff();
        flashIcon.setImageResource(R.drawable.pub_identify_4_flash_light_turn_off);
    }
    private void stopTimers() {
        if (timer != null) {
            // Both the Timer and the task are cancelled and nulled so a later startSosTimer builds
            // fresh ones; a cancelled Timer can't be scheduled again.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        flashIcon = (ImageView) findViewById(R.id.iv_flash);
        switchBox = (CheckBox) findViewById(R.id.cb_switch_status);
        sosView = (TextView) findViewById(R.id.tv_sos);
        flashlightLayout = findViewById(R.id.rl_flashlight);
        offView = findViewById(R.id.iv_off);
        onView = findViewById(R.id.iv_on);
        //处理状态栏
        constraintSet = new ConstraintSet();
        // Clones the current constraints so applying the set changes only the back button's top
        // margin.
        constraintSet.clone(rootLayout);
        // Example: with a 72 px status bar and 15 dp at density 3 (45 px), the back button's top
        // margin becomes 117 px.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        int backButtonMarginTop = statusBarHeight + SizeUtils.dp2px(15);
        constraintSet.setMargin(backButton.getId(), ConstraintSet.TOP, backButtonMarginTop);
        constraintSet.applyTo(rootLayout);

    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flashlightController != null) flashlightController.turnOff();
        stopTimers();
    }

    @Override
    public void onCreateContent(@Nullable @BundleTag Bundle saveState) {
        findViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_flash_light;
    }
}
