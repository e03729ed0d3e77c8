package app.util5;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.mireria.MireRiaManager;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.InstallRecord;

/**
 * Reports how long an app that an ad had installed has been used: without usage access it opens
 * the usage-access settings (request 17, after which the page asks again); with it, the app's
 * foreground time since its install time goes to the record's callback address.
 */
public final class UsageAccessHelper {
    /**
     * The host's result handling must check for this code to ask again after the settings screen
     * closes.
     */
    public static final int REQUEST_USAGE_ACCESS = 17;

    private UsageAccessHelper() {
    }

    public static void reportAppUsage(InstallRecord record, Activity host) {
        // Nothing happens without a record, a host or a package name.
        if (record == null || host == null || TextUtils.isEmpty(record.pkgName)) {
            return;
        }
        // Without access, this call only opens settings and reports nothing; a later call does the
        // reporting.
        if (!MireRiaManager.getInstance().hasUsageStatsPermission(host)) {
            MireRiaManager.getInstance().requestUsageAccess(host, REQUEST_USAGE_ACCESS);
            return;
        }
        report(host, record);
    }

    public static void reportAppUsage(InstallRecord record, Fragment host) {
        if (record == null || host == null || host.getContext() == null || TextUtils.isEmpty(record.pkgName)) {
            return;
        }
        if (!MireRiaManager.getInstance().hasUsageStatsPermission(host.getContext())) {
            // A device without a usage-access screen throws here. The error is ignored, and the
            // call simply ends.
            try {
                host.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS);
            } catch (Exception ignored) {
            }
            return;
        }
        report(host.getContext(), record);
    }

    /** Foreground milliseconds of the package since the install time (seconds) of the record. */
    static long usageSinceInstall(Context context, InstallRecord record) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return 0L;
        }
        // record.timestamp is in seconds, e.g. 1000 s becomes 1000000 ms; the 1000L keeps the
        // product in long arithmetic.
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(record.timestamp * 1000L, System.currentTimeMillis());
        UsageStats usage = stats == null ? null : stats.get(record.pkgName);
        // A package that is absent from the stats reports 0.
        return usage == null ? 0L : usage.getTotalTimeInForeground();
    }

    private static void report(Context context, InstallRecord record) {
        final long usedMs = usageSinceInstall(context, record);
        // Without a callback address nothing is sent.
        if (TextUtils.isEmpty(record.callback)) {
            return;
        }
        // Usage goes out in whole seconds, truncated: 90500 ms gives "90".
        final String url = Uri.parse(record.callback).buildUpon()
                .appendQueryParameter("pkg", record.pkgName)
                .appendQueryParameter("opt", record.opt == null ? "" : record.opt)
                .appendQueryParameter("usage", String.valueOf(usedMs / 1000L))
                .build().toString();
        // The request runs off the calling thread and is not retried; any failure is dropped.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // Calling getResponseCode sends the request; the response body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }).start();
    }
}
