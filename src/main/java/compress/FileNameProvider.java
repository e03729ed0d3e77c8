package compress;

import imagecompress.RenameListener;

/**
 * Names the compressed copy of a picture from its source path.
 */
public interface FileNameProvider extends RenameListener {
    /**
     * Gets the argument of rename as it is, with nothing stripped or checked.
     */
    String generateName(String oldPath);

    @Override
    default String rename(String filePath) {
        return generateName(filePath);
    }
}
