package filename;

import imagecompress.RenameListener;

/**
 * Names the compressed copy of a picture from its source file name.
 */
public interface FileNameGenerator extends RenameListener {
    String generateName(String fileName);

    /**
     * Forwards the full argument of rename, even though the parameter is named fileName.
     */
    @Override
    default String rename(String filePath) {
        return generateName(filePath);
    }
}
