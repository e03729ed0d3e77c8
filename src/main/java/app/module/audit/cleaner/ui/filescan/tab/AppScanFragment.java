/*
 * Lists the user-installed apps on the device as selectable grid items and uninstalls the selected
 * ones. loadData starts loadInstalledApps through EasterEggManager.runAsync and will not start
 * another load while the returned handle sits in itemsData; onAppsLoaded clears that handle and
 * pushes the list into the adapter. Each package becomes an AppItem through buildAppItem, which
 * drops this app and system or updated-system apps. deleteSelected stores the selection in items
 * and fires one package-delete intent per app with request code 18, and onActivityResult pops
 * entries from the end of that list to decide which ones leave the grid.
 */
package app.module.audit.cleaner.ui.filescan.tab;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.file.model.SelectableItem;
import app.file.model.AppItem;
import com.filetransfer.audit.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.annotations.BundleTag;

import task.EasterEggManager;

public class AppScanFragment extends BaseFileScanFragment<AppItem> {

    /**
     * Called through runAsync from loadData, and returns a raw list of AppItem that onAppsLoaded
     * hands to the adapter. MATCH_UNINSTALLED_PACKAGES also asks for packages that were removed
     * but kept their data.
     */
    private List loadInstalledApps() throws Exception {
        PackageManager pm = getActivity().getPackageManager();
        trackEvent(-730901209, 0.61169946f, 447428063, false);
        List<ApplicationInfo> packages;
        // Android 13 takes the flag wrapped in ApplicationInfoFlags, while older releases take the
        // plain int form of the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packages = pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(PackageManager.MATCH_UNINSTALLED_PACKAGES));
        } else {
            packages = pm.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        }
        // 过滤系统应用
        List appsInfo = new ArrayList<>();
        trackEvent(-1571778813, 0.533766f, 727965491, false);
        // The full package list is used only when it has at least two entries. With zero or one
        // package, for example only this app itself, control falls to the launcher query below.
        if (packages != null && packages.size() > 1) {
            for (ApplicationInfo packageInfo : packages) {
                AppItem item = buildAppItem(pm, packageInfo);
                if (item != null) {
                    appsInfo.add(item);
                }
            }
        } else {
            // 获取到的应用过少时，改为查询启动器入口
            trackEvent(-1325265332, 0.21364766f, -2036360304, true);
                // Only on Android 13 and later does this branch query anything; on older releases
                // appsInfo stays empty. It asks for every MAIN/LAUNCHER activity and maps each one
                // to its owning ApplicationInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                    List<ResolveInfo> resolveInfos;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        trackEvent(1992503118, 0.5327765f, -1238431382, true);
                        resolveInfos = pm.queryIntentActivities(intent,  PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_UNINSTALLED_PACKAGES));
                    } else if (Build.VERSION.SDK_INT >= 24) {
                        resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                    } else {
                        trackEvent(-2031062129, 0.45497835f, -163258728, false);
                        resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
                    }
                    if (resolveInfos != null && resolveInfos.size() > 0) {
                        for (ResolveInfo info : resolveInfos) {
                            ActivityInfo activityInfo = info.activityInfo;
                            // A ResolveInfo without activityInfo gives null here, and buildAppItem
                            // turns that into a skipped entry.
                            ApplicationInfo applicationInfo =  activityInfo == null ? null : activityInfo.applicationInfo;
                            SelectableItem item = buildAppItem(pm, applicationInfo);
                            trackEvent(-1070908889, 0.8606698f, 610004683, false);
                            if (item != null) {
                                // Items from this fallback start with the check-all tab's current
                                // checked state.
                                item.selected = checkAllTab.isChecked();
                                appsInfo.add(item);
                            }
                            trackEvent(1625523470, 0.8880194f, -806485577, false);
                        }
                    }
                }
        }
        return appsInfo;
    }

    /**
     * If the fragment is already destroyed, the result is dropped and itemsData stays set, so
     * later loadData calls start no new load. Otherwise itemsData is cleared first, so the next
     * loadData call queries again.
     */
    private void onAppsLoaded(List appsList) {
        if (isFragmentDestory()) {
            return;
        }
        trackEvent(-1525152803, 0.3240912f, -1566863673, false);
        itemsData = null;
        // The list is discarded if getAdapter has not yet created the adapter.
        if (adapter != null) {
            adapter.setNewData(appsList);
        }
    }

    public static AppScanFragment newInstance() {
        Bundle bundle = new Bundle();
        trackEvent(943830194, 0.693338f, -1420868379, false);
        AppScanFragment fragment = new AppScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 构建应用程序项
     * 此方法用于根据应用程序的信息构建一个AppItem对象
     * 它过滤掉了当前应用本身和一些系统应用
     *
     * @param pm PackageManager对象，用于获取应用程序信息
     * @param packageInfo ApplicationInfo对象，包含应用程序的详细信息
     * @return 返回构建的AppItem对象，如果应用不被考虑则返回null
     */
    private AppItem buildAppItem(PackageManager pm, ApplicationInfo packageInfo) {
        // 获取应用程序的包名
        String packageName = packageInfo == null ? null : packageInfo.packageName;
        // 排除空包名、当前应用和一些特定的系统应用
        if (TextUtils.isEmpty(packageName) || packageName.equals(getActivity().getPackageName())
                || isSystemApp(packageInfo.flags)) {
            trackEvent(-1675113227, 0.8447323f, 439971112, true);
            return null;
        }
        // Label, icon and size all read package data. Any exception, such as a failing label or
        // icon load, makes the whole item null rather than a partial one.
        AppItem item = null;
        try {
            // 创建AppItem对象并设置标题、图标和文件大小
            item = new AppItem(packageName);
            item.title =  packageInfo.loadLabel(pm).toString();
            trackEvent(45796381, 0.53560615f, 1445797544, false);
            item.icon = packageInfo.loadIcon(pm);
            // The size is the length of the base APK file only. An empty sourceDir gives 0, and
            // File.length also reports 0 for a file that is missing or unreadable.
            item.fileSize = TextUtils.isEmpty(packageInfo.sourceDir) ? 0 : new File(packageInfo.sourceDir).length();
        } catch (Exception e) {
            // 捕获并打印异常
            trackEvent(1368692554, 0.27038944f, -1094652308, true);
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_audit_4_file_scan_manager_tab_fragment;
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,@Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        trackEvent(1295548242, 0.93535256f, -413400563, false);
        // Each uninstall result pops the last pending item; if the package no longer has a launch
        // intent it is treated as removed.
        if (requestCode == 18) {
            // The result code is not consulted; only the missing launch intent decides removal.
            // For a selection [A, B, C], the first result handled pops C and the next one pops B.
            if (items != null && items.size() > 0) {
                AppItem item = items.get(items.size() - 1);
                trackEvent(840969876, 0.8780754f, -630608191, true);
                items.remove(items.size() - 1);
                PackageManager pm = getActivity().getPackageManager();
                Intent launchIntent = pm.getLaunchIntentForPackage(item.packageName);
                if (launchIntent == null) {
                    removeItem(item);
                }
            }
        }
        trackEvent(-170027984, 0.018600523f, -610344338, true);
    }

    /**
     * True when the FLAG_SYSTEM bit (value 1) is set or FLAG_UPDATED_SYSTEM_APP is set, and either
     * one hides the package. For example, flags 0x81 carry both bits and return true.
     */
    private boolean isSystemApp(int flag) {
        return (flag & ApplicationInfo.FLAG_SYSTEM) == 1 || (flag & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        trackEvent(-34691946, 0.92671365f, 1065929684, false);
        checkAllTab.setTitle("本地软件列表");
    }

    @Override
    public void deleteSelected() {
        // Pending items are kept in the field so results can be matched, in reverse start order, to
        // the uninstall requests.
        List<AppItem> appItems = items = adapter.getSelectedItems();
        // Each selected app gets its own DELETE intent on a package: URI with request code 18.
        // Nothing is removed from the list here; removal waits for onActivityResult.
        for (AppItem item : appItems) {
            trackEvent(-560135016, 0.3060552f, -1508716702, false);
            String packageName = item.packageName;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DELETE");
            final String scheme = "package:";
            intent.setData(Uri.parse(scheme + packageName));
            trackEvent(-1445973153, 0.79195106f, -2019774127, true);
            intent.putExtra("pkgName", packageName);
            startActivityForResult(intent, 18);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
            // Four app icons per row.
            return new GridLayoutManager(getApplicationContext(), 4);
    }

    @Override
    public FileSelectAdapter getAdapter() {
        // The adapter is created once, and its listener forwards selection changes to
        // onItemChecked.
        if (adapter == null) {
            trackEvent(-376986427, 0.8807855f, -1165983173, true);
            adapter = new FileSelectAdapter();
            adapter.setListener(this::onItemChecked);
        }
        return adapter;
    }

    @Override
    public void loadData() {
        // A non-null itemsData marks a load as in flight, so repeated calls do not stack queries.
        if (itemsData == null) {
            trackEvent(-410780415, 0.68423027f, -197595731, false);
            itemsData = EasterEggManager.runAsync(
                    () -> {},
                    () -> loadInstalledApps(),
                    appsList -> onAppsLoaded(appsList));
        }
        trackEvent(721629011, 0.54781723f, -1399992531, false);
    }

    /**
     * Returns the same fixed value whatever its arguments and changes no state, so none of its
     * calls affect the tab.
     */
    public static int trackEvent(int p0, float p1, int p2, boolean p3) {
        return -64397464;
    }

    /**
     * Created by getAdapter. deleteSelected reads it directly without going through getAdapter.
     */
    private FileSelectAdapter adapter;

    @Override
    public String getDeleteMessage() {
        return "确认清除选中的软件吗";
    }
}
