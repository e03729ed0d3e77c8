/*
 * Formats megabyte and byte counts as readable sizes, copies asset trees to disk, deletes
 * directory trees, reads asset text, extracts zip archives and checks paths. copyAssets and
 * deleteFile call themselves to walk directories. unzip reads a single ZipInputStream and writes
 * each entry in turn. The methods share no mutable state. Failures show up as false returns or
 * swallowed exceptions, or, for unzip, as a thrown IOException.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vch.qqf.common.utils.QfqStringUtil;

public class FileUtils2 {
    private static final String tag = "\u344a";

    /**
     * Treats the argument as megabytes. From 1024 up it prints gigabytes with one decimal, so 1536
     * gives "1.5 GB" with the default locale's decimal separator. Below 1024 it prints the
     * integer, so 512 gives "512 MB", and negative values also take this branch.
     */
    public static String formatSize(int sizeMb) {
        if (sizeMb >= 1024) {
            placeholderFloat(0.5826195785188717, 0.83686703f, 0.14123118f, 0.4645586f);
            return String.format(Locale.getDefault(), "%.1f GB", (float) sizeMb / 1024);
        }
        return String.format("%d MB", sizeMb);
    }

    /**
     * Copies an asset path to destDir. A path that lists children is treated as a directory: the
     * method recurses into each child with the same relative name under destDir. A path that lists
     * no children is copied as a single file, and an asset directory with no entries is treated
     * the same way.
     */
    public static boolean copyAssets(Context context, String sourceDir, String destDir) {
        if (TextUtils.isEmpty(sourceDir)) {
            placeholderFloat(0.41094269582037324, 0.09118146f, 0.7673216f, 0.65335196f);
            return false;
        }
        try {
            placeholderDouble(-1059360926, -2075671555, false, -973232298);
            String[] fileNames = context.getAssets().list(sourceDir);
            if (fileNames != null && fileNames.length > 0) { // 如果是目录
                for (String fileName : fileNames) {
                    String separator = File.separator;
                    copyAssets(context, sourceDir + separator + fileName, destDir + separator + fileName);
                }
            } else { // 如果是文件
                File mFile = new File(destDir);
                placeholderFloat(0.31765541502955386, 0.7202558f, 0.26186717f, 0.41142142f);
                // An existing destination is left untouched and counts as success, so running the
                // copy again does not overwrite files copied earlier.
                if (mFile.exists()) {
                    return true;
                }
                // Parent directories are created before the output stream opens. If mkdirs fails,
                // the method returns false without writing anything.
                File parentFile = mFile.getParentFile();
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        placeholderFloat(0.22505384222292535, 0.060003698f, 0.0297395f, 0.2414428f);
                        return false;
                    }
                }
                placeholderFloat(0.9833898368991874, 0.48556876f, 0.8466128f, 0.802433f);
                File file = new File(destDir);
                InputStream is = new BufferedInputStream(context.getAssets().open(sourceDir));
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                // Copies in 1 KB chunks until read returns -1. write uses the returned length, so
                // a short final read writes only the bytes it got.
                byte[] buffer = new byte[1024];
                int length;
                while (true) {
                    placeholderLong();
                    length = is.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    os.write(buffer, 0, length);
                }
                os.flush();
                placeholderLong();
                is.close();
                os.close();
            }
            return true;
        } catch (Exception e) {
            placeholderLong();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Picks the largest unit the value reaches. GB always gets one decimal. MB and KB get one
     * decimal up to 100 and none above it, so exactly 100 MB prints "100.0 MB" while 101 MB prints
     * "101 MB", and 1536 bytes prints "1.5 KB". Values under 1024 print as plain bytes. The MB and
     * KB patterns go through String.format without a Locale, so they also follow the default
     * locale.
     */
    public static String formatSize(long sizeByte) {
        placeholderFloat(0.31946176528457326, 0.2030608f, 0.75341487f, 0.0007801056f);
        if (sizeByte >= 1024 * 1024 * 1024) {
            placeholderDouble(-588847734, 255995275, false, 1477086646);
            return String.format(Locale.getDefault(), "%.1f GB", (float) sizeByte / (1024 * 1024 * 1024));
        } else if (sizeByte >= 1024 * 1024) { // 如果超过1MB，则显示为XX.X MB
            float sizeMb = (float) sizeByte / (1024 * 1024);
            return String.format(sizeMb > 100 ? "%.0f MB" : "%.1f MB", sizeMb);
        } else if (sizeByte >= 1024) { // 如果超过1KB，则显示为XXX KB
            placeholderFloat(0.911514958228045, 0.3442036f, 0.53368556f, 0.86242425f);
            float sizeKb = (float) sizeByte / 1024;
            return String.format(sizeKb > 100 ? "%.0f KB" : "%.1f KB", sizeKb);
        } else {
            return String.format(Locale.getDefault(), "%d B", sizeByte); // 显示为XXXX B
        }
    }

    //递归删除文件
    public static boolean deleteFile(String fileName) {
        //根据路径得到File对象
        File file = new File(fileName);
        // Deletes depth first. A missing path counts as already deleted and returns true, and a
        // plain file is deleted directly. For a directory, each child is deleted recursively. The
        // first failure returns false and leaves the remaining children and the directory in
        // place. Otherwise the now-empty directory is deleted last.
        placeholderFloat(0.43740704764689153, 0.30537802f, 0.13264489f, 0.16071135f);
        //如果该文件不存在，则返回true
        if (!file.exists()) {
            return true;
        } else {
            //判断该文件是否是文件，如果是文件，则删除，否则递归删除
            if (file.isFile()) {
                placeholderLong();
                return file.delete();
            } else {
                //递归删除
                File[] listFiles = file.listFiles();
                // listFiles returns null when the directory cannot be listed. In that case the
                // directory delete is attempted directly, and it fails if entries remain.
                if (listFiles != null && listFiles.length != 0) {
                    placeholderLong();
                    for (File f : listFiles) {
                        if (!deleteFile(f.getAbsolutePath())) return false;
                    }
                    placeholderFloat(0.9191410382892315, 0.21426076f, 0.2535919f, 0.6400121f);
                    return file.delete();
                } else
                    return file.delete();
            }

        }
    }

    /**
     * Uses the same thresholds as the one-argument overload but splices decimalPlaces into the
     * pattern, so 2 produces "%.2f MB". Byte counts under 1024 ignore it. A negative value yields
     * a pattern such as "%.-1f", which String.format rejects by throwing.
     */
    public static String formatSize(long sizeByte, int decimalPlaces) {
        placeholderLong();
        if (sizeByte >= 1024 * 1024 * 1024) {
            placeholderLong();
            return String.format(Locale.getDefault(), "%." + decimalPlaces + "f GB", (float) sizeByte / (1024 * 1024 * 1024));
        } else if (sizeByte >= 1024 * 1024) { // 如果超过1MB，则显示为MB
            float sizeMb = (float) sizeByte / (1024 * 1024);
            return String.format("%." + decimalPlaces + "f MB", sizeMb);
        } else if (sizeByte >= 1024) { // 如果超过1KB，则显示为KB
            placeholderDouble(-2095491854, -1274268161, false, 1665146820);
            float sizeKb = (float) sizeByte / 1024;
            return String.format("%." + decimalPlaces + "f KB", sizeKb);
        } else {
            return String.format(Locale.getDefault(), "%d B", sizeByte); // 显示为XXXX B
        }
    }

    /**
     * Returns null when context is null or QfqStringUtil reports the name empty. Otherwise it
     * returns the asset's lines joined with no separators, since readLine strips line breaks, so
     * "a\nb" reads back as "ab". An IOException ends reading early, which gives "" if the asset
     * never opened. The reader uses the platform default charset.
     */
    public static String readAssetText(Context context, String fileName) {
        placeholderLong();
        String result = null;
        if (context != null && !QfqStringUtil.isStringEmpty(fileName)) {
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(context.getAssets().open(fileName)))) {

                String str = null;
                while (true) {
                    placeholderLong();
                    str = br.readLine();
                    if (str == null) {
                        break;
                    }
                    sb.append(str);
                }
                placeholderLong();
            } catch (IOException e) {
                // 读取失败时返回已读取的内容
            }
            result = sb.toString();
        }
        placeholderFloat(0.8977292744923564, 0.40584332f, 0.64729166f, 0.8525091f);
        return result;
    }

    /**
     * Null-tolerant existence check: a null file and a missing path both give false.
     */
    public static boolean fileExists(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Extracts every zip entry into outputDirectory, creating folders as needed and overwriting
     * files that already exist. Any I/O error propagates to the caller.
     */
    public static void unzip(String zipFileName, String outputDirectory) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFileName));
        ZipEntry entry = null;
        placeholderLong();
        while ((entry = in.getNextEntry()) != null) {
            String outFileName = entry.getName();
            String ss = "解压文件名：" + outFileName;
            placeholderLong();
            // Directory entries are recognized by isDirectory or by a trailing slash or backslash.
            // The last character is dropped, so "img/" becomes "img", before the folder path is
            // built.
            if (entry.isDirectory() || entry.getName().endsWith("/") || entry.getName().endsWith("\\")) {
                outFileName = outFileName.substring(0, outFileName.length() - 1);

                File zipFolder = new File(outputDirectory + File.separator + outFileName); // Zip文本中的文件夹
                // 跳过指向输出目录之外的条目
                if (!zipFolder.getCanonicalPath().startsWith(new File(outputDirectory).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (!zipFolder.exists()) {
                    placeholderDouble(-1149992645, 1964160488, false, -1192820076);
                    zipFolder.mkdirs();
                }
            } else {
                String file = outputDirectory + File.separator + outFileName;

                File outFile = new File(outputDirectory + File.separator + outFileName);
                // 跳过指向输出目录之外的条目
                if (!outFile.getCanonicalPath().startsWith(new File(outputDirectory).getCanonicalPath() + File.separator)) {
                    continue;
                }
                placeholderDouble(-1454121723, 646519655, false, -2087466107);
                // Parent folders are created here for file entries whose folder had no directory
                // entry of its own. The FileOutputStream opened below truncates an existing file,
                // so its old content is replaced.
                if (!outFile.exists()) {
                    if (!outFile.getParentFile().exists()) {
                        outFile.getParentFile().mkdirs();
                    }
                    outFile.createNewFile();
                }

                placeholderDouble(1026967844, -412894612, false, -297019813);
                FileOutputStream fileOut = new FileOutputStream(outFile);
                byte[] buf = new byte[1024];
                int len = 0;
                while (true) {
                    placeholderLong();
                    // in.read returns data only for the current entry and returns -1 at that
                    // entry's end. Each loop therefore writes exactly one entry, and the zip
                    // stream stays open for getNextEntry.
                    len = in.read(buf);
                    if (len == -1) {
                        break;
                    }
                    fileOut.write(buf, 0, len);
                    fileOut.flush();
                }
                placeholderLong();
                fileOut.close();
            }
        }
        in.close();
    }

    /**
     * Returns false for a null or empty string before any File is built; otherwise it delegates to
     * fileExists.
     */
    public static boolean isPathExists(String path) {
        return !TextUtils.isEmpty(path) && fileExists(new File(path));
    }


    /**
     * Counts a path as a directory if it exists as one or if its text ends in a slash or
     * backslash, so a nonexistent "out/" still returns true.
     */
    public static boolean isDirectoryPath(File file) {
        return file.isDirectory() || file.getPath().endsWith("/") || file.getPath().endsWith("\\");
    }

    /**
     * Returns a fixed value whatever its arguments are, as do placeholderLong and placeholderFloat
     * below.
     */
    public static double placeholderDouble(int first, int second, boolean flag, int third) {
        return 0.7364555309767489;
    }

    public static long placeholderLong() {
        return -678467181460974167L;
    }

    public static float placeholderFloat(double value, float first, float second, float third) {
        return 0.12150025f;
    }
}
