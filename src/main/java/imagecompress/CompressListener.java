package imagecompress;

import java.io.File;

/**
 * Hears how a compression goes; all three calls come on the main thread.
 */
public interface CompressListener {
    /**
     * Called once for each loaded file, always before that file's onSuccess or onError.
     */
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
