/*
 * Shows five everyday tools in a two-column staggered grid and launches the matching screen when
 * one is tapped. loadTools builds one ToolItem per entry of the parallel title, background, icon
 * and viewTypes arrays, tags each with a tool code and an item layout, and hands the list to the
 * adapter that setupRecyclerView created. A tap on code 5 starts the flashlight at once. Every
 * other tap goes through clickTool and onToolClicked, which checks the camera permission and then
 * either calls openTool or shows a permission dialog whose approval reaches openTool through
 * launchTool.
 */
package app.tool.identify;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.ui.base.BaseFragment;
import app.tools.core.model.ToolItem;
import app.decoration.StaggeredGridSpacingDecoration;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.dialog2.ReachedLimitDialog;
import app.ocr.certificate.CertificateScanActivity;
import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.temperature.TemperatureMeasureActivity;
import app.history.launch.IdentifyImageActivity;
import app.identify.sensor.FlashlightActivity;
import app.tools.adapter.DailyTool3Adapter;
import app.suite.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;

import listener.ItemClickListener;

/**
 * 描述：常用工具
 *
 */
public class DailyToolFragment2 extends BaseFragment {

    private RecyclerView recyclerView;
    private DailyTool3Adapter adapter;
    /**
     * Created on first use and then reused, so repeated taps rebind the same dialog instead of
     * building new ones.
     */
    private CameraPermissionTipDialog permissionTipDialog;
    /**
     * Created on first use in showLimitDialog and reused on later quota failures.
     */
    private ReachedLimitDialog limitDialog;

    /** 标题 */
    private int [] titleResIds = new int [] {
            R.string.pub_identify_ar_measure,
            R.string.pub_identify_temperature_measurement,
            R.string.pub_identify_car_identify,
            R.string.pub_identify_id_card_identify,
            R.string.pub_identify_flashlight,

    };

    /** 背景资源 */
    private int [] bgResIds = new int [] {
            R.drawable.pub_identify_4_radius_15dp_ffffbe4c_to_fff6922b_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff7f72_to_ffff5747_bg,
            R.drawable.pub_identify_4_radius_15dp_ff70a9ff_to_ff3c8bff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff58ccff_to_ff06adff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffbd79ff_to_ffa64aff_bg,
    };

    /** 图标 */
    private int [] iconResIds = new int [] {
            R.drawable.pub_identify_4_daily_tool_measure_icon,
            R.drawable.pub_identify_4_daily_tool_temperature_measure_icon,
            R.drawable.pub_identify_4_daily_tool_car_icon,
            R.drawable.pub_identify_4_daily_tool_id_card_icon,
            R.drawable.pub_identify_4_daily_tool_flash_icon,
    };


    //  ViewType:测量7、测温11、识车6、证件识别100、手电筒5
    private int [] viewTypes = new int [] {
            7,
            11,
            6,
            100,
            5
    };

    /**
     * The base fragment inflates this layout, which must contain rv_content for setupRecyclerView
     * to find.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_3;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Must run before loadTools, because loadTools only pushes items when the adapter already
        // exists.
        setupRecyclerView();
        loadTools();
    }

    /**
     * Tools opened from here need the camera, so without the permission the dialog is shown and
     * the chosen index is carried into its callback.
     */
    private void onToolClicked(int toolIndex) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openTool(toolIndex);
        } else {
            showPermissionTip(toolIndex);
        }
    }

    private void  setupRecyclerView(){
        recyclerView = findViewById(R.id.rv_content);
        // Two columns stacked vertically, so the five tools fill rows of two with one left over.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, // 列数
                StaggeredGridLayoutManager.VERTICAL
        );
        // With no gap handling, the grid keeps items in their assigned columns instead of moving
        // them later to fill uneven gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(layoutManager);
        // The spacing of 12dp is converted to pixels, and the span count of 2 must match the
        // layout manager's column count.
        recyclerView.addItemDecoration(new StaggeredGridSpacingDecoration(SizeUtils.dp2px(12), 2,StaggeredGridLayoutManager.VERTICAL));

        adapter = new DailyTool3Adapter();
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Code 5 is the flashlight, which does not go through the camera permission check;
                // every other value is routed through clickTool.
                switch (itemPosition) {
                    case 5: {
                        Intent intent = new Intent(getContext(), FlashlightActivity.class);
                        startActivity(intent);
                        break;
                    }
                    default: {
                        clickTool(DailyToolFragment2.this, itemPosition);
                        break;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    /**
     * Token refresh is fire-and-forget with a null callback, and only ids 1 and 2 are checked; the
     * tool list is built whether or not the refresh succeeds.
     */
    private void loadTools() {
        // 刷新过期的令牌
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }

        // toolList
        List<ToolItem> toolList = new ArrayList<>();

        // The loop runs over viewTypes and indexes the other three arrays by the same i, so all
        // four must keep the same length and order.
        for (int i = 0; i < viewTypes.length; i++) {
            ToolItem toolItem = new ToolItem(viewTypes[i]);
            toolItem.setTitle(getString(titleResIds[i]));
            // 背景
            toolItem.setBgColorResId(bgResIds[i]);
            // 图标
            toolItem.setIconResId(iconResIds[i]);
            int viewType = viewTypes[i];
            // For example, i = 0 gives code 7 and the measure layout, codes 6 and 11 share the
            // standard layout, and codes 100 and 5 fall to the v2 layout.
            switch (viewType) {
                case 7: {
                    toolItem.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_measure);
                    break;
                }
                case 6:
                case 11:{
                    toolItem.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3);
                    break;
                }
                default:{
                    toolItem.setViewType(R.layout.pub_identify_4_item_layout_daily_tool_3_v2);
                    break;
                }
            }
            toolList.add(toolItem);
        }
        // Guards against a null adapter if this is called before setupRecyclerView.
        if (adapter != null) {
            adapter.setItems(toolList);
        }
    }
    // 点击item
    public static void clickTool(DailyToolFragment2 fragment, int toolIndex) {
        // Static entry point that lets the anonymous click listener run the permission-checked
        // path.
        fragment.onToolClicked(toolIndex);
    }
    // 打开工具
    public static void launchTool(DailyToolFragment2 fragment, int toolIndex) {
        // Skips the permission check, so it is meant for callers that already hold the camera
        // permission, such as the dialog callback after approval.
        fragment.openTool(toolIndex);
    }
    // 打开各种工具
    private void openTool(int toolIndex) {
        // The cases match the codes in viewTypes except 5, which the click listener handles
        // itself; any other value does nothing.
        switch (toolIndex) {
            case 6: {
                Intent intent = new Intent(getContext(), IdentifyImageActivity.class);
                // The single type id 6 is passed both as an array and as IDENTIFY_TYPE, together
                // with a flag marking the daily-tool entry point.
                intent.putExtra("typeIds",new int []{6});
                intent.putExtra("isFromDailyTool",true);
                intent.putExtra("IDENTIFY_TYPE",6);
                startActivity(intent);
                break;
            }
            case 7: {
                // Mode selection for measuring is left to IdentifyManager, which needs the hosting
                // activity.
                IdentifyManager.getInstance().showMeasureSelectMode(getActivity());
                break;
            }
            // 测温
            case 11: {
                Intent intent = new Intent(getContext(), TemperatureMeasureActivity.class);
                getContext().startActivity(intent);
                break;
            }
            case 100: {
                // Certificate scanning only starts while quota for type 100 remains; otherwise the
                // limit dialog is shown.
                if (IdentifyManager.getInstance().hasFreeQuota(100)) {
                    Intent intent = new Intent(getContext(), CertificateScanActivity.class);
                    intent.putExtra("certificate_type", 100);
                    intent.putExtra("isDailyTool",true);
                    startActivity(intent);
                } else {
                    showLimitDialog();
                }
                break;
            }
        }
    }

    // 弹出权限提示框
    private void showPermissionTip(int toolIndex) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog(getResources().getString(R.string.pub_identify_authorization_tip_content));
        }
        // The callback is replaced on every call so it captures the latest toolIndex; a false
        // result closes the flow without opening anything.
        permissionTipDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    launchTool(DailyToolFragment2.this, toolIndex);
                }
            }
        });
        // Showing is skipped when the fragment is detached, its child manager is destroyed or the
        // dialog is already visible, which avoids a second show of the same instance.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    public static DailyToolFragment2 newInstance() {
        // The arguments Bundle is left empty because the fragment reads nothing from it.
        Bundle args = new Bundle();

        DailyToolFragment2 fragment = new DailyToolFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    private void showLimitDialog() {
        if (limitDialog == null) {
            limitDialog = new ReachedLimitDialog();
        }
        // The existing dialog is not shown again while already added, and nothing is shown once
        // the child manager is destroyed.
        if (!getChildFragmentManager().isDestroyed() && !limitDialog.isAdded()) {
            limitDialog.show(getChildFragmentManager(), "reachedLimit");
        }
    }
    public static float trackEvent(boolean resetMe, int salt) {
        // Ignores both arguments and always returns the same constant.
        return 0.17344946F;
    }


}
