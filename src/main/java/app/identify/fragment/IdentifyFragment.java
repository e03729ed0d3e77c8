/*
 * Shows a vertical list of identification categories and opens the scanning screen when an item is
 * tapped. The list is built from two resource arrays that are paired by index. A tap is first
 * checked against HistoryManager, which can stop it with a limit toast. It then passes through a
 * camera-permission check, and only a granted permission starts AuditScanActivity. If the
 * permission is denied permanently, the app settings page is opened with request code 30001, and
 * onActivityResult checks the permission again on return. While the view is being set up, an
 * access token is also requested whenever AccessTokenManager reports the current one as expired.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseFragment;
import app.identify.model.IdentifyItem;
import app.decoration.ListSpacingDecoration;
import app.identify.scan.AuditScanActivity;
import audit.AuditScanAdapter;
import app.identify.R;

import java.util.ArrayList;
import java.util.List;

import app.ai.HistoryManager;
import app.ai.AccessTokenManager;
import app.ai.PermissionSettingsHelper;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

public class IdentifyFragment extends BaseFragment {
    
    private AuditScanAdapter itemAdapter;             // 识别项目列表适配器
    private RecyclerView contentView;           // 列表内容
    private List<IdentifyItem> itemList;
    
    /**
     * Paired by index with iconResIds: refreshItems loops over nameResIds.length and reads both
     * arrays with the same index, so the two arrays must keep the same length and order.
     */
    private int[] nameResIds = new int[]{
            R.string.pub_identify_identify_goods,
            R.string.pub_identify_identify_flowers_and_plants,
            R.string.pub_identify_identify_building,
            R.string.pub_identify_identify_landmark,
            R.string.pub_identify_identify_dishes,
    };
    
    private int[] iconResIds = new int[]{
            R.drawable.pub_identify_4_goods_icon,
            R.drawable.pub_identify_4_flowers_plants_icon,
            R.drawable.pub_identify_4_building_icon,
            R.drawable.pub_identify_4_landmark_icon,
            R.drawable.pub_identify_4_dishes_icon,
    };
    
    /**
     * 创建IdentifyFragment实例
     *
     * @return IdentifyFragment实例
     */
    public static IdentifyFragment newInstance() {
        // No arguments are passed; the empty Bundle only makes getArguments() return a non-null
        // object.
        Bundle args = new Bundle();
        IdentifyFragment fragment = new IdentifyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * 获取布局ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_scan_audit;
    }
    
    /**
     * 创建视图后的回调
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // findViews must run first because initAdapter sets up contentView, which would still be
        // null before it.
        findViews();
        noOpLayout();
        initAdapter();
    }
    
    /**
     * 初始化适配器
     * 初始化RecyclerView的数据和点击监听
     */
    private void initAdapter() {
        itemAdapter = new AuditScanAdapter(new AuditScanAdapter.ClickListener() {
            @Override
            public void onClick() {
                // When HistoryManager reports enough records for these arguments, the tap ends
                // with a toast, and neither the permission check nor the scanner runs.
                if (HistoryManager.getInstance().hasEnoughRecords(2, 15)) {
                    // 已达上限
                    ToastUtils.showShort(getString(R.string.pub_identify_reached_limit_tip));
                    return;
                }
                checkCameraPermission();
            }
        });
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(13), LinearLayoutManager.VERTICAL, false));
        contentView.setAdapter(itemAdapter);
        // Items are built after setAdapter so that setItems reaches the live adapter; refreshItems
        // itself skips the adapter while it is still null.
        refreshItems();
        if (AccessTokenManager.getInstance().isTokenExpired(2)){
            // The null callback means the result of this token request is not observed here; the
            // list is usable whether or not it succeeds.
            AccessTokenManager.getInstance().requestToken(2, null);
        }
    }
    
    /**
     * 刷新数据项
     * 构建识别项目列表并更新适配器
     */
    private void refreshItems() {
        // The list is reused across calls, and clear() keeps a repeated refresh from adding
        // duplicate entries.
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        itemList.clear();
        for (int i = 0; i < nameResIds.length; i++) {
            // Every item gets the same first argument, -1, plus the localized name and the icon at
            // the same index.
            IdentifyItem item = new IdentifyItem(-1, getString(nameResIds[i]), iconResIds[i]);
            itemList.add(item);
        }
        if (itemAdapter != null){
            itemAdapter.setItems(itemList);
        }
    }
    
    /**
     * 查找视图
     * 查找并缓存视图组件
     */
    private void findViews() {
        contentView = (RecyclerView) findViewById(R.id.rv_content);
    }
    
    /**
     * 检查摄像头权限
     * 如果已授予权限则打开摄像头，否则请求权限
     */
    private void checkCameraPermission() {
        if (PermissionUtils.isGranted("CAMERA")) {
            openCameraActivity();
        }else {
            // This value is read before the request is made. If no rationale was due beforehand
            // and the result still lists the permission as denied forever, the case is treated as
            // "don't ask again". The settings page is then opened instead of prompting again.
            boolean shouldShowRationale = shouldShowRequestPermissionRationale("android.permission.CAMERA");
            PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @Nullable2 List<String> permissionsGranted) {
                    openCameraActivity();
                }
                @Override
                public void onDenied(@NonNull @Nullable2 List<String> permissionsDeniedForever, @NonNull @Nullable2 List<String> permissionsDenied) {
                    if (!shouldShowRationale && permissionsDeniedForever.size() > 0) {
                        //不再询问
                        PermissionSettingsHelper.getInstance().openSettingsFromFragment(IdentifyFragment.this, 30001);
                    }
                }
            }).request();
        }
    }
    
    /**
     * 打开摄像头Activity
     * 启动扫描Activity
     */
    private void openCameraActivity() {
        Intent intent = new Intent(getContext(), AuditScanActivity.class);
        startActivity(intent);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30001 is the same code passed to openSettingsFromFragment. Coming back from settings
        // with the camera granted goes straight to the scanner; otherwise nothing happens.
        if (requestCode == 30001) {
            if (PermissionUtils.isGranted("CAMERA")) {
                openCameraActivity();
            }
        }
    }

    private void noOpLayout() {}
}
