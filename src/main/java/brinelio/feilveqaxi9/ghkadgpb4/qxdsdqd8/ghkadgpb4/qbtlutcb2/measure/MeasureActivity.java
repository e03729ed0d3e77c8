/*
 * Measures an object's height from the phone's pitch as the user sights points on it through the
 * camera preview. onInit checks for sensors and wires views and clicks. Confirm taps pass a login
 * and VIP gate into startAiming, which either shows the guide lines or vibrates and arms
 * hasVibrated. updateOrientation consumes that flag on the next sensor event and hands the pitch
 * to onAimed. Ground mode needs two sightings (bottom, top) and off-ground mode needs three
 * (ground, bottom, top). After the top, goToResult turns the angles and the stored body height
 * into distance and height with tangent arithmetic and opens MeasureResultActivity; resetMeasure
 * clears the shared aim state.
 */
package brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.identify.measure.MeasureStepView;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.identify.dialog2.CommonAdTipDialog;
import app.identify.measure2.SwitchModeDialog;
import app.identify.measure2.BodyHeightDialog;
import app.identify.measure2.MeasureHelpDialog2;
import app.main.identify.R;
import app.camera.overlay.CameraView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import callback.AdCallback;

import app.reward.DialogConfig;

import app.ai.IdentifyManager;
import app.ai.UserVipManager;

import sdk.core.AccountManager;

import app.annotations.BundleTag;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MeasureActivity extends BaseActivity {

    // Views
    private ConstraintLayout parentLayout;
    private CameraView cameraView;
    private RelativeLayout topLayout;
    private ImageView backButton;
    private LinearLayout bodyHeightLayout;
    private TextView heightText;
    private ImageView confirmButton;
    private ImageView aimIcon;
    private LinearLayout switchModeLayout;
    private Group lineGroup;
    private TextView partText;
    private MeasureStepView stepView;
    private TextView measureModeText;
    private ConstraintSet constraintSet;

    // State
    private boolean isGroundMode = true;
    /**
     * Body height in centimeters, loaded from MMKV in init. The tangent formulas divide it by 100
     * to work in meters, so 160 becomes 1.60.
     */
    private int bodyHeight = 160;
    /**
     * Set true when the reward-ad callback responds. While it is true, onConfirmClicked skips the
     * VIP check; resetMeasure clears it.
     */
    private boolean isMeasuring = false;
    /**
     * Pitch angles in degrees, rounded to two places by onAimed. bottomAngle is the first
     * sighting: the object's bottom in ground mode, the ground otherwise. middleAngle is the
     * object's bottom in off-ground mode, and topAngle is the last sighting.
     */
    private float bottomAngle, topAngle, middleAngle;
    /**
     * Progress flags, set in the order bottom, then middle (off-ground only), then top; they
     * decide which angle the next capture fills.
     */
    private boolean bottomAimed, middleAimed, topDone;
    /**
     * True while the aim icon is shown. The first confirm tap clears it and shows the guide lines,
     * and every later tap becomes a capture tap.
     */
    private boolean readyToAim = true;
    /**
     * Arms one capture. onAimFeedback sets it after vibrating, and updateOrientation reads the
     * pitch on the next sensor event and clears it, so each arming records one angle.
     */
    private boolean hasVibrated;
    /**
     * Set after launching the result screen so that onResume reloads the step view once on return.
     */
    private boolean returnedFromResult = false;
    /**
     * Latest accelerometer and magnetic readings; no orientation is computed until both have
     * arrived.
     */
    private float[] accelerometerValues;
    private float[] magneticValues;
    private SensorManager sensorManager;
    private BodyHeightDialog bodyHeightDialog;
    private MeasureHelpDialog2 measureHelpDialog;
    private SwitchModeDialog changeModeDialog;
    private CommonAdTipDialog tipDialog;
    private AdVipCommonTipDialog shootTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_measure;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onInit(@Nullable @BundleTag Bundle savedInstanceState) {
        // Parsed first so that the mode from the intent is known before init loads the steps.
        parseIntent();
        // Without the required sensors the activity finishes before any view is bound, so the
        // later setup calls never run.
        if (!IdentifyManager.getInstance().hasSensors(this)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_senor_error_message));
            finish();
            return;
        }
        bindViews();
        bindClickEvents();
        init();
    }

    private void parseIntent() {
        if (getIntent() != null) {
            // Missing extra means ground mode, matching the field default.
            isGroundMode = getIntent().getBooleanExtra("isGroundMode", true);
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                switch (source) {
                    case "shortcut": {
                        break;
                    }
                    case "appWidget": {
                        // Only the widget source sends a statistic; the shortcut and unknown
                        // sources do nothing.
                        QfqStatistics.create("touchWidgets_function").params("touchWidgets_function_type", getResources().getString(R.string.pub_identify_measure)).send();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    private void bindViews() {
        parentLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        cameraView = (CameraView) findViewById(R.id.camera_view);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        backButton = (ImageView) findViewById(R.id.iv_back);
        bodyHeightLayout = (LinearLayout) findViewById(R.id.ll_body_height);
        heightText = (TextView) findViewById(R.id.tv_height);
        confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        aimIcon = (ImageView) findViewById(R.id.iv_aim_icon);
        switchModeLayout = (LinearLayout) findViewById(R.id.ll_switch_mode);
        lineGroup = (Group) findViewById(R.id.line_group);
        partText = (TextView) findViewById(R.id.tv_part);
        stepView = (MeasureStepView) findViewById(R.id.measure_step_view);
        measureModeText = (TextView) findViewById(R.id.tv_measure_mode);
        // The cloned ConstraintSet is the working copy: later visibility and margin edits change
        // it, and applyTo pushes it back onto parentLayout.
        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(switchModeLayout, this::onSwitchModeClicked);
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        QfqFunctionUtil.setClickEvent(bodyHeightLayout, this::onSetHeightClicked);
    }

    private void init() {
        // Side 3 is ConstraintSet.TOP, so this pushes the top bar down by the status bar height.
        constraintSet.setMargin(topLayout.getId(), 3, BarUtils.getStatusBarHeight());
        constraintSet.applyTo(parentLayout);
        // Falls back to 160 cm when no height has been saved yet.
        bodyHeight = MMKV.defaultMMKV().decodeInt("BODY_HEIGHT_KEY", 160);
        if (heightText != null) {
            heightText.setText(String.format(getResources().getString(R.string.pub_identify_height), bodyHeight));
        }
        showMeasureHelp();
        stepView.loadSteps(isGroundMode);
        measureModeText.setText(isGroundMode ? getString(R.string.pub_identify_on_the_ground) : getString(R.string.pub_identify_not_on_the_ground));
    }

    private void showMeasureHelp() {
        // The first-run flag is written false only when the dialog is actually shown, so a
        // destroyed fragment manager leaves the help to appear on a later launch.
        if (MMKV.defaultMMKV().decodeBool("FIRST_SHOW_MEASURE_HELP", true)) {
            if (measureHelpDialog == null) {
                measureHelpDialog = new MeasureHelpDialog2();
            }
            // Closing the help leads straight into the body-height dialog, because the distance
            // math depends on that value.
            measureHelpDialog.setCloseListener(() -> openBodyHeightDialog(MeasureActivity.this));
            if (!getSupportFragmentManager().isDestroyed() && !measureHelpDialog.isAdded()) {
                measureHelpDialog.showWithGround(getSupportFragmentManager(), "measureHelp", isGroundMode);
                MMKV.defaultMMKV().encode("FIRST_SHOW_MEASURE_HELP", false);
            }
        }
    }

    private void onSetHeightClicked() {
        String funcname = IdentifyManager.getInstance().getFunctionName(this, 7);
        if (!StringUtils.isEmpty(funcname)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", funcname).params("measure_desc", "setheight").send();
        }
        showBodyHeightDialog();
    }

    private void onSwitchModeClicked() {
        // Once the first angle is captured, switching would throw it away, so the user confirms in
        // a dialog first; before that, the switch is immediate.
        if (bottomAimed) {
            showChangeModeDialog();
        } else {
            toggleGroundMode();
        }
    }

    /**
     * Static bridge used by the dialog's action lambda to reach the private toggle.
     */
    public static void onChangeModeConfirmed(MeasureActivity activity) {
        activity.toggleGroundMode();
    }

    private void toggleGroundMode() {
        isGroundMode = !isGroundMode;
        String toastMsg = String.format(getString(R.string.pub_identify_measure_change_mode_success_tip), isGroundMode ? getString(R.string.pub_identify_on_the_ground) : getString(R.string.pub_identify_not_on_the_ground));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false).show(toastMsg);
        // A mode change reinterprets the first sighting (bottom vs ground), so captured angles are
        // cleared before the steps reload for the new mode.
        resetMeasure();
        if (stepView != null) stepView.loadSteps(isGroundMode);
        measureModeText.setText(isGroundMode ? getString(R.string.pub_identify_on_the_ground) : getString(R.string.pub_identify_not_on_the_ground));
        String funcname = IdentifyManager.getInstance().getFunctionName(this, 7);
        if (!StringUtils.isEmpty(funcname)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", funcname).params("measure_desc", isGroundMode ? "state1" : "state2").send();
        }
    }

    private void showChangeModeDialog() {
        if (changeModeDialog == null) {
            changeModeDialog = new SwitchModeDialog();
            changeModeDialog.setActionListener(() -> onChangeModeConfirmed(MeasureActivity.this));
        }
        if (!getSupportFragmentManager().isDestroyed() && !changeModeDialog.isAdded()) {
            changeModeDialog.showWithMode(getSupportFragmentManager(), "changeMode", isGroundMode);
        }
    }

    /**
     * Returns to the pre-aim state: all angles and flags cleared, aim icon visible, guide lines
     * hidden. goToResult also calls it right after launching the result screen.
     */
    private void resetMeasure() {
        isMeasuring = false;
        bottomAngle = 0;
        topAngle = 0;
        middleAngle = 0;
        bottomAimed = false;
        middleAimed = false;
        topDone = false;
        readyToAim = true;
        constraintSet.setVisibility(aimIcon.getId(), View.VISIBLE);
        constraintSet.setVisibility(lineGroup.getId(), View.INVISIBLE);
        constraintSet.applyTo(parentLayout);
    }

    private void onConfirmClicked() {
        // The gate applies only to the first tap of a measurement by a logged-in user. The VIP
        // answer arrives in handleAdResult. Logged-out users and taps made after aiming has
        // started go straight to startAiming.
        if (readyToAim && !isMeasuring) {
            if (AccountManager.getInstance().isLoggedIn()) {
                UserVipManager.getInstance().checkVip(this::handleAdResult);
                return;
            }
        }
        startAiming();
    }

    /**
     * A non-VIP user sees the ad tip dialog instead of aiming. Confirming there opens the reward
     * ad, and closing it opens an interstitial.
     */
    private void handleAdResult(boolean isVip) {
        if (isVip) {
            startAiming();
        } else {
            showHelpDialog();
        }
    }

    private void startAiming() {
        // The first call switches from aim icon to guide lines and prompts for the first target;
        // every later call is a capture request handled by onAimFeedback.
        if (readyToAim) {
            readyToAim = false;
            constraintSet.setVisibility(aimIcon.getId(), View.INVISIBLE);
            constraintSet.setVisibility(lineGroup.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
            updatePartText();
            if (stepView != null) stepView.setFinishStep(0);
        } else {
            onAimFeedback();
        }
    }

    /**
     * Registered for both sensors in onResume. It keeps the latest array of each type and
     * recomputes orientation on every event, so an armed capture fires within one sensor period.
     */
    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values;
            }
            updateOrientation();
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void updateOrientation() {
        if (accelerometerValues == null || magneticValues == null) return;
        float[] values = new float[3];
        float[] R = new float[9];
        // The inclination matrix is not needed, so null is passed. getOrientation fills azimuth,
        // pitch and roll in radians, and only pitch (index 1) is converted to degrees and used.
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(R, values);
        values[1] = (float) Math.toDegrees(values[1]);
        // Pitch is recorded only when a tap has armed the capture; otherwise each event is
        // computed and discarded.
        if (hasVibrated) {
            onAimed(values[1]);
            hasVibrated = false;
        }
    }

    private void onAimFeedback() {
        if (!topDone) {
            // A second tap before the sensor consumes the arming is ignored, so one tap cannot
            // record two angles.
            if (hasVibrated) return;
            // A failure to vibrate is printed, and the capture is still armed below.
            try {
                VibrateUtils.vibrate(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasVibrated = true;
            return;
        }
        goToResult();
    }

    private void onAimed(float angle) {
        // Rounds half up to two places, for example 47.236 becomes 47.24.
        angle = new BigDecimal(angle).setScale(2, RoundingMode.HALF_UP).floatValue();
        // Ground mode: the first capture is the bottom and the second is the top, which finishes.
        // Off-ground mode: the captures go to ground (bottomAngle), then bottom (middleAngle),
        // then top, which finishes.
        if (!bottomAimed) {
            bottomAngle = angle;
            bottomAimed = true;
            String place = isGroundMode ? "place1" : "place2";
            reportAimPlace(place);
            showToast(isGroundMode ? getString(R.string.pub_identify_aiming_at_the_bottom_complete) : getString(R.string.pub_identify_aiming_at_the_ground_complete));
            if (stepView != null) stepView.setFinishStep(1);
        } else {
            if (isGroundMode) {
                topAngle = angle;
                topDone = true;
                finishMeasuring();
                reportAimPlace("place3");
                showToast(getString(R.string.pub_identify_aiming_at_the_top_complete));
                if (stepView != null) stepView.setFinishStep(2);
            } else {
                if (!middleAimed) {
                    middleAngle = angle;
                    middleAimed = true;
                    reportAimPlace("place1");
                    showToast(getString(R.string.pub_identify_aiming_at_the_bottom_complete));
                    if (stepView != null) stepView.setFinishStep(2);
                } else {
                    topAngle = angle;
                    topDone = true;
                    finishMeasuring();
                    reportAimPlace("place3");
                    showToast(getString(R.string.pub_identify_aiming_at_the_top_complete));
                    if (stepView != null) stepView.setFinishStep(3);
                }
            }
        }
        // Refreshed after each capture so the prompt names the next target.
        updatePartText();
    }

    private void reportAimPlace(String place) {
        String funcname = IdentifyManager.getInstance().getFunctionName(this, 7);
        if (!StringUtils.isEmpty(funcname) && !StringUtils.isEmpty(place)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", funcname).params("measure_desc", place).send();
        }
    }

    private void finishMeasuring() {
        goToResult();
    }

    /**
     * For example, in off-ground mode with only the ground captured this shows the bottom prompt;
     * once middleAimed is set it shows the top prompt.
     */
    private void updatePartText() {
        String text;
        if (isGroundMode) {
            text = bottomAimed ? getString(R.string.pub_identify_top) : getString(R.string.pub_identify_bottom);
        } else {
            text = middleAimed ? getString(R.string.pub_identify_top) : (bottomAimed ? getString(R.string.pub_identify_bottom) : getString(R.string.pub_identify_ground));
        }
        partText.setText(text);
    }

    private void registerSensors() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Both sensors feed the same listener at the normal rate, and onPause removes both.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterSensors() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            sensorManager.unregisterListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }

    private void showBodyHeightDialog() {
        if (bodyHeightDialog == null) {
            bodyHeightDialog = new BodyHeightDialog();
            bodyHeightDialog.setHeightListener(new BodyHeightDialog.OnHeightSetListener() {
                @Override
                public void setHeight(int height) {
                    // Re-entering the current height changes nothing, so there is no save and no
                    // toast.
                    if (bodyHeight == height) return;
                    bodyHeight = height;
                    if (heightText != null) {
                        heightText.setText(String.format(getResources().getString(R.string.pub_identify_height), bodyHeight));
                    }
                    // Persisted under the same key init reads, so the height survives restarts.
                    MMKV.defaultMMKV().encode("BODY_HEIGHT_KEY", bodyHeight);
                    showToastFrom(MeasureActivity.this,getResources().getString(R.string.pub_identify_successfully_set));
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !bodyHeightDialog.isAdded()) {
            bodyHeightDialog.show(getSupportFragmentManager(), "bodyHeight");
        }
    }

    private void showHelpDialog() {
        if (shootTipDialog == null) {
            shootTipDialog = new AdVipCommonTipDialog();
        }
        // The dialog instance is reused, but its listener is replaced on every call.
        shootTipDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onConfirm() {
                openRewardAd(MeasureActivity.this);
            }

            @Override
            public void close() {
                openInteractionAd(MeasureActivity.this);
            }

            @Override
            public void onResult(boolean success) {
            }
        });
            if (!getSupportFragmentManager().isDestroyed() && !shootTipDialog.isAdded()) {
            // 7 is the same function id passed to getFunctionName and showAdDialog elsewhere in
            // this class.
            shootTipDialog.showAd(getSupportFragmentManager(), 7);
        }
    }

    private void goToResult() {
        // Only magnitudes are used, so the sign of the pitch reading does not affect the result.
        bottomAngle = Math.abs(bottomAngle);
        topAngle = Math.abs(topAngle);
        middleAngle = Math.abs(middleAngle);
        // With bodyHeight 160 and bottomAngle 45 the distance is tan(45°) × 160 / 100 = 1.60 m.
        float distance = calculateDistance(bodyHeight, bottomAngle);
        float middleHeight = 0;
        // middleHeight stays 0 in ground mode, so the object height is just topHeight; off-ground,
        // the height of the object's bottom is subtracted.
        if (!isGroundMode) {
            middleHeight = calculateHeightByAngle(distance, middleAngle);
        }
        float topHeight = calculateHeightByAngle(distance, topAngle);
        // For example, topHeight 2.52 and middleHeight 0.68 give 1.84.
        float objectHeight = new BigDecimal(topHeight).subtract(new BigDecimal(middleHeight)).setScale(2, RoundingMode.HALF_UP).floatValue();
        Intent intent = new Intent(MeasureActivity.this, MeasureResultActivity.class);
        // The height is sent as a bare number, while the other extras carry their unit strings.
        intent.putExtra("measureHeight", objectHeight + "");
        intent.putExtra("measureDistance", distance + getResources().getString(R.string.pub_identify_meter_unit));
        intent.putExtra("bodyHeight", bodyHeight + getResources().getString(R.string.pub_identify_centimeter_unit));
        intent.putExtra("lookUpAngle", topAngle + getResources().getString(R.string.pub_identify_angle));
        intent.putExtra("lookDownAngle", bottomAngle + getResources().getString(R.string.pub_identify_angle));
        // Request code 7001 is matched in onActivityResult.
        startActivityForResult(intent, 7001);
        // Reset right after launching, so the user comes back to a fresh measurement;
        // returnedFromResult makes onResume reload the steps.
        resetMeasure();
        returnedFromResult = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7001) {
            // Result code 7002 from the result screen reopens the body-height dialog.
            if (resultCode == 7002) {
                showBodyHeightDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 800) {
            // 0 is PackageManager.PERMISSION_GRANTED. Only the first result is checked, and when
            // it is granted the preview starts.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (cameraView != null) cameraView.startPreview();
            } else {
                ToastUtils.showShort("\u672c\u529f\u80fd\u9700\u8981\u76f8\u673a\u6743\u9650");
            }
        }
    }

    /**
     * Angles above 90° add height above eye level and all others subtract from it; exactly 90
     * takes the below branch.
     */
    private float calculateHeightByAngle(float distance, float angle) {
        float height = 0;
        if (angle > 90) {
            height = calculateHeightAbove(distance, angle);
        } else {
            height = calculateHeightBelow(distance, angle);
        }
        return height;
    }

    /**
     * Height = bodyHeight/100 + tan(angle − 90°) × distance. For example, 120° at 1.60 m gives
     * 1.60 + 0.5774 × 1.60 ≈ 1.60 + 0.92 = 2.52.
     */
    private float calculateHeightAbove(float distance, float angle) {
        float h1 = new BigDecimal(Math.tan(Math.toRadians(angle - 90))).multiply(new BigDecimal(distance)).setScale(2, RoundingMode.HALF_UP).floatValue();
        String h1Tips = "h1--->" + h1;
        // Dividing by ten twice always terminates, so these exact BigDecimal divisions cannot
        // throw.
        float h = new BigDecimal(bodyHeight).divide(BigDecimal.TEN).divide(BigDecimal.TEN).add(new BigDecimal(h1)).setScale(2, RoundingMode.HALF_UP).floatValue();
        String hsTips = "H--->" + h;
        return h;
    }

    /**
     * Height = bodyHeight/100 − tan(90° − angle) × distance. For example, 60° at 1.60 m gives 1.60
     * − 0.5774 × 1.60 ≈ 1.60 − 0.92 = 0.68.
     */
    private float calculateHeightBelow(float distance, float angle) {
        float h1 = new BigDecimal(Math.tan(Math.toRadians(90 - angle))).multiply(new BigDecimal(distance)).setScale(2, RoundingMode.HALF_UP).floatValue();
        String h1Tips = "h1--->" + h1;
        float h = new BigDecimal(bodyHeight).divide(BigDecimal.TEN).divide(BigDecimal.TEN).subtract(new BigDecimal(h1)).setScale(2, RoundingMode.HALF_UP).floatValue();
        String hsTips = "H--->" + h;
        return h;
    }

    /**
     * Distance in meters = tan(angle) × bodyHeight / 100, rounded half up to two places. For
     * example, 30° with 170 cm gives 0.5774 × 1.70 ≈ 0.98.
     */
    private float calculateDistance(int bodyHeight, float angle) {
        float distance = new BigDecimal(Math.tan(Math.toRadians(angle))).multiply(new BigDecimal(bodyHeight)).divide(BigDecimal.TEN).divide(BigDecimal.TEN).setScale(2, RoundingMode.HALF_UP).floatValue();
        String dTips = "distance--->" + distance;
        return distance;
    }

    @Override
    public void onResume() {
        // Sensors are registered on every resume and removed on every pause, so readings stop
        // while the screen is hidden.
        registerSensors();
        // Runs once after coming back from the result screen so the step view restarts for the
        // current mode.
        if (returnedFromResult) {
            returnedFromResult = false;
            if (stepView != null) stepView.loadSteps(isGroundMode);
        }
        super.onResume();
        // The preview restarts on each resume and is stopped in onStop.
        if (cameraView != null) cameraView.startPreview();
    }

    @Override
    public void onPause() {
        unregisterSensors();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) cameraView.stopPreview();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key takes the same exit path as the back button but sends no
        // statistic.
        onExitClicked();
    }

    /**
     * Warns before leaving a partial measurement; choosing exit logs a statistic and finishes, and
     * the other button only closes the tip.
     */
    private void showStepTip() {
        if (tipDialog == null) {
            tipDialog = new CommonAdTipDialog();
            tipDialog.setCallback(new CommonAdTipDialog.TipCallback() {
                @Override
                public void confirm() {
                }

                @Override
                public void close() {
                    QfqStatistics.create("measure_function").params("measure_function", "back").send();
                    finish();
                }
            });
        }
        if (!getSupportFragmentManager().isDestroyed() && !tipDialog.isAdded()) {
            String part = "";
            String exitTip = "";
            // Names the next target: in ground mode only the top can remain, while off-ground it
            // is the top once the bottom is done and the bottom otherwise.
            if (isGroundMode) {
                part = getString(R.string.pub_identify_top);
            } else {
                part = middleAimed ? getString(R.string.pub_identify_top) : getString(R.string.pub_identify_bottom);
            }
            exitTip = String.format(getString(R.string.pub_identify_not_shoot_exit_tip), part);
            CharSequence tipText = exitTip;
            if (!StringUtils.isEmpty(exitTip) && !StringUtils.isEmpty(part)) {
                // Colours the first occurrence of the part name; if the formatted tip does not
                // contain it, the plain text is shown.
                int index = exitTip.indexOf(part);
                if (index != -1) {
                    SpannableString spannableString = new SpannableString(exitTip);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_fffc2912));
                    spannableString.setSpan(colorSpan, index, index + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipText = spannableString;
                }
            }
            tipDialog.showWithTexts(getSupportFragmentManager(), "stepTip", tipText, getString(R.string.pub_identify_continue_operate), getString(R.string.pub_identify_exit));
        }
    }

    private void onExitClicked() {
        // Nothing captured yet means nothing is lost, so the activity finishes without asking.
        if (bottomAimed) {
            showStepTip();
        } else {
            finish();
        }
    }

    private void onBackClicked() {
        String funcname = IdentifyManager.getInstance().getFunctionName(this, 7);
        if (!StringUtils.isEmpty(funcname)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", funcname).params("measure_desc", "clickback3").send();
        }
        onExitClicked();
    }

    private void loadRewardAd() {
        IdentifyManager.getInstance().showAdDialog(7, MeasureActivity.this, new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean success, String msg) {
                // Runs on any response, successful or not, so a later confirm tap skips the VIP
                // gate.
                setMeasuring(MeasureActivity.this, true);
            }

            @Override
            public void onVideoShow(String msg) {
            }
        });
    }

    private void showInteractionAd() {
        DialogConfig config = new DialogConfig(this, "ranging_result_interaction");
        // The interstitial is loaded only when an ad platform is present, and its result is
        // ignored.
        if (AccountManager.getAdPlatform() != null) {
            AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean success, String codeId) {
                }
            });
        }
    }

    private void showToast(CharSequence msg) {
        // Empty messages are dropped instead of showing an empty toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
        }
    }

    /**
     * Static bridges from dialog listeners to private instance methods.
     */
    public static void openInteractionAd(MeasureActivity measureActivity) {
        measureActivity.showInteractionAd();
    }

    public static void openRewardAd(MeasureActivity measureActivity) {
        measureActivity.loadRewardAd();
    }

    public static TextView getHeightText(MeasureActivity measureActivity) {
        return measureActivity.heightText;
    }

    public static int getBodyHeight(MeasureActivity measureActivity) {
        return measureActivity.bodyHeight;
    }

    /**
     * Setters like this assign the field and return the value passed in, without saving or
     * updating the view.
     */
    public static int setBodyHeight(MeasureActivity measureActivity, int bodyHeight) {
        measureActivity.bodyHeight=bodyHeight;
        return bodyHeight;
    }


    public static void openBodyHeightDialog(MeasureActivity measureActivity) {
        measureActivity.showBodyHeightDialog();
    }

    public static void showToastFrom(MeasureActivity measureActivity, CharSequence msg) {
        measureActivity.showToast(msg);
    }

    public static float[] setAccelerometerValues(MeasureActivity measureActivity, float[] accelerometerValues) {
        measureActivity.accelerometerValues=accelerometerValues;
        return accelerometerValues;
    }

    public static float[] setMagneticValues(MeasureActivity measureActivity, float[] magneticValues) {
        measureActivity.magneticValues=magneticValues;
        return magneticValues;
    }

    /**
     * Recomputes orientation from whatever sensor arrays are currently stored.
     */
    public static void onSensorUpdated(MeasureActivity measureActivity) {
        measureActivity.updateOrientation();
    }

    /**
     * Same path the reward-ad callback uses to mark the measurement as unlocked.
     */
    public static boolean setMeasuring(MeasureActivity measureActivity, boolean measuring) {
        measureActivity.isMeasuring=measuring;
        return measuring;
    }

}
