/*
 * Offers display helpers that read the screen size and convert between dp and px using the display
 * density, plus file helpers that stage JSON under the app's files directory. saveJson writes
 * content to tempJson/directory/fragmentId. Unless told to skip, it then calls commitJson, which
 * passes that file and its localJson counterpart to a.a, and passes the joined directory and id,
 * with the fragment type, to a second helper.
 */
package app.util7;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alicom.fusion.auth.d.a;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ContextUtils {
    public static void commitJson(Context context, String directory, String jsonId, int fragmentId) {
        File source = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + directory + File.separator + jsonId);
        File target = new File(context.getFilesDir().getAbsolutePath() + File.separator + "localJson" + File.separator + directory + File.separator + jsonId);
        a.a(source, target);
        com.alicom.fusion.auth.c.a.a(context, directory + "" + jsonId, fragmentId);
    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a WindowManager the metrics are never filled in, so the method returns the value
        // a fresh DisplayMetrics holds.
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static int px2dp(Context context, float pxValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds positive results to the nearest integer: 151 px at
            // density 2.0 gives 75.5, plus 0.5 is 76.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            // If the density can't be read, the input is returned unscaled and truncated to an
            // int.
            return (int) pxValue;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (manager != null) {
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    public static void saveJson(Context context, String jsonContent, String directory, int fragmentId, int fragmentType, boolean skipCommit) {
        File targetDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + directory);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        File targetFile = new File(context.getFilesDir().getAbsolutePath() + File.separator + "tempJson" + File.separator + directory + File.separator + fragmentId);

        // Failures while creating or writing the file are only printed, and the method still goes
        // on to commit afterwards.
        if (!targetFile.exists()) {
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileWriter writer = new FileWriter(targetFile, false);
            writer.write(jsonContent);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!skipCommit) {
            commitJson(context, directory, String.valueOf(fragmentId), fragmentType);
        }
    }

    /**
     * 将dp转换为px
     */
    public static int dp2px(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            // Same rounding as px2dp but multiplying: 10 dp at density 1.5 gives 15, plus 0.5 is
            // 15.5, which truncates to 15.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }


}
