package album;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import app.modules.identify.data.common.ImageItem;

/**
 * The pages of the current word-OCR session, shared by the capture page and the pages screen.
 */
public class AlbumManager {

    private static final AlbumManager INSTANCE = new AlbumManager();

    /**
     * Not synchronized; callers that share it across threads must guard it themselves.
     */
    private final List<ImageItem> items = new ArrayList<>();

    public static AlbumManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new session with no pages. */
    public void reset() {
        // Clears the list in place, so a list already taken from getItems becomes empty too.
        items.clear();
    }

    /** The pages, in order; the list itself, so callers add and remove pages in it. */
    public List<ImageItem> getItems() {
        return items;
    }

    /** The pages with their pictures decoded (those not decoded yet are read from their files). */
    public List<ImageItem> loadImages() {
        // Decodes on the calling thread. A page whose decode gives null keeps a null bitmap and is
        // read again on the next call.
        for (ImageItem item : items) {
            if (item.getBitmap() == null && item.getFilePath() != null) {
                Bitmap bitmap = ImageUtils.getBitmap(item.getFilePath());
                item.setBitmap(bitmap);
            }
        }
        return items;
    }
}
