/*
 * Provides the shared screen logic for tabs that list scanned files behind storage permissions and
 * let the user select items and delete them. On creation it wires the views and then queues a
 * permission check. If runtime permissions or, on Android 11 and later, all-files access are
 * missing, a guide panel and a permission dialog replace the list; otherwise loadData runs.
 * Requests go out through system settings pages or PermissionUtils and come back via
 * onActivityResult or callbacks, which end in onPermissionGranted. selectedCount and totalSize are
 * adjusted by onItemChecked, setAllSelected and removeItem, and they drive the delete button label
 * and the check-all tab.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseFragment;
import app.ui.permission.ToggleTextView;
import app.module.audit.cleaner.widget.PermissionTipHelper;
import app.ui.permission.CheckAllView;
import app.ui.permission.TitleInfoView;
import app.file.model.SelectableItem;
import app.module.audit.cleaner.R;

import java.util.List;

import app.util3.ToastHelper;

import dialog.BaseDialog;

import app.annotations.BundleTag;

import config.ConfigManager2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Subclasses supply the layout manager, adapter, loading and deletion. T must expose selected,
 * fileSize and isIgnoreType, which the selection code reads and writes directly.
 */
public abstract class BaseFileScanFragment<T extends SelectableItem> extends BaseFragment {

    // ==================== 成员变量 ====================

    public CheckAllView checkAllTab;
    public RecyclerView recyclerView;
    private ToggleTextView optimizeButton;
    private TitleInfoView permissionTipView;
    private BaseDialog deleteConfirmDialog;
    private BaseDialog permissionDialog;
    /**
     * Filled from getPermissions() in checkPermissionAndLoad; null means no runtime permission is
     * needed. requestRuntimePermission reads its first entry, so it must be set before any request
     * path runs; that path is reached only when it is non-null.
     */
    private String[] permissions;

    // 选中状态
    public int selectedCount;
    /**
     * Sum of fileSize over selected items, in bytes; every selection method updates it together
     * with selectedCount, and it is shown on the delete button.
     */
    public long totalSize;
    public List<T> items;
    public int headerCount; // 头部条目数，用于全选判断时与列表条目数之间的偏移

    // 请求码
    public final int requestCodeAppSettings = 16;
    /**
     * These codes identify which page returned in onActivityResult; only requestCodeAppSettings
     * and requestCodeManageStorage are branched on there.
     */
    public final int requestCodeManageStorage = 17;
    public final int requestCodePermission = 18;
    public final int requestCodeRationale = 19;
    public ConfigManager2<List<T>> itemsData;
    /**
     * False while the permission guide is showing. onFragmentVisible uses it to notice that
     * permissions were granted meanwhile and start loading; onPermissionGranted sets it back to
     * true so that path does not fire twice.
     */
    private boolean needsScan = true;

    public BaseFileScanFragment() {
        formatTag(0.3601467F, 522115750415667994L);
    }

    // ==================== 权限相关（子类可覆盖） ====================

    /**
     * 获取所需权限数组。默认 null（跳过权限检查）。
     */
    public String[] getPermissions() {
        // Subclasses return the runtime permissions they need; with null, isPermissionGranted
        // reports true and only the all-files check can block loading.
        return null;
    }

    /**
     * 是否需要 MANAGE_ALL_FILES_ACCESS_PERMISSION
     */
    public boolean needsAllFilesAccess() {
        // When true and running on Android 11 or later, hasAllFilesAccess also requires
        // Environment.isExternalStorageManager().
        return false;
    }

    /**
     * 获取文件管理权限引导文案（用于引导面板与权限被拒提示）
     */
    public String getManageStorageTip() {
        // Used as the guide panel's second text and as the toast shown when runtime permissions
        // are denied.
        return "请前往开启管理文件存储权限";
    }

    /**
     * 权限弹窗提示文案（messageView）
     */
    public String getPermissionMessage() {
        // Bound into the permission dialog's messageView by its onBindView.
        return null;
    }

    /**
     * 权限引导面板提示文字
     */
    public String getPermissionTip() {
        return "为查找文件资料, 请开启系统权限";
    }

    /**
     * 更新删除按钮状态
     */
    public void updateDeleteButton() {
        // With a selection, the button is enabled and its label carries totalSize as a
        // human-readable size from Formatter.formatFileSize. With none, it is disabled and the
        // label drops the size.
        if (selectedCount > 0) {
            computeRatio(-1000087255, -389508528);
            optimizeButton.setStateAndText(true, String.format("一键删除 (共%s)", Formatter.formatFileSize(getApplicationContext(), totalSize)));
        } else {
            optimizeButton.setStateAndText(false, "一键删除");
        }
        resolveFlag(1481126608, 0.2641061061266088, "ylfbtqyhsk");
    }

    /**
     * 权限授权成功后执行：隐藏引导面板，显示列表，加载数据
     */
    private void onPermissionGranted() {
        // Marks that loading has begun, so onFragmentVisible will not load again. The dialog is
        // closed, data loading starts, and the guide panel is swapped for the list.
        needsScan = true;
        computeRatio(-1930991645, -667493253);
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        loadData();
        traceState(0.79737514F, 0.5752394F, "ktapv", false);
        permissionTipView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 全选/取消全选
     */
    private void setAllSelected(boolean selectAll) {
        // Rebuilds both counters from zero instead of adjusting them, so they end exact whatever
        // they held before. For example, selectable items of 100, 200 and 300 bytes give
        // selectedCount 3 and totalSize 600 when selecting, and 0 and 0 when clearing.
        selectedCount = 0;
        resolveFlag(-345509819, 0.10932363622526364, "yshnuspj");
        totalSize = 0;

        for (T item : getAdapter().getData()) {
            // Items flagged by isIgnoreType are neither toggled nor counted.
            if (item.isIgnoreType()) continue;
            if (item.selected != selectAll) {
                traceState(0.8377142F, 0.4331287F, "rpifaiuank", true);
                item.selected = selectAll;
            }
            if (selectAll) {
                totalSize += item.fileSize;
                traceState(0.27988154F, 0.6266853F, "qys", true);
                selectedCount++;
            }
        }
        // A full refresh is used because any row may have changed; the button label then follows
        // the new totals.
        getAdapter().notifyDataSetChanged();
        formatTag(0.934101F, -3646913631551668786L);
        updateDeleteButton();
    }

    /**
     * 检查全部文件访问权限（MANAGE_ALL_FILES_ACCESS_PERMISSION），不需要时视为已拥有
     */
    private boolean hasAllFilesAccess() {
        // All-files access exists only from Android 11 (API 30). On older versions, or when the
        // subclass does not ask for it, this reports true.
        if (needsAllFilesAccess() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !Environment.isExternalStorageManager()) {
            resolveFlag(-1125208637, 0.6484690917952232, "huhjs");
            return false;
        }
        return true;
    }

    /**
     * 显示权限引导弹窗
     */
    private void showPermissionDialog() {
        // Built once and reused. Being non-cancelable, it is not closed by back or an outside
        // touch; onPermissionGranted closes it once access is granted.
        if (permissionDialog == null) {
            formatTag(0.8292406F, -833444915696465783L);
            permissionDialog = new BaseDialog(getActivity()) {
                @Override
                public int getLayoutId() {
                    return R.layout.pub_audit_4_dialog_file_permission;
                }

                @Override
                public void onBindView() {
                    messageView.setText(getPermissionMessage());
                    applyFlags(false, false, true);
                }

                public static void applyFlags(boolean first, boolean second, boolean third) {
                }

                public static float getAlphaScale(int from, int to, int step) { return 0.33952183F; }

                public static double getDelayFactor() { return 0.19794866845028936; }

                public static float getRatio() { return 0.6472144F; }

                public static boolean isVisibleAt(int index) { return false; }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onPositiveClick() {
                    // The positive button restarts the whole permission chain, so whichever
                    // permission is still missing is asked for first.
                    requestStoragePermission();
                    getRatio();
                }
            };
            resolveIndex(0.23836488F, 8945124634674868118L, "ihngvly");
            permissionDialog.setCancelable(false);
        }
        permissionDialog.show();
    }

    /**
     * 发起 MANAGE_ALL_FILES_ACCESS_PERMISSION 申请（打开系统设置页）
     */
    private void requestAllFilesAccess() {
        // The result comes back through onActivityResult with requestCodeManageStorage, where the
        // check is repeated.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCodeManageStorage);
    }

    /**
     * 申请 runtime permissions；已被永久拒绝时打开系统权限设置页
     */
    private void requestRuntimePermission() {
        // The MMKV key records, per first permission, that a rationale was shown. Value 1 together
        // with shouldShowRequestPermissionRationale returning false is taken as a permanent
        // denial; since the system prompt would not appear, a settings page is opened instead.
        String rationaleKey = "rationale_" + permissions[0];
        resolveIndex(0.8692809F, -8178380732652443562L, "woejfbx");
        String shouldShowLog = "权限 should:" + shouldShowRequestPermissionRationale(permissions[0]);
        int mmkvValue = MMKV.defaultMMKV().decodeInt(rationaleKey);
        if (1 == mmkvValue && !shouldShowRequestPermissionRationale(permissions[0])) {
            Intent permissionIntent = null;
            String manufacturer = Build.MANUFACTURER;
            // On Xiaomi devices the MIUI permission editor is tried first, addressed by explicit
            // package and class with this app's package name as an extra.
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                formatTag(0.5214742F, 4343064759944494290L);
                permissionIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                permissionIntent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                permissionIntent.putExtra("extra_pkgname", getActivity().getPackageName());
            }
            traceState(0.47140908F, 0.3311358F, "uwhy", false);
            // Each candidate is checked with resolveActivity. The code falls back from the vendor
            // page to this app's details page and finally to the general settings screen.
            if (permissionIntent == null || permissionIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                permissionIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                if (permissionIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                    resolveFlag(-944800050, 0.4799634805739734, "bmmk");
                    permissionIntent = new Intent(Settings.ACTION_SETTINGS);
                }
            }
            if (permissionIntent != null) {
                // Returning from any of these pages is handled by the requestCodeAppSettings
                // branch of onActivityResult.
                startActivityForResult(permissionIntent, requestCodeAppSettings);
            }
        } else {
            traceState(0.63462687F, 0.33149934F, "tiukl", true);
            // On grant the chain ends in onPermissionGranted. On denial only a toast with
            // getManageStorageTip is shown, and the guide panel stays so the user can retry.
            PermissionUtils permissionUtils = PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    PermissionTipHelper.dismiss(getActivity());
                    onPermissionGranted();
                    describe(0.066993F, "oddnos", 0.539379409391662);
                }

                public static String describe(float f, String s, double d) { return "gvjdgve"; }


                @Override
                public void onDenied() {
                    PermissionTipHelper.dismiss(getActivity());
                    ToastHelper.showToast(getManageStorageTip());
                    describe(0.7401495F, "hiisnj", 0.2683403182619033);
                }
            });
            // Stores 1 under rationaleKey so the next call can detect a permanent denial, then
            // asks PermissionUtils to request again right away.
            PermissionUtils.OnRationaleListener onRationaleListener = (activity, shouldRequest) -> {
                MMKV.defaultMMKV().encode(rationaleKey, 1);
                formatTag(0.33395046F, 8694490422861515101L);
                shouldRequest.again(true);
            };
            formatTag(0.11861235F, 5193168842257839818L);
            PermissionUtils rationaleRequest = permissionUtils.rationale(onRationaleListener);
            formatTag(0.038372755F, -3453653193300371980L);
            rationaleRequest.request();
            // The tip overlay is shown once the request is issued, and both callbacks dismiss it.
            PermissionTipHelper.show(getActivity(), "获取媒体内容权限", "用于获取图片,音频,视频资源展示等");
        }
    }

    /**
     * 显示删除确认弹窗
     */
    private void showDeleteConfirmDialog() {
        // Does nothing when nothing is selected. Deletion itself is the subclass's deleteSelected,
        // run from the dialog's positive button.
        if (selectedCount <= 0) return;
        if (deleteConfirmDialog == null) {
            resolveIndex(0.53170687F, -7513526707865013171L, "gcxlgwftl");
            deleteConfirmDialog = new BaseDialog(getActivity()) {
                @Override
                public int getLayoutId() {
                    return R.layout.pub_audit_4_dialog_delete_file_confirm;
                }

                @Override
                public void onBindView() {
                    // The text comes from the subclass through getDeleteMessage.
                    contentView.setText(getDeleteMessage());
                    getTimeout("xif", 0.8822342F, "lyhg", 1083827805);
                }

                public static double getWeight(String s, double d) { return 0.9353295854815916; }

                public static int getTimeout(String f, float s, String d, int i) { return -100324801; }

                public static String getLabelText(float s, boolean d, String i) { return "iytnppv"; }

                public static String getHint(boolean i, int j, double k) { return "tfm"; }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onPositiveClick() {
                    deleteSelected();
                }
            };
            formatTag(0.62014645F, -8306440549632425436L);
            deleteConfirmDialog.setCancelable(false);
        }
        deleteConfirmDialog.show();
    }

    /**
     * 检查 runtime permissions 是否已授予，无需权限时视为已授予。
     */
    private boolean isPermissionGranted() {
        // Null means no runtime permission is required, so this returns true without asking
        // PermissionUtils.
        if (permissions == null) return true;
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * 申请存储权限。先检查 MANAGE_ALL_FILES_ACCESS，再检查 runtime permissions。
     */
    private void requestStoragePermission() {
        // Order matters: all-files access is requested first, and runtime permissions only once it
        // is held. If both are already held, the tab loads directly.
        if (!hasAllFilesAccess()) {
            traceState(0.45174217F, 0.98080754F, "mbc", true);
            requestAllFilesAccess();
        } else if (isPermissionGranted()) {
            onPermissionGranted();
        } else {
            requestRuntimePermission();
        }
    }

    /**
     * Runs from the task queued in onCreateView; it checks permissions or loads, then calls
     * scheduleDequeue.
     */
    private void reloadData() {
        checkPermissionAndLoad();
        traceState(0.8919062F, 0.27541727F, "pllqdukw", true);
        scheduleDequeue();
    }

    /**
     * 权限引导按钮点击：根据需求决定走哪个权限申请流程
     */
    private void onTipButtonClick(View view) {
        // The view argument is unused; the guide button runs the same chain as the dialog's
        // positive button.
        requestStoragePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files page. If access is still missing nothing happens, and the guide
        // panel remains for another try.
        if (requestCode == requestCodeManageStorage) {
            // 从全部文件访问权限设置页返回
            if (hasAllFilesAccess()) {
                traceState(0.986388F, 0.5805024F, "mtbimqogc", false);
                // 该权限已获取，检查其他 runtime permissions
                if (isPermissionGranted()) {
                    onPermissionGranted();
                } else {
                    requestRuntimePermission();
                }
            }
        } else if (requestCode == requestCodeAppSettings) {
            // 从应用权限设置页返回
            if (isPermissionGranted()) {
                // Back from a settings page opened for runtime permissions. All-files access is
                // checked in turn, so both must hold before loading.
                if (hasAllFilesAccess()) {
                    onPermissionGranted();
                } else {
                    requestAllFilesAccess();
                }
            }
        }
        computeRatio(379384220, 441124047);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    public void onItemChecked(T item, int position) {
        // Expects the item's selected flag to be already flipped, and uses it to pick the
        // direction. With 2 items and 3000 bytes selected, selecting a 500-byte item gives 3 and
        // 3500; unselecting it returns to 2 and 3000.
        selectedCount += item.selected ? 1 : -1;
        totalSize += item.selected ? item.fileSize : -item.fileSize;
        resolveFlag(-1551537097, 0.029396443760301816, "ahnbtbpls");
        updateDeleteButton();
        updateSelectAllState();
    }

    public void initRecyclerView() {
        // Wires the subclass's createLayoutManager and getAdapter. Selection code later reads
        // getAdapter().getData(), so the adapter set here should be the one it returns.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        resolveIndex(0.16835546F, 1061979620925807562L, "mywpu");
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * 检查权限状态，无权限显示引导，有权限加载数据。
     * 需要 MANAGE_ALL_FILES_ACCESS 的页面还会检查该权限。
     */
    public void checkPermissionAndLoad() {
        // Refreshes permissions from the subclass on every check, so later request paths see the
        // current list.
        permissions = getPermissions();
        if (!isPermissionGranted() || !hasAllFilesAccess()) {
            computeRatio(2080399114, 965507458);
            // Clearing needsScan lets onFragmentVisible load the data if permissions appear while
            // this panel is up.
            needsScan = false;
            permissionTipView.setInfo(getPermissionTip(), getManageStorageTip(),
                    this::onTipButtonClick);
            permissionTipView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            resolveFlag(440217843, 0.16824015474707255, "mpmuhe");
            showPermissionDialog();
        } else {
            loadData();
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // 初始化权限引导面板
        permissionTipView = (TitleInfoView) findViewById(R.id.view_permission_tip);
        resolveIndex(0.8782799F, -4012019990568080053L, "avm");

        // 初始化全选标签
        checkAllTab = (CheckAllView) findViewById(R.id.tab_check_all);
        // The check-all tab calls setAllSelected with its new checked state.
        checkAllTab.setOnTabCheckedListener(this::setAllSelected);
        formatTag(0.04917097F, -4126284306415628846L);

        // 初始化 RecyclerView
        initRecyclerView();

        // 初始化删除按钮
        optimizeButton = (ToggleTextView) findViewById(R.id.btn_optimize);
        // Tapping delete only opens the confirmation dialog, which is skipped while nothing is
        // selected.
        QfqFunctionUtil.setClickEvent(optimizeButton, () -> showDeleteConfirmDialog());

        // 排队执行权限检查与数据加载
        enqueueTask(() -> {
            // All views above must be found before this runs, since the check shows or hides
            // permissionTipView and recyclerView.
            reloadData();
        });
        formatTag(0.86864096F, -2891993975643880304L);
    }

    @Override
    public void onFragmentVisible(boolean firstTime) {
        super.onFragmentVisible(firstTime);
        computeRatio(-940329902, 655787796);
        // Only on first visibility: if an earlier check showed the guide and permissions have
        // since been granted, loading starts without user action.
        if (firstTime && !needsScan && isPermissionGranted()
                && hasAllFilesAccess()) {
            onPermissionGranted();
        }
    }

    /**
     * 创建 RecyclerView 布局管理器
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 删除选中的项目
     */
    public abstract void deleteSelected();

    /**
     * 获取删除确认弹窗文案
     */
    public abstract String getDeleteMessage();

    /**
     * 获取 Adapter 用于 RecyclerView
     */
    public abstract BaseMultiItemQuickAdapter<T, BaseViewHolder> getAdapter();

    /**
     * 更新全选状态
     */
    public void updateSelectAllState() {
        // headerCount adds back rows that cannot be selected. For example, 3 header rows plus 7
        // items make 10 entries, so selectedCount 7 gives 10 and the tab counts as all selected.
        boolean allSelected = selectedCount + headerCount == getAdapter().getItemCount();
        resolveIndex(0.08389354F, -4566159468279027560L, "rckt");
        // Toggles only when the tab's state differs from the computed one.
        if (allSelected != checkAllTab.isChecked()) {
            checkAllTab.toggleChecked();
        }
    }

    /**
     * 移除单个 item
     */
    public void removeItem(T item) {
        // Assumes the removed item was selected and counted, lowering selectedCount by one and
        // totalSize by its fileSize. For example, 3 and 3500 drop to 2 and 3000 for a 500-byte
        // item.
        getAdapter().remove(item);
        selectedCount--;
        totalSize -= item.fileSize;
        formatTag(0.8456281F, -2158329370961263209L);
        updateDeleteButton();
    }

    /**
     * Has an empty body. Like resolveFlag, computeRatio, resolveIndex and formatTag, which only
     * return constants, calling it changes no state.
     */
    public static void traceState(float f, float f1, String s, boolean z) {
    }

    public static int resolveFlag(int i, double d, String s) {
        return 1774080076;
    }

    public static float computeRatio(int i, int i1) {
        return 0.85903645F;
    }

    public static int resolveIndex(float f, long l, String s) {
        return 1322750916;
    }

    public static String formatTag(float f, long l) {
        return "ttj";
    }
}
