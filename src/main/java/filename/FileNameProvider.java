package filename;

import imagecompress.RenameListener;

/**
 * Names the compressed copy of a picture from its source path.
 */
public interface FileNameProvider extends RenameListener {
    /**
     * Gets the argument of rename as it is, with nothing stripped or checked.
     */
    String getFileName(String originalPath);

    @Override
    default String rename(String filePath) {
        return getFileName(filePath);
    }
}
