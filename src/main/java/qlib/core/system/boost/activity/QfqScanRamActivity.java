package qlib.core.system.boost.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.speedup.AbstractProcessCleaner;
import app.speedup.SpeedUpManager;

/**
 * Stand-in for the cleaning SDK's phone speed-up screen (qlib, not available here): runs
 * app.speedup.SpeedUpManager (scan the running apps, stop the background ones) and shows its
 * progress and the memory it reckons freed.
 */
public class QfqScanRamActivity extends Activity {

    private final SpeedUpManager manager = new SpeedUpManager();
    /**
     * One thread for the scan and clean; shut down with the screen.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private TextView statusView;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        statusView = new TextView(this);
        root.addView(statusView);
        setContentView(root);

        // The callbacks touch views, which Android allows only on the main thread.
        manager.start(this, executor, new AbstractProcessCleaner.CleanListener() {
            @Override
            public void onScanStarted() {
                statusView.setText("正在扫描后台应用…");
            }

            @Override
            public void onProgress(String name, long bytes, long totalBytes) {
                // Only the app's name is shown; the byte counts are not.
                statusView.setText(name);
            }

            @Override
            public void onScanFinished() {
                statusView.setText("正在加速…");
            }

            @Override
            public void onCleanFinished() {
                // Set only once cleaning has ended.
                finished = true;
                statusView.setText("已释放 " + Formatter.formatFileSize(QfqScanRamActivity.this, manager.getReclaimableBytes()));
            }
        });
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    protected void onDestroy() {
        // Stopped first; work handed to the executor after shutdown would be rejected.
        manager.stop();
        executor.shutdown();
        super.onDestroy();
    }
}
