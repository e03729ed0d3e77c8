package imagecompress;

/**
 * Names the compressed copy of a picture: gets the source path, returns the file name the copy
 * takes inside the target directory.
 */
public interface RenameListener {
    /**
     * Runs on the compression thread; returning null or empty keeps the generated name.
     */
    String rename(String filePath);
}
