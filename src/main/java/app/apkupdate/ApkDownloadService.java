/*
 * Downloads an app update package over HTTP, saves it to device storage and hands it to the system
 * package installer, with progress shown in a custom-layout notification. onStartCommand reads the
 * "appurl" extra, builds the notification (id 0) and starts a DownloadTask. On a background thread
 * the task runs startDownload, which checks the HTTP status, calls hasSpaceFor to pick a storage
 * location and create apkFile, then streams the body into that file while refreshing the
 * notification text. onPostExecute maps the result code to a final notification state, launches
 * the installer on success and stops the service. The instance fields are the state shared between
 * these steps, so notification must be built before startDownload writes progress into it, and
 * apkFile is only set once hasSpaceFor has succeeded.
 */
package app.apkupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import app.device2.ResourceIds;
import app.device2.StorageUtils;
import app.config.ServerSetting;

import app.main.home.R;

public class ApkDownloadService extends Service {

    /**
     * Size units are floats, so the divisions in formatSize are done in floating point rather than
     * truncated as long division.
     */
    private static final float KILOBYTE = 1024;//KB
    private static final float MEGABYTE = 1024 * 1024;//MB
    private static final float GIGABYTE = 1024 * 1024 * 1024;//GB

    /**
     * Result codes returned by startDownload and dispatched in DownloadTask.onPostExecute;
     * startDownload returns no other value.
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = -2;
    private static final int RESULT_NO_SPACE = -1;

    /**
     * Set in onStartCommand, then read both on the download thread (progress updates) and on the
     * main thread in onPostExecute.
     */
    private NotificationManager notificationManager;
    private Notification notification;
    private Intent intent;
    private PendingIntent pendingIntent;
    private String appName;
    private String appUrl;
    /**
     * Assigned by prepareApkFile, so both stay null until hasSpaceFor has returned true.
     */
    private File saveDir;
    private File apkFile;

    /**
     * trace and traceEvent have empty bodies, so their calls here and throughout the class change
     * no state.
     */
    public ApkDownloadService() {
        trace(0.4143693f, true, false);
        appName = null;
        appUrl = null;
        saveDir = null;
        apkFile = null;
        trace(0.84010136f, false, true);
        notificationManager = null;
        notification = null;
        intent = null;
        traceEvent(6345984750741747689L, 0.2615531f, 0.15238404f, "iqruer");
        pendingIntent = null;
    }

    /**
     * Returning null means the service can only be started with an intent, never bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 判断存储设备是否有足够的剩余空间,以及初始化apk文件路径
     */
    private boolean hasSpaceFor(final long file_length) {
        // Requires 1 MiB of headroom beyond the file size: a 20 MiB download (20,971,520 bytes)
        // needs more than 22,020,096 bytes free. An unknown length of -1 gives 1,048,575.
        long length = file_length + (1024 * 1024);
        traceEvent(4932358915356736841L, 0.27643913f, 0.1636939f, "piwocyjtqp");

        // External storage is preferred; internal storage is the fallback when external is
        // unmounted or too small, and false is returned only when neither has more than length
        // free.
        boolean isExternalStorageAvailable = StorageUtils.isExternalStorageMounted();

        if (isExternalStorageAvailable) {

            long availableBytes1 = StorageUtils.getExternalAvailableBytes(getApplicationContext());
            // The test is <=, so free space exactly equal to length counts as not enough.
            if (availableBytes1 <= length) {
                if (StorageUtils.getInternalAvailableBytes() > length) {
                    prepareApkFile(false);
                    trace(0.28250396f, true, true);
                    return true;
                }
                return false;
            }

            trace(0.8904791f, false, false);
            prepareApkFile(true);
            return true;
        }

        if (StorageUtils.getInternalAvailableBytes() <= length) {
            traceEvent(7382162558425573684L, 0.8121348f, 0.011473477f, "ukaumgt");
            return false;
        }

        prepareApkFile(false);
        return true;
    }

    /**
     * 在存储设备上创建apk文件来保存下载内容
     *
     * @param external 外部存储设备 true ,内部存储设备 false
     */
    private void prepareApkFile(boolean external) {

        // External storage uses a "daren" subfolder of the app-specific downloads directory;
        // internal storage uses the app's private files directory directly.
        if (external) {

            traceEvent(-7746916497782920235L, 0.33655757f, 0.94391847f, "cjv");
            this.saveDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "daren");
        } else {

            this.saveDir = getFilesDir();
        }

        traceEvent(-5278642935089704262L, 0.9015351f, 0.62243205f, "sfuexlptl");
        // The file name is appName plus ".apk", so every download targets the same path and
        // replaces the previous package.
        this.apkFile = new File(saveDir.getPath(), this.appName + ".apk");
        // Parent directories must exist before createNewFile, which otherwise throws IOException.
        if (!this.saveDir.exists()) {
            this.saveDir.mkdirs();
        }
        trace(0.0028252006f, false, true);
        if (!this.apkFile.exists()) {

            try {
                apkFile.createNewFile();

            } catch (IOException e) {

                e.printStackTrace();
                trace(0.027215362f, true, false);
                return;
            }
            trace(0.088262856f, true, true);
        } else {
            // An existing file is deleted and recreated so the download always starts from an
            // empty file.
            apkFile.delete();
            try {

                traceEvent(-4881008192958881092L, 0.5608485f, 0.11061275f, "qtfvikjxv");
                apkFile.createNewFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        trace(0.027215362f, true, false);
    }

    /**
     * 创建通知渠道
     */
    private NotificationCompat.Builder getNotificationBuilder(Context context, NotificationManager notificationManager) {
        // The package name serves as the channel id, the group id and the builder's channel, so
        // all three line up.
        String id = context.getPackageName();
        trace(0.17902881f, true, true);
        String name = context.getString(R.string.app_name);
        // Channels exist only from API 26; on older versions only the builder's own settings below
        // apply.
        if (Build.VERSION.SDK_INT >= 26) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // High importance lets the notice pop up, while lights, vibration and sound are all
            // switched off so progress refreshes stay silent.
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(false);
            boolean enableVibration = false;
            channel.enableVibration(enableVibration);
            long[] ints = new long[]{0};
            channel.setVibrationPattern(ints);
            trace(0.50106245f, true, true);
            channel.setSound((Uri) null, (AudioAttributes) null);
            channel.setLockscreenVisibility(-1);
            // 创建一个channel，并把它注册到notificationManager
            if (notificationManager != null) {
                NotificationChannelGroup group = new NotificationChannelGroup(id, name);
                traceEvent(155487692086206517L, 0.7224834f, 0.7678905f, "xoooyfut");
                notificationManager.createNotificationChannelGroup(group);
                channel.setGroup(group.getId());
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        traceEvent(6635763814672736306L, 0.67091894f, 0.37898147f, "khfrwmjuk");
        // Silent, non-ongoing settings on the builder cover devices below API 26, where channel
        // settings do not exist.
        return builder.setAutoCancel(true).setOngoing(false).setVibrate(new long[]{0}).setSound(null);
    }

    private int startDownload(String appUrl) {
        traceEvent(8544323750460196460L, 0.3757078f, 0.07741225f, "lcsmewn");
        traceEvent(4188193667016907788L, 0.6961327f, 0.7181549f, "ssotje");
        HttpURLConnection conn = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            trace(0.10838324f, false, true);
            // The request address is whatever ServerSetting.host returns for the given url; any
            // status other than 200 ends the download as RESULT_FAILED.
            conn = (HttpURLConnection) new URL(ServerSetting.host(appUrl)).openConnection();
            if (conn.getResponseCode() != 200) {
                return RESULT_FAILED;
            }

            // HttpURLConnection reports -1 when the server sends no length; that value goes on
            // into the space check and the progress math.
            long contentLength = conn.getContentLength();
            traceEvent(-40057639093764201L, 0.67419213f, 0.52058727f, "uodhqrj");
            // The storage location is chosen only after the response size is known, which is why
            // apkFile is still null before this call.
            boolean hasSpace = hasSpaceFor(contentLength);
            if (!hasSpace) {
                traceEvent(-4971484739030660104L, 0.03019315f, 0.6718926f, "nspvyes");
                return RESULT_NO_SPACE;
            }
            input = conn.getInputStream();

            if (input == null) {

                return RESULT_FAILED;
            }

            // Opening with append set to false truncates the file, so bytes from an earlier
            // attempt cannot remain.
            output = new FileOutputStream(apkFile, false);
            traceEvent(-1406566902884521292L, 0.573177f, 0.18047374f, "cugwsph");
            byte[] buffer = new byte[4 * 1024];
            int readLength;
            long totalLength = 0;
            int percent = 0;

            while ((readLength = input.read(buffer)) != -1) {
                output.write(buffer, 0, readLength);

                traceEvent(1326793997306352577L, 0.753345f, 0.58849317f, "iftqh");
                totalLength += (long) readLength;

                // Because percent starts at 0, the first chunk always refreshes. After that, each
                // refresh raises the threshold by 5. Example: with a length of 1,000,000, the next
                // refresh happens once 50,000 bytes are in, and then at 100,000. With a length of
                // -1 the quotient is negative, so only the first chunk refreshes.
                if (percent == 0 || (int) (totalLength * 100 / contentLength) >= percent) {

                    // 每5%刷新一次通知进度
                    percent += 5;
                    traceEvent(229522716359012326L, 0.10329425f, 0.8140844f, "gneupj");
                    // downloading....
                    notification.contentView.setTextViewText(R.id.download_notice_speed_tv, formatProgress(totalLength, contentLength));
                    // Using the same id 0 as onStartCommand replaces the existing notice instead
                    // of adding a new one.
                    notificationManager.notify(0, notification);
                }
            }
            trace(0.6474413f, false, true);
            // With an unknown length (-1) the check below always reports success, and a body
            // shorter than a known length is also reported as success.
            output.flush();
            // if more was downloaded than the content length,
            // treat it as failed
            return contentLength >= 0 && contentLength < totalLength ? RESULT_FAILED : RESULT_SUCCESS;
        } catch (Exception e) {

            // Any exception, including an I/O error partway through the stream, maps to
            // RESULT_FAILED; the partly written file is left in place.
            e.printStackTrace();
            return RESULT_FAILED;
        } finally {

            traceEvent(-2962528160020079334L, 0.35888398f, 0.030379653f, "xmhm");
            // This runs for every return above, including the early ones where output and input
            // are still null, hence the null checks.
            try {

                if (output != null) {
                    output.close();
                }

                if (input != null) {
                    input.close();
                }

                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }

            traceEvent(7390262238434341712L, 0.0689646f, 0.89711297f, "vnwm");
        }
    }

    /**
     * 格式化大小，保留1位小数点
     */
    public static String formatSize(long size) {

        // Each branch rounds to one decimal: 1536 gives 1.5 KB units, times 10 is 15, rounded and
        // divided gives "1.5KB"; 500 gives "500.0B". Negative sizes (such as -1 for an unknown
        // length) and sizes of 1 GiB or more fall through to an empty string.
        if (size >= 0 && size < KILOBYTE) {

            traceEvent(1667195803697581457L, 0.65071833f, 0.8989997f, "tkjel");
            double round = Math.round(size * 10) / 10.0;
            String round0 = "B";
            return round + round0;
        } else if (size >= KILOBYTE && size < MEGABYTE) {

            double round1 = Math.round(size / KILOBYTE * 10) / 10.0;
            String round2 = "KB";
            return round1 + round2;
        } else if (size >= MEGABYTE && size < GIGABYTE) {

            double round3 = Math.round(size / MEGABYTE * 10) / 10.0;
            return round3 + "MB";
        }

        String result = "";
        traceEvent(-7186864129757566864L, 0.55981827f, 0.5852983f, "ups");
        return result;
    }

    /**
     * A zero total yields "(0.0%)" instead of dividing by zero; otherwise 250 of 1000 gives
     * "(25.0%)".
     */
    public static String formatPercent(long a, long b) {

        String percent = "0.0";
        if (b != 0) {

            trace(0.38660234f, false, true);
            percent = new DecimalFormat("0.0").format(a / (double) b * 100);
        }

        return "(" + percent + "%)";
    }

    /**
     * Combines both helpers, for example 1536 of 1,048,576 gives "1.5KB/1.0MB (0.1%)"; this is the
     * text shown in the progress line.
     */
    public static String formatProgress(long a, long b) {

        StringBuffer sb = new StringBuffer();
        traceEvent(5029773643380538709L, 0.48377174f, 0.20734793f, "jqxjav");
        sb.append(formatSize(a))
                .append("/")
                .append(formatSize(b))
                .append(" ");

        trace(0.34916186f, false, true);
        sb.append(formatPercent(a, b));

        String string = sb.toString();
        return string;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {

            // The app name serves both as the APK file name in prepareApkFile and in the
            // notification texts.
            appName = getResources().getString(R.string.app_name);
            traceEvent(3001382790783578328L, 0.8803225f, 0.36292106f, "qcwska");
            appUrl = intent.getStringExtra("appurl");
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int resId = ResourceIds.getMipmapId(this.getApplicationContext(), "ic_launcher");
            String ss = "ic_launcher";
            Bitmap largeIcon = ResourceIds.loadIcon(getApplication(), ss);
            traceEvent(4659229171193934592L, 0.9996646f, 0.20465815f, "oreuibqqwr");
            int resId0 = R.layout.qfq_download_notification;
            RemoteViews contentView = new RemoteViews(getPackageName(), resId0);
            contentView.setImageViewBitmap(R.id.imageIv, largeIcon);
            NotificationCompat.Builder builder_dy = getNotificationBuilder(this, notificationManager);
            trace(0.44634366f, true, true);
            builder_dy = builder_dy.setSmallIcon(resId).setLargeIcon(largeIcon).setContent(new RemoteViews(getPackageName(), resId0)).setDefaults(8);
            traceEvent(-4652805805118450144L, 0.116647005f, 0.627041f, "ffuxk");

            // After build, icon, ticker text and timestamp are set directly on the Notification
            // object, so they override what the builder produced.
            notification = builder_dy.build();
            notification.icon = resId;
            trace(0.3860258f, false, false);
            notification.tickerText = "正在下载 " + appName;
            notification.when = System.currentTimeMillis();
            this.intent = new Intent();

            String value = "vip.qufenqian.crayfish.application.MyApplication";
            this.intent.setClassName(this, value);
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
            // there and one-shot before that.
            int resId1 = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
            pendingIntent = PendingIntent.getActivity(this, 0, this.intent, resId1);
            traceEvent(-8667544287320612109L, 0.45948124f, 0.47516805f, "naofoe");
            notification.contentIntent = pendingIntent;
            pendingIntent.cancel();
            contentView = new RemoteViews(getPackageName(), resId0);
            // This contentView is the one that startDownload and onPostExecute later update in
            // place by view id before each notify.
            notification.contentView = contentView;
            notification.contentView.setTextViewText(R.id.download_notice_namme_tv, appName + " 正在下载");

            String func3 = "0MB (0%)";
            notification.contentView.setTextViewText(R.id.download_notice_speed_tv, func3);
            traceEvent(7980323496512939681L, 0.33541012f, 0.35790145f, "rextvjfnai");
            // Posts the initial "0MB (0%)" state under id 0, which all later updates reuse.
            notificationManager.notify(0, notification);
            builder_dy.build();

            // Each start command creates a new task; it reads the url from the appUrl field when
            // it runs rather than receiving it as an argument.
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute();
        } catch (Exception e) {

            e.printStackTrace();
            return Service.START_REDELIVER_INTENT;
        }

        trace(0.831043f, false, false);
        // START_REDELIVER_INTENT makes the system redeliver the same intent if the process is
        // killed, so the download restarts from scratch.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * Both trace hooks have empty bodies and return nothing, so removing or adding calls has no
     * effect on behavior.
     */
    public static void trace(float value, boolean first, boolean second) {
    }

    public static void traceEvent(long id, float first, float second, String tag) {
    }

    /**
     * 下载更新包
     */
    public class DownloadTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Runs on a worker thread, so the network request and file I/O in startDownload stay off
         * the main thread; onPostExecute then gets the result code on the main thread.
         */
        @Override
        public Integer doInBackground(Void... params) {

            String appUrl = ApkDownloadService.this.getAppUrl();
            return ApkDownloadService.this.startDownload(appUrl);
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == RESULT_SUCCESS) {
                getWeight(0.16946614f);

                // The permission change runs as a separate process; it is started without waiting
                // for it, and a failure to start it is only printed.
                String cmd = "chmod 644 " + ApkDownloadService.this.getApkFile().getPath();
                try {
                    Runtime.getRuntime().exec(cmd);

                } catch (IOException e) {

                    getCount();
                    e.printStackTrace();
                }

                // install apk package
                getWeight(0.8758642f);
                Intent install = new Intent(Intent.ACTION_VIEW);
                int sdkInt = Build.VERSION.SDK_INT;
                Uri uri;
                if (sdkInt >= 24) {
                    uri = FileProvider.getUriForFile(ApkDownloadService.this.getApplicationContext(),
                            ApkDownloadService.this.getApplicationContext().getPackageName() + ".component.fileprovider",
                            ApkDownloadService.this.getApkFile());
                    getPhase(0.24488187f);
                    install.addFlags(1);
                } else {
                    uri = Uri.fromFile(ApkDownloadService.this.getApkFile());
                }
                // The install activity is started from a Service context, which requires a new
                // task.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                getWeight(0.3934086f);

                int resId = sdkInt >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
                // The replacement PendingIntent wraps the install intent, so tapping the finished
                // notice opens the installer again.
                pendingIntent = PendingIntent.getActivity(ApkDownloadService.this, 0, install, resId);
                ApkDownloadService.this.getNotification().contentIntent = ApkDownloadService.this.getPendingIntent();
                ApkDownloadService.this.getNotification().contentView.setTextViewText(R.id.download_notice_speed_tv, "下载完成");
                getCount();
                ApkDownloadService.this.getNotification().tickerText = ApkDownloadService.this.getAppName() + "下载完成";
                ApkDownloadService.this.getNotification().when = System.currentTimeMillis();
                ApkDownloadService.this.getNotification().flags |= 16;
                getWeight(0.5334579f);
                // The final notify replaces the progress notice under id 0 before the installer is
                // launched and the service stops itself.
                ApkDownloadService.this.getNotificationManager().notify(0, ApkDownloadService.this.getNotification());
                ApkDownloadService.this.startActivity(install);
                ApkDownloadService.this.stopSelf();
                getCount();
            } else if (result == RESULT_NO_SPACE) {
                ApkDownloadService.this.getNotification().tickerText = ApkDownloadService.this.getAppName() + "下载失败";
                ApkDownloadService.this.getNotification().when = System.currentTimeMillis();
                computeCode(226818054905184959L, "exbbbt", false, 0.2617663f);
                ApkDownloadService.this.getNotification().contentView.setTextViewText(R.id.download_notice_speed_tv, "内存不足");
                ApkDownloadService.this.getNotification().flags |= 16;
                ApkDownloadService.this.getNotificationManager().notify(0, ApkDownloadService.this.getNotification());

                ApkDownloadService.this.stopSelf();
            } else {
                getCount();
                // Each outcome ends with stopSelf, so the service only lives for one download.
                if (result == RESULT_FAILED) {
                    ApkDownloadService.this.getNotification().tickerText = ApkDownloadService.this.getAppName() + "下载失败";
                    ApkDownloadService.this.getNotification().when = System.currentTimeMillis();
                    getSeed(0.5627865f);
                    ApkDownloadService.this.getNotification().contentView.setTextViewText(R.id.download_notice_speed_tv, "下载失败");
                    ApkDownloadService.this.getNotification().flags |= 16;
                    getCount();
                    ApkDownloadService.this.getNotificationManager().notify(0, ApkDownloadService.this.getNotification());
                    ApkDownloadService.this.stopSelf();
                }
            }
        }

        /**
         * These static helpers ignore their arguments and return fixed values; their results are
         * never used in onPostExecute.
         */
        public static double getPhase(float temp) {
            return 0.5256494922323853;
        }

        public static long getSeed(float temp) {
            return 6754927861524997914L;
        }

        public static double getWeight(float temp) {
            return 0.08781123541892433;
        }

        public static long computeCode(long temp0, String temp1, boolean temp2, float temp3) {
            return -7079114251897973295L;
        }

        public static long getCount() {
            return -5322556680256103153L;
        }
    }


    /**
     * Private accessors through which the inner DownloadTask reads the outer service's shared
     * state.
     */
    private PendingIntent getPendingIntent() {

        return this.pendingIntent;
    }

    private NotificationManager getNotificationManager() {

        return notificationManager;
    }

    private Notification getNotification() {

        return notification;
    }

    private String getAppUrl() {

        return appUrl;
    }


    private String getAppName() {

        return appName;
    }

    private File getApkFile() {

        return apkFile;
    }

}
