// Stand-in for qlib.core.system.PhoneInfo (the phone-tools SDK's device summary that the web page
// reads as JSON through PhoneInfoBridge). It reads the values from the platform when built.
package qlib.core.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

public class PhoneInfo {

    public String brand;
    public String model;
    public String systemVersion;
    public int sdkInt;
    public int screenWidth;
    public int screenHeight;
    public float density;
    public long totalMemory;
    public long availMemory;
    public long totalStorage;
    public long availStorage;

    public PhoneInfo(Context context) {
        brand = Build.BRAND;
        model = Build.MODEL;
        systemVersion = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMemory = info.totalMem;
            availMemory = info.availMem;
        }
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            totalStorage = stat.getTotalBytes();
            availStorage = stat.getAvailableBytes();
        } catch (RuntimeException ignored) {
        }
    }
}
