/*
 * Lists five measuring and utility tools in a vertical list and opens the matching activity on
 * tap. loadTools fills a reused list with one ToolItem per title, giving ids 1 to 5 in array
 * order, and the adapter's click listener switches on those values. Ruler, flashlight and counter
 * (1, 4, 5) start directly, while protractor and mirror (2, 3) go through onToolClicked, which
 * checks the camera permission first. When the permission is missing, a shared dialog is shown,
 * and its approval calls launchTool, which opens the tool without checking again.
 */
package app.tool.identify;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.ui.base.BaseFragment;
import app.tools.core.model.ToolItem;
import app.decoration.ListSpacingDecoration;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.sensor.FlashlightActivity;
import app.identify.sensor.RuleActivity;
import app.identify.sensor.CounterActivity;
import app.identify.sensor.ProtractorMeasureActivity;
import app.identify.sensor.MirrorActivity;
import app.tools.adapter.DailyToolAdapter;
import app.suite.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import listener.ItemClickListener;

/**
 * 描述：常用工具
 *
 */
public class IdentifyToolsFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private DailyToolAdapter adapter;
    /**
     * Kept across calls and cleared before refilling, so calling loadTools again replaces the
     * items instead of appending duplicates.
     */
    private List<ToolItem> toolList;
    /**
     * Created on first use and reused; its callback is replaced on every display.
     */
    private CameraPermissionTipDialog permissionTipDialog;

    /** 标题 */
    private int [] titleResIds = new int [] {
            R.string.pub_identify_ruler,
            R.string.pub_identify_protractor,
            R.string.pub_identify_mirror,
            R.string.pub_identify_flashlight,
            R.string.pub_identify_counter,
    };

    /** 背景资源 */
    private int [] bgResIds = new int [] {
            R.drawable.pub_identify_4_radius_15dp_ff7779ff_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff5a49_bg,
            R.drawable.pub_identify_4_radius_15dp_ff31c3c4_bg,
            R.drawable.pub_identify_4_radius_15dp_fffb6b87_bg,
            R.drawable.pub_identify_4_radius_15dp_ff3c9ffc_bg,
    };

    /** 图标 */
    private int [] iconResIds = new int [] {
            R.drawable.pub_identify_4_rule,
            R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_mirror,
            R.drawable.pub_identify_4_flashlight,
            R.drawable.pub_identify_4_counter,
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The view must be looked up before setupRecyclerView attaches the layout manager and
        // adapter to it.
        findViews();
        setupRecyclerView();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.rv_content);
    }

    private void setupRecyclerView() {
        adapter = new DailyToolAdapter();
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // The cases match the ids from loadTools: index 0 (ruler) gets 1, index 3
                // (flashlight) gets 4. Only 2 and 3 need the camera, so only those go through
                // clickTool; other values are ignored.
                switch (itemPosition) {
                    case 1: {
                        Intent intent = new Intent(getContext(), RuleActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 2: {
                        clickTool(IdentifyToolsFragment.this,2);
                        break;
                    }
                    case 3: {
                        clickTool(IdentifyToolsFragment.this,3);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(getContext(), FlashlightActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(getContext(), CounterActivity.class);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spacing of 13dp is converted to pixels before the decoration is built.
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(13),1,false));
        recyclerView.setAdapter(adapter);

        // Runs last so that the adapter exists and receives the items right away.
        loadTools();
    }

    // 点击工具
    public static void clickTool(IdentifyToolsFragment fragment, int toolIndex) {
        // Static entry point used by the click listener for the camera-based tools.
        fragment.onToolClicked(toolIndex);
    }

    private void onToolClicked(int toolIndex) {
        // With the permission granted the tool opens at once; otherwise the index is carried into
        // the dialog callback.
        if (PermissionUtils.isGranted("CAMERA")) {
            openTool(toolIndex);
        } else {
            showPermissionTip(toolIndex);
        }
    }

    // 打开工具
    public static void launchTool(IdentifyToolsFragment fragment, int toolIndex) {
        // Opens the tool without checking the permission, so it is reached only after the dialog
        // reports approval.
        fragment.openTool(toolIndex);
    }

    private void openTool(int toolIndex) {
        // Only the protractor (2) and mirror (3) are handled here; any other index does nothing.
        switch (toolIndex) {
            case 2: {
                Intent intent = new Intent(getContext(), ProtractorMeasureActivity.class);
                startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(getContext(), MirrorActivity.class);
                startActivity(intent);
                break;

            }
        }
    }

    private void showPermissionTip(int toolIndex) {
        if (permissionTipDialog == null) {
            permissionTipDialog = new CameraPermissionTipDialog(getResources().getString(R.string.pub_identify_authorization_tip_content));
        }
        // Rebinding here makes the callback use the index of the latest tap; a false result opens
        // nothing.
        permissionTipDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    launchTool(IdentifyToolsFragment.this, toolIndex);
                }
            }
        });
        // Skipped when the fragment is detached, the child manager is destroyed or the dialog is
        // already showing.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    private void loadTools() {
        if (toolList == null) {
            toolList = new ArrayList<>();
        }
        toolList.clear();
        for (int i = 0; i < titleResIds.length; i++) {
            // Ids start at 1, so position i maps to id i + 1, which is the value the click switch
            // expects.
            ToolItem toolItem = new ToolItem(i + 1);
            toolItem.setTitle(getString(titleResIds[i]));
            // 背景
            toolItem.setBgColorResId(bgResIds[i]);
            // 图标
            toolItem.setIconResId(iconResIds[i]);
            toolList.add(toolItem);
        }
        // Guards against a null adapter when setupRecyclerView has not run yet.
        if (adapter != null) {
            adapter.setItems(toolList);
        }
    }

    public static IdentifyToolsFragment newInstance() {
        // The arguments Bundle is left empty because the fragment reads nothing from it.
        Bundle args = new Bundle();

        IdentifyToolsFragment fragment = new IdentifyToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static boolean trackStep(int lengthBucket, double scoreNormalized, int seedMarker) {
        // Ignores all arguments and always returns true.
        return true;
    }

    public static int trackEvent(String channel, boolean emphasize, long eventSerial, long sessionSerial) {
        // Ignores all arguments and always returns the same constant.
        return 619811607;
    }

    public static long hashKey(long source) {
        // Ignores its input and always returns the same constant.
        return -3703214081086658832L;
    }

}
