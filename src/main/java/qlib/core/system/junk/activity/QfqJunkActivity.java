package qlib.core.system.junk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.CacheEntry;
import app.mireria.MireRiaManager;
import app.scan.AppEntry;
import app.scan.ProgressCallback;
import app.scan.ScanListener;
import qlib.core.system.junk.database.PathDatabase;

/**
 * Stand-in for the cleaning SDK's junk screen (qlib, not available here): scans the installed
 * apps' cache folders through MireRiaManager.loadAd, lists the apps found with their sizes, and
 * on "clean" deletes the selected apps' folders through MireRiaManager.loadAdList.
 */
public class QfqJunkActivity extends Activity {

    /**
     * Keyed by package, so a rescanned app replaces its entry; insertion order keeps scan order on
     * screen.
     */
    private final Map<String, AppEntry> apps = new LinkedHashMap<>();
    private TextView statusView;
    private TextView listView;
    private Button cleanButton;
    private long total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels: 48 on a screen of density 3.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        statusView = new TextView(this);
        statusView.setText("正在扫描垃圾…");
        listView = new TextView(this);
        cleanButton = new Button(this);
        cleanButton.setText("一键清理");
        // Off until the scan reports something to clean.
        cleanButton.setEnabled(false);
        cleanButton.setOnClickListener(v -> clean());
        root.addView(statusView);
        root.addView(listView);
        root.addView(cleanButton);
        setContentView(root);

        MireRiaManager.getInstance().loadAd(this, new ScanListener() {
            @Override
            public void onProgress(int current, String path, long size) {
                statusView.setText("正在扫描 " + current + "%  " + path);
            }

            @Override
            public void onTotal(long total) {
                // Kept to show as the cleaned amount when cleaning ends.
                QfqJunkActivity.this.total = total;
                statusView.setText("可清理 " + Formatter.formatFileSize(QfqJunkActivity.this, total));
                // A total of zero keeps the button off.
                cleanButton.setEnabled(total > 0);
            }

            @Override
            public void onAppScanned(AppEntry appInfo) {
                // The whole list is redrawn on each app found.
                apps.put(appInfo.getPackageName(), appInfo);
                showApps();
            }
        });
    }

    private void showApps() {
        StringBuilder text = new StringBuilder();
        for (AppEntry app : apps.values()) {
            // An app with no label is shown by its package name.
            String name = app.getLabel() != null ? app.getLabel() : app.getPackageName();
            text.append(app.isSelected() ? "[x] " : "[ ] ").append(name).append("  ")
                    .append(Formatter.formatFileSize(this, app.getSize())).append('\n');
        }
        listView.setText(text);
    }

    /** The cache folders of the selected apps: the known ones and the app's own cache folder. */
    private void clean() {
        // Off at once, so a second tap cannot start a second run; it is not turned back on
        // afterwards.
        cleanButton.setEnabled(false);
        // Gathered on the main thread; the worker reads only this list.
        final List<String> packages = new ArrayList<>();
        for (AppEntry app : apps.values()) {
            // Needs both selected and cleanable.
            if (app.isSelected() && app.isCleanable()) {
                packages.add(app.getPackageName());
            }
        }
        // Read here and captured by the worker.
        final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        MireRiaManager.getInstance().getExecutor().execute(() -> {
            List<String> paths = new ArrayList<>();
            for (String pkg : packages) {
                // This lookup runs on the executor, off the main thread.
                List<CacheEntry> known = PathDatabase.getInstance(this).pathDao().findByPackage(pkg);
                // An app with no known paths still gets its own cache folder added.
                if (known != null) {
                    for (CacheEntry entry : known) {
                        paths.add(entry.getFilePath());
                    }
                }
                // Prefixed with the storage root, so the entry's path is taken as relative to it.
                paths.add(root + new CacheEntry(pkg).getFilePath());
            }
            // These callbacks set views, so they must arrive on the main thread though this call
            // is made on the executor.
            MireRiaManager.getInstance().loadAdList(paths, new ProgressCallback() {
                @Override
                public void onStart() {
                    statusView.setText("正在清理…");
                }

                @Override
                public void onFinish() {
                    statusView.setText("已清理 " + Formatter.formatFileSize(QfqJunkActivity.this, total));
                }
            });
        });
    }
}
