package imagecompress;

/**
 * Decides per source path whether it is compressed; a path it refuses is handed back unchanged.
 */
public interface CompressFilter {
    /**
     * Runs on the compression thread, before the file is checked to exist.
     */
    boolean apply(String path);
}
