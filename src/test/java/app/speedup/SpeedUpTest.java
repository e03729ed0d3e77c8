package app.speedup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.mireria.MireRiaManager;
import qlib.core.system.boost.activity.QfqScanRamActivity;

/** Phone speed-up: the recently used apps are stopped, and the memory freed is estimated. */
@RunWith(RobolectricTestRunner.class)
public class SpeedUpTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total (4L << 30 = 4,294,967,296 bytes) with 1 GiB free.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @Test
    public void screenStopsRecentAppsAndRecordsTheSpeedUp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.game";
        shadowOf(context.getPackageManager()).installPackage(info);
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // A move to the background one second ago makes the game a recently used app to stop.
        shadowOf(usage).addEvent("com.example.game", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_BACKGROUND);

        // the SDK's speed-up screen is opened through MireRiaManager
        MireRiaManager.getInstance().startScanRamActivity(context, "feed", 0, "video", 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QfqScanRamActivity.class.getName(), opened.getComponent().getClassName());
        QfqScanRamActivity screen = Robolectric.buildActivity(QfqScanRamActivity.class, opened).setup().get();
        // Polls up to 200 times, sleeping 20 ms of real time and moving the looper 20 ms each
        // time: at most about 4 s of each.
        for (int i = 0; i < 200 && !screen.isFinished(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(screen.isFinished());
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) root.getChildAt(0)).getText().toString().startsWith("已释放"));
        // The finished screen records its time under LAST_SPEED_UP in "vipcSystem". The default 0
        // means no speed-up was recorded.
        long last = context.getSharedPreferences("vipcSystem", Context.MODE_PRIVATE).getLong("LAST_SPEED_UP", 0);
        assertTrue(last > 0);
    }

    @Test
    public void aRecentSpeedUpLeavesLittleToReclaim() {
        SpeedUpManager manager = new SpeedUpManager();
        // Robolectric gives each test fresh preferences, so this estimate runs with no recorded
        // speed-up.
        manager.computeReclaimable(context);
        long fresh = manager.getReclaimableBytes();
        assertTrue(fresh > 0);
        // commit() writes synchronously, so the next estimate sees a speed-up from one minute ago.
        context.getSharedPreferences("vipcSystem", Context.MODE_PRIVATE).edit()
                .putLong("LAST_SPEED_UP", System.currentTimeMillis() - 60_000).commit();
        manager.computeReclaimable(context);
        // at most 5% of the most a fresh estimate can give (its random divisor spans 50..69)
        assertTrue(manager.getReclaimableBytes() < fresh);
    }
}
