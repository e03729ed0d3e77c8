/*
 * Carries one progress update from the scanning thread to the main thread: run passes the entry
 * index, the file and the running byte total to the scanner's onFileScanned.
 */
package app.scan;

import java.io.File;

public final class ProgressNotifier implements Runnable {
    public final AppCacheScanner scanner;
    public final int index;
    public final File file;
    public final long size;

    public ProgressNotifier(AppCacheScanner scanner, int index, File file, long size) {
        this.scanner = scanner;
        this.index = index;
        this.file = file;
        this.size = size;
    }

    @Override
    public final void run() {
        scanner.onFileScanned(index, file, size);
    }
}
