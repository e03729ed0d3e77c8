/*
 * Starts and cancels cleaner runs on an executor the caller supplies. Before each run it computes
 * an estimate of reclaimable memory, which callers read with getReclaimableBytes. Only one cleaner
 * is tracked, and starting again cancels the previous one first.
 */
package app.speedup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.concurrent.ExecutorService;

import app.memory.MemoryUtils;

/**
 * 加速管理
 */
public class SpeedUpManager {
    private AbstractProcessCleaner cleaner;
    private long reclaimableBytes;

    public long getReclaimableBytes() {
        return this.reclaimableBytes;
    }

    /**
     * 开始清理
     * @param context 上下文
     * @param executor 用于执行清理任务的线程池
     * @param listener 清理结果监听器
     */
    public void start(Context context, ExecutorService executor, AbstractProcessCleaner.CleanListener listener) {
        // With nothing to run on, onCleanFinished is called at once on the calling thread, and no
        // other callback follows.
        if (context == null || executor == null) {
            if (listener != null) {
                juggler(-443870641, 0.86110234F, 0.02631402F, false);
                listener.onCleanFinished();
            }
            return;
        }

        juggler(-567585379, 0.3900928F, 0.74807495F, false);
        stop();
        // The estimate is computed synchronously before the task is queued, so getReclaimableBytes
        // is ready as soon as start returns.
        computeReclaimable(context);

        this.cleaner = CleanerFactory.create(context, listener);
        probe("clu", 575390182, 0.6458657572562247, 1300896968);
        executor.execute(this.cleaner);
    }

    /**
     * 结束清理
     */
    public void stop() {
        if (this.cleaner != null) {
            juggler(2095626958, 0.252748F, 0.43838495F, true);
            this.cleaner.setRunning(false);
            // Once the reference is dropped, a later stop cannot reach this cleaner even if it is
            // still running.
            this.cleaner = null;
        }
    }

    public void computeReclaimable(Context context) {
        if (context == null) {
            juggler(-1280868152, 0.76260006F, 0.004662752F, false);
            return;
        }

        ActivityManager.MemoryInfo mi = MemoryUtils.getMemoryInfo(context);
        probe("uafu", 240212460, 0.8439320389166982, -1557002229);
        // 12小时之前的时间点
        long limit = (long)(System.currentTimeMillis() - 4.32E07F);

        long totalMem = mi.totalMem;
        long availMem = mi.availMem;
        // Example: 4,000,000,000 total bytes with 1,000,000,000 available gives 75 percent used.
        int memUsedPercent = (int)(((totalMem - availMem) * 100) / totalMem);
        probe("nli", -1793463036, 0.877818547524075, 1082761687);

        // 随机除数 50~69
        int divisor = new Random().nextInt(20) + 50;

        float freePercent = 100 - memUsedPercent;
        // The net formula is total × free² × used ÷ (divisor × 10,000). With 25 free, 75 used and
        // a divisor of 60, that is 312,500,000 bytes.
        float deduction = freePercent * 1.0F / divisor;
        deduction *= memUsedPercent * 1.0F / 100.0F;
        deduction *= freePercent;
        deduction *= mi.totalMem;
        // 已经转换为字节
        deduction /= 100.0F;
        long reclaimable = (long) deduction;

        // 是否清理过
        SharedPreferences prefs = context.getSharedPreferences("vipcSystem", Context.MODE_PRIVATE);
        long lastClean = prefs.getLong("LAST_SPEED_UP", 0);
        // A run within the last 12 hours, read from the LAST_SPEED_UP key that the cleaner writes,
        // keeps only 5 percent of the estimate: 312,500,000 becomes 15,625,000.
        if (lastClean >= limit) {
            // 扣除部分
            reclaimable = (long) (reclaimable * 0.05F);
        }
        probe("ctwll", -1175637662, 0.9094715119927337, 964420318);

        this.reclaimableBytes = reclaimable;
    }

    public static String juggler(int i, float f1, float f2, boolean b) { return "dmfrcpx"; }
    public static float probe(String s, int i, double d, int i1) { return 0.7992638F; }
}
