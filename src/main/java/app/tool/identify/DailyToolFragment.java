/*
 * Builds a list of five daily tools (ruler, protractor, plant identification, animal
 * identification, text recognition) from three parallel resource arrays, and opens the matching
 * screen when one is tapped. onCreateView binds the vertical list and its click listener first,
 * then loadTools refreshes two access tokens if they have expired and fills the adapter. The ruler
 * opens straight away. The other four go through handleToolClick, which checks camera permission
 * and either calls openDailyTool at once or shows a reused permission dialog whose granted
 * callback calls openDailyTool later.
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
import app.history.launch.IdentifyImageActivity;
import app.identify.sensor.RuleActivity;
import app.identify.sensor.ProtractorMeasureActivity;
import app.tools.adapter.DailyToolAdapter;
import app.ocr.result.OcrCaptureActivity;
import com.app.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import app.ai.AccessTokenManager;

import listener.ItemClickListener;

/**
 * 日常工具
 */

public class DailyToolFragment extends BaseFragment {

    /**
     * Tool type ids 1 to 5. loadTools assigns i + 1 to each entry, so this order must match the
     * order of titleIds, iconIds and bgColorIds.
     */
    final static public int AID_TYPE_RULER_DETAIL = 1;
    final static public int AID_TYPE_PROTRACTOR_DETAIL = 2;
    final static public int AID_TYPE_PLANT_IDENTIFY = 3;
    final static public int AID_TYPE_ANIMAL_IDENTIFY = 4;
    final static public int AID_TYPE_TEXT_RECOGNITION = 5;

    private RecyclerView toolRecycler;
    private CameraPermissionTipDialog cameraTipDialog;
    /**
     * Backgrounds, icons and titles are parallel arrays read at the same index in loadTools. The
     * loop runs to titleIds.length, so iconIds and bgColorIds need at least as many entries or the
     * loop throws ArrayIndexOutOfBoundsException.
     */
    private int[] bgColorIds = {
            R.drawable.pub_identify_4_radius_15dp_7776ff_to_9f8cfc_stoke_1dp_817eff_bg,
            R.drawable.pub_identify_4_radius_15dp_ff8733_to_ffab5c_stoke_1dp_ff9a53_bg,
            R.drawable.pub_identify_4_radius_15dp_ff25b75c_to_ff5bf085_stoke_1dp_ff52de80_bg,
            R.drawable.pub_identify_4_radius_15dp_ffff514c_to_ffffa292_stoke_1dp_ffff837c_bg,
            R.drawable.pub_identify_4_radius_15dp_ff5d91ff_to_ff89beff_stoke_1dp_ff6a9ff_bg};
    private int[] iconIds = {
            R.drawable.pub_identify_4_rule, R.drawable.pub_identify_4_protractor,
            R.drawable.pub_identify_4_plant_icon_daily_tool,
            R.drawable.pub_identify_4_animal_icon_daily_tool,
            R.drawable.pub_identify_4_word_icon_daily_tool};
    private int[] titleIds = {
            R.string.pub_identify_ruler, R.string.pub_identify_protractor,
            R.string.pub_identify_plant_identify, R.string.pub_identify_animal_identify,
            R.string.pub_identify_word_identify};
    private DailyToolAdapter toolAdapter;



    /**
     * 获取布局资源ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_daily_tool_2;
    }

    /**
     * 视图创建完成回调
     */
    @Override
    public void onCreateView(Bundle rootView) {
        // bindViews must run first, because loadTools only hands its list to toolAdapter when the
        // adapter already exists; swapping the calls would leave the list empty.
        bindViews();
        loadTools();
    }

    private void loadTools() {
        // Tokens of kinds 2 and 1 are requested only when expired and with a null callback, so
        // nothing here reacts to the outcome and the list is built either way.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
        List<ToolItem> tools = new ArrayList<>();
        for (int i = 0; i < titleIds.length; i++) {
            // Ids start at 1, so index 0 becomes AID_TYPE_RULER_DETAIL and index 4 becomes
            // AID_TYPE_TEXT_RECOGNITION.
            ToolItem tool = new ToolItem(i + 1);
            tool.setTitle(getString(titleIds[i]));
            tool.setIconResId(iconIds[i]);
            tool.setBgColorResId(bgColorIds[i]);
            tools.add(tool);
        }
        if (toolAdapter != null) {
            toolAdapter.setItems(tools);
        }
    }

    /**
     * 绑定视图控件
     */
    private void bindViews() {
        toolRecycler = (RecyclerView) findViewById(R.id.rv_content);
        toolRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        toolRecycler.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(12), LinearLayoutManager.VERTICAL, false));
        toolAdapter = new DailyToolAdapter();
        toolAdapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The value received is matched against the type constants. The ruler opens with
                // no permission check, the other four need the camera, and any other value is
                // ignored.
                switch (position) {
                    case AID_TYPE_RULER_DETAIL:
                        Intent intent = new Intent(getContext(), RuleActivity.class);
                        startActivity(intent);
                        break;
                    case AID_TYPE_PROTRACTOR_DETAIL:
                    case AID_TYPE_PLANT_IDENTIFY:
                    case AID_TYPE_ANIMAL_IDENTIFY:
                    case AID_TYPE_TEXT_RECOGNITION:
                        handleToolClick(position);
                        break;
                    default:
                        break;
                }
            }
        });
        toolRecycler.setAdapter(toolAdapter);
    }

    /**
     * 显示相机权限提示弹窗
     */
    private void showCameraTip(int tool) {
        // Created once and reused across clicks.
        if (cameraTipDialog == null) {
            cameraTipDialog = new CameraPermissionTipDialog(getResources().getString(R.string.pub_identify_authorization_tip_content));
        }
        // The callback is replaced on every call, so a grant opens the tool from the latest click;
        // a denial does nothing.
        cameraTipDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isGranted) {
                if (isGranted) {
                    openDailyTool(tool);
                }
            }
        });

        // Showing is skipped when the fragment is detached, its child manager is destroyed, or the
        // dialog is already added, so repeated taps do not stack copies.
        if (isAdded() && !getChildFragmentManager().isDestroyed() && !cameraTipDialog.isAdded()) {
            cameraTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * 处理工具点击事件
     */
    private void handleToolClick(int toolId) {
        if (PermissionUtils.isGranted("CAMERA")) {
            openDailyTool(toolId);
        } else {
            showCameraTip(toolId);
        }
    }

    /**
     * 打开日常工具
     */
    private void openDailyTool(int toolId) {
        switch (toolId) {
            case AID_TYPE_PROTRACTOR_DETAIL:
                startActivity(new Intent(getContext(), ProtractorMeasureActivity.class));
                break;
            case AID_TYPE_PLANT_IDENTIFY:
            case AID_TYPE_ANIMAL_IDENTIFY:
                Intent intent = new Intent(getContext(), IdentifyImageActivity.class);
                // Plant and animal share one screen. Both type ids 4 and 5 are passed, and
                // IDENTIFY_TYPE carries the chosen one: toolId 3 (plant) gives 4 and toolId 4
                // (animal) gives 5.
                intent.putExtra("typeIds", new int[]{4, 5});
                intent.putExtra("isFromDailyTool", true);
                intent.putExtra("IDENTIFY_TYPE", toolId == AID_TYPE_PLANT_IDENTIFY ? 4 : 5);
                startActivity(intent);
                break;
            case AID_TYPE_TEXT_RECOGNITION:
                OcrCaptureActivity.start(getContext());
                break;
            // The ruler id 1 lands here and does nothing, since the click listener opens it
            // directly.
            default:
                break;
        }
    }

    /**
     * 获取日常工具Fragment实例
     */
    public static DailyToolFragment newInstance() {
        // An empty argument bundle is attached, and nothing here reads arguments back.
        Bundle args = new Bundle();
        DailyToolFragment fragment = new DailyToolFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
