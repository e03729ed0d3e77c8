/*
 * Compresses one image file into a target directory using the imagecompress Compressor builder,
 * then launches the job. A filter decides which paths are compressed. A listener forwards the
 * compressor's success or error to the caller's ResultCallback. The caller's rename listener is
 * passed through unchanged.
 */
package app.flashlight;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import imagecompress.CompressFilter;
import imagecompress.CompressListener;
import imagecompress.Compressor;
import imagecompress.RenameListener;

public class ImageCompressor {
    public static void compressImage(Context context, File file, String path, ResultCallback callback, RenameListener listener) {

        Compressor.Builder builder = Compressor.with(context).load(file).ignoreBy(100).setTargetDir(path)
                .filter(new CompressFilter() {
                    // 跳过空路径和 gif
                    @Override
                    public boolean apply(String s) {
                        // toLowerCase makes the extension check case-insensitive, so "photo.GIF"
                        // is skipped too.
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                });

        builder.setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback may be null, in which case errors and results are dropped
                        // with no report.
                        if (callback != null) {
                            callback.error(e);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callback != null) {
                            callback.onSuccess(file);
                        }
                    }
                })
                .setRenameListener(listener)
                .launch();

    }

    /**
     * Receives exactly one of the two outcomes from the compress listener above.
     */
    public interface ResultCallback {
        void onSuccess(File file);

        void error(Throwable e);
    }
}
