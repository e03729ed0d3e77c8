/*
 * Reports whether external storage is mounted and uses StatFs to find the free bytes on the
 * internal data partition and in the app's external downloads directory.
 */
package app.device2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getInternalAvailableBytes() {
        File root = Environment.getDataDirectory();
        StatFs sf = new StatFs(root.getPath());
        probeScale();
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        // Free bytes are available blocks times block size; for example, 1,000,000 blocks of 4096
        // bytes give 4,096,000,000.
        return availCount * blockSize;
    }

    public static double probeScale() {
        return 0.7970374117621402;
    }

    public static long getExternalAvailableBytes(Context context) {
        if (isExternalStorageMounted()) {
            File sd = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            StatFs sf = new StatFs(sd.getPath());
            probeScale();
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            return availCount * blockSize;
        }
        // -1 means external storage is not mounted.
        return -1;
    }
}
