/*
 * Helpers for app-private file locations and for reading a whole file or asset into memory.
 * getPicFile and getTmpImgDir resolve paths under the context's files directory, and the latter
 * also has FileUtils create a tmpImg subdirectory. readFileToString and readFileToBytes load a
 * local file fully after checking that it exists. readAssetText reads an asset through the
 * application returned by Utils.getApp().
 */
package app.flashlight;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import vch.qqf.common.utils.QfqStringUtil;

public class FileIoUtil {
    public static File getPicFile(Context context) {
        File dir = context.getFilesDir();
        // Only builds the File object; nothing is created on disk.
        return new File(dir, "pic.jpg");
    }
    public static File getTmpImgDir(Context context) {
        File imgDir = null;
        // Returns null when the context or its files directory is null, so callers must check the
        // result.
        if (context != null && context.getFilesDir() != null) {
            String dirPath = context.getFilesDir().getAbsolutePath() + "/tmpImg";
            FileUtils.createOrExistsDir(dirPath);
            imgDir = FileUtils.getFileByPath(dirPath);
        }
        return imgDir;
    }

    public static String readFileToString(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        // The limit is 1024^3 = 1073741824 bytes; it also keeps the int cast below within int
        // range, which tops out at 2147483647.
        if (file.length() > 1024 * 1024 * 1024) {
            throw new IOException("File is too large");
        }
        // The byte length only estimates the char count, since a multibyte character gives one
        // char from several bytes.
        StringBuilder sb = new StringBuilder((int) (file.length()));
        InputStreamReader fis = new InputStreamReader(new FileInputStream(path));
        char[] buffer = new char[10240];
        int len;
        // Stops when read returns -1 at end of stream.
        while ((len = fis.read(buffer)) > 0) {
            // The stream is decoded continuously with the platform charset, so multibyte
            // characters spanning chunks stay intact.
            sb.append(buffer, 0, len);
        }
        fis.close();
        return sb.toString();
    }

    public static byte[] readFileToBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }

        // Sizing the buffer to the file length lets a typical read complete without regrowing the
        // array.
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            int len;
            byte[] temp = new byte[1024];
            while (-1 != (len = in.read(temp, 0, temp.length))) {
                byteOutStream.write(temp, 0, len);
            }
            return byteOutStream.toByteArray();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byteOutStream.close();
        }
    }
    public static String readAssetText(String path)
    {
        // Stays null when QfqStringUtil.isStringEmpty rejects the path.
        String text = null;
        if (!QfqStringUtil.isStringEmpty(path))
        {
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(Utils.getApp().getAssets().open(path)))) {
                String temp = "";
                while ((temp = br.readLine()) != null)
                {
                    // readLine strips line terminators, so lines are joined with no separator:
                    // "a\nb" becomes "ab".
                    sb.append(temp);
                }
            } catch (IOException ex){
            }
            // An IOException such as a missing asset is swallowed, so the result is then whatever
            // was read before it, possibly "", not null.
            text = sb.toString();
        }
        return text;
    }

    public static float decoyFloat(boolean flag, String text, float ratio) {
        return 0.5779754F;
    }

    public static String decoyString() {
        return "wis";
    }

    public static long decoyLong(long value, float ratio) {
        return 8609277916026508354L;
    }

    public static void decoyVoid(float ratio) {
    }
}
