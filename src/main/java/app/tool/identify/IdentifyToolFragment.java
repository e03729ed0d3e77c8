/*
 * Shows the measuring tools screen: three fixed cards for protractor, ruler and compass, a
 * settings icon, and a two-column grid of eight more tools built from parallel id, icon and title
 * arrays. onCreateView runs bindViews, bindClicks and initToolList in that order, and initToolList
 * also fetches the SensorManager that hasSensor reads. Each tap passes a check chain before an
 * activity starts: hasSensor for hardware, then PermissionUtils for camera or microphone. When
 * permission is missing, a cached dialog is shown whose callback starts the same tool once access
 * is granted.
 */
package app.tool.identify;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseFragment;
import app.tools.core.model.ToolItem;
import app.decoration.GridEdgeSpacingDecoration;
import app.measure.identify.feature.permission.dialog.MicrophonePermissionDialog;
import app.measure.identify.feature.permission.dialog.CameraPermissionDialog;
import app.identify.sensor.PlumbLineActivity;
import app.identify.sensor.ProtractorActivity;
import app.identify.sensor.MetalDetectorActivity;
import app.identify.sensor.RulerActivity;
import app.identify.sensor.FlashlightActivity;
import app.identify.sensor.GradienterActivity;
import app.identify.sensor.DecibelMeterActivity;
import app.identify.sensor.LumeterActivity;
import app.identify.sensor.MagnifierActivity;
import app.identify.sensor.AccelerationActivity;
import app.identify.sensor.CompassActivity;
import app.tools.adapter.MeasureToolAdapter;
import com.app.identify.R;
import app.core.main.ui.setting.UserSettingV2Activity;

import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量工具
 */

public class IdentifyToolFragment extends BaseFragment {

    private ConstraintLayout protractorCard;
    private ImageView settingsIcon;
    private RecyclerView toolRecycler;
    private ConstraintLayout rulerCard;
    private ConstraintLayout compassCard;

    /**
     * Grid entries built in initToolList in typeIds order and handed to the adapter.
     */
    private List<ToolItem> toolList;
    private MeasureToolAdapter toolAdapter;
    /**
     * Set in initToolList; until then hasSensor reports every sensor as missing.
     */
    private SensorManager sensorManager;

    // 工具类型列表
    private int[] typeIds = {
            AID_TYPE_GRADIENTER, AID_TYPE_DECIBEL, AID_TYPE_LUMETER,
            AID_TYPE_METAL_DETECTOR, AID_TYPE_ACCELERATION,
            AID_TYPE_PLUMB_LINE, AID_TYPE_FLASHLIGHT, AID_TYPE_MAGNIFIER};

    // 工具图标列表
    private int[] iconResIds = {
            R.drawable.pub_identify_4_gradienter_icon, R.drawable.pub_identify_4_decibel_meter_icon,
            R.drawable.pub_identify_4_lumeter_icon, R.drawable.pub_identify_4_metal_detector_icon,
            R.drawable.pub_identify_4_acceleration_icon, R.drawable.pub_identify_4_plumb_line_icon,
            R.drawable.pub_identify_4_flashlight_icon, R.drawable.pub_identify_4_magnifier_icon};

    // 工具标题列表
    private int[] titleResIds = {
            R.string.pub_identify_gradienter, R.string.pub_identify_decibel_meter,
            R.string.pub_identify_lumeter, R.string.pub_identify_metal_detector,
            R.string.pub_identify_acceleration, R.string.pub_identify_plumb_line,
            R.string.pub_identify_flashlight, R.string.pub_identify_magnifier};

    // 相机权限提示弹窗
    private CameraPermissionDialog sensorTipDialog;
    // 麦克风提示弹窗
    private MicrophonePermissionDialog microphoneTipDialog;

    /**
     * 处理麦克风提示弹窗结果
     */
    private void onMicrophoneTipResult(boolean isGranted) {
        // Only a grant starts the decibel meter; a denial does nothing here.
        if (isGranted) {
            startActivity(new Intent(getContext(), DecibelMeterActivity.class));
        }
    }

    /**
     * 获取布局资源ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_measure_tool;
    }

    /**
     * 视图创建完成回调
     */
    @Override
    public void onCreateView(Bundle rootView) {
        // Order matters: bindClicks and initToolList use the views that bindViews looks up, and
        // would hit null fields if run earlier.
        bindViews();
        bindClicks();
        initToolList();
    }

    /**
     * 初始化工具列表
     */
    private void initToolList() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Two columns; the decoration gets the 12dp spacing and the same span count of 2.
        toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        toolRecycler.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        toolAdapter = new MeasureToolAdapter();
        // onToolClicked matches the value it receives against the ids held in typeIds, which run
        // from 4 to 11.
        toolAdapter.setListener(this::onToolClicked);
        toolRecycler.setAdapter(toolAdapter);

        toolList = new ArrayList<>();
        // Ids, icons and titles are parallel arrays read at index i. The loop runs to
        // typeIds.length, so iconResIds and titleResIds need at least as many entries or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typeIds.length; i++) {
            ToolItem tool = new ToolItem(typeIds[i]);
            tool.setIconResId(iconResIds[i]);
            tool.setTitle(getString(titleResIds[i]));
            toolList.add(tool);
        }
        toolAdapter.setItems(toolList);
    }

    /**
     * 绑定视图控件
     */
    private void bindViews() {
        settingsIcon = (ImageView) findViewById(R.id.iv_setting);
        toolRecycler = (RecyclerView) findViewById(R.id.rv_more_tool);
        protractorCard = (ConstraintLayout) findViewById(R.id.cl_protractor);
        rulerCard = (ConstraintLayout) findViewById(R.id.cl_ruler);
        compassCard = (ConstraintLayout) findViewById(R.id.cl_compass);
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // Settings and the ruler and compass cards open their screens with no check; only the
        // protractor card needs camera permission.
        QfqFunctionUtil.setClickEvent(settingsIcon, this::openSettings);
        QfqFunctionUtil.setClickEvent(protractorCard, this::openProtractor);
        QfqFunctionUtil.setClickEvent(rulerCard, this::openRuler);
        // 指南针跳转
        QfqFunctionUtil.setClickEvent(compassCard, this::openCompass);
    }

    /**
     * 打开设置页
     */
    private void openSettings() {
        startActivity(new Intent(getContext(), UserSettingV2Activity.class));
    }

    /**
     * The same camera check gates the protractor, plumb line and magnifier.
     */
    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }


    private void openRuler() {
        Intent intent = new Intent(getContext(), RulerActivity.class);
        startActivity(intent);
    }

    private void openCompass() {
        Intent intent = new Intent(getContext(), CompassActivity.class);
        startActivity(intent);
    }

    private void openProtractor() {
        if (hasCameraPermission()) {
            ProtractorActivity.start(getContext());
        } else {
            // Protractor id 1 lies outside the grid ids 4 to 11, so here it only routes the dialog
            // callback in showSensorTip.
            showSensorTip(AID_TYPE_PROTRACTOR);
        }
    }

    /**
     * 工具项点击回调
     */
    private void onToolClicked(int toolId) {
        switch (toolId) {
            case AID_TYPE_GRADIENTER:
                // Both sensors are required. Because && short-circuits, a device without an
                // accelerometer gets one toast and the magnetometer is never queried.
                if (hasSensor(Sensor.TYPE_ACCELEROMETER) && hasSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    startActivity(new Intent(getContext(), GradienterActivity.class));
                }
                break;
            case AID_TYPE_DECIBEL:
                // Without microphone permission a dialog is shown instead, and
                // onMicrophoneTipResult starts the meter on grant.
                if (PermissionUtils.isGranted("MICROPHONE")) {
                    startActivity(new Intent(getContext(), DecibelMeterActivity.class));
                } else {
                    showMicrophoneTip();
                }
                break;
            case AID_TYPE_LUMETER:
                if (hasSensor(Sensor.TYPE_LIGHT)) {
                    startActivity(new Intent(getContext(), LumeterActivity.class));
                }
                break;
            case AID_TYPE_METAL_DETECTOR:
                if (hasSensor(Sensor.TYPE_MAGNETIC_FIELD)) {
                    startActivity(new Intent(getContext(), MetalDetectorActivity.class));
                }
                break;
            case AID_TYPE_ACCELERATION:
                if (hasSensor(Sensor.TYPE_ACCELEROMETER)) {
                    startActivity(new Intent(getContext(), AccelerationActivity.class));
                }
                break;
            case AID_TYPE_PLUMB_LINE:
                // The rotation-vector sensor is checked before camera permission, so a device
                // without it never sees the permission dialog.
                if (hasSensor(Sensor.TYPE_ROTATION_VECTOR)) {
                    if (hasCameraPermission()) {
                        startActivity(new Intent(getContext(), PlumbLineActivity.class));
                    } else {
                        showSensorTip(AID_TYPE_PLUMB_LINE);
                    }
                }
                break;
            case AID_TYPE_FLASHLIGHT:
                // The flashlight starts with no sensor or permission check here.
                startActivity(new Intent(getContext(), FlashlightActivity.class));
                break;
            case AID_TYPE_MAGNIFIER:
                if (hasCameraPermission()) {
                    startActivity(new Intent(getContext(), MagnifierActivity.class));
                } else {
                    showSensorTip(AID_TYPE_MAGNIFIER);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示麦克风提示弹窗
     */
    private void showMicrophoneTip() {
        // Created once and reused; the result callback is set again on every show.
        if (microphoneTipDialog == null) {
            microphoneTipDialog = new MicrophonePermissionDialog();
        }
        microphoneTipDialog.setResultCallback(this::onMicrophoneTipResult);
        // Skips showing when the fragment is detached, the child manager is destroyed, or the
        // dialog is already added, so repeated taps do not stack copies.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !microphoneTipDialog.isAdded()) {
            microphoneTipDialog.showWithTag(getChildFragmentManager());
        }
    }

    /**
     * Grid ids 4 to 11 follow typeIds order. AID_TYPE_PROTRACTOR is 1 and belongs to the fixed
     * card, not the grid.
     */
    final static public int AID_TYPE_GRADIENTER = 4;
    final static public int AID_TYPE_DECIBEL = 5;
    final static public int AID_TYPE_LUMETER = 6;
    final static public int AID_TYPE_METAL_DETECTOR = 7;
    final static public int AID_TYPE_ACCELERATION = 8;
    final static public int AID_TYPE_PLUMB_LINE = 9;
    final static public int AID_TYPE_FLASHLIGHT = 10;
    final static public int AID_TYPE_MAGNIFIER = 11;
    final static public int AID_TYPE_PROTRACTOR = 1;

    public static IdentifyToolFragment newInstance() {
        // An empty argument bundle is attached, and no argument is read back here.
        Bundle args = new Bundle();
        IdentifyToolFragment fragment = new IdentifyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示相机权限提示弹窗
     */
    private void showSensorTip(int toolType) {
        if (sensorTipDialog == null) {
            sensorTipDialog = new CameraPermissionDialog();
        }
        // The callback is replaced on each call and captures toolType, so a grant opens the tool
        // from the most recent request. Only protractor, magnifier and plumb line are routed; any
        // other type is ignored.
        sensorTipDialog.setPermissionCallback(new BooleanCallback() {

            @Override
            public void onResult(boolean isGranted) {
                if (isGranted) {
                    switch (toolType) {
                        case AID_TYPE_PROTRACTOR:
                            ProtractorActivity.start(getContext());
                            break;
                        case AID_TYPE_MAGNIFIER:
                            startActivity(new Intent(getContext(), MagnifierActivity.class));
                            break;
                        case AID_TYPE_PLUMB_LINE:
                            startActivity(new Intent(getContext(), PlumbLineActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Showing is skipped when the fragment is detached, the child manager is destroyed, or the
        // dialog is already on screen.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !sensorTipDialog.isAdded()) {
            sensorTipDialog.showWithTag(getChildFragmentManager());
        }
    }

    /**
     * 检查传感器是否可用
     */
    private boolean hasSensor(int sensorType) {
        // getDefaultSensor returns null when the device lacks that sensor type. Both that case and
        // a null sensorManager count as missing.
        if (sensorManager != null && sensorManager.getDefaultSensor(sensorType) != null) {
            return true;
        }
        // Every failed check shows a short toast, so callers in onToolClicked simply skip the
        // launch without notifying the user themselves.
        ToastUtils.showShort("缺少相应的传感器工具");
        return false;
    }
}
