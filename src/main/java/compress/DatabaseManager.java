package compress;

import imagecompress.RenameListener;

/**
 * Names the compressed copy of a picture from its source path.
 */
public interface DatabaseManager extends RenameListener {
    /**
     * Gets the argument of rename as it is, with nothing stripped or checked.
     */
    String getFileName(String srcPath);

    @Override
    default String rename(String filePath) {
        return getFileName(filePath);
    }
}
