package app.modules.identify.data.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One page of the word-OCR capture: the picture file (a camera shot or an album photo), its
 * decoded bitmap, and the crop frame drawn over it (the image rect and the frame rect).
 */
public class ImageItem {

    private String filePath;
    /**
     * True for an album photo, false for a camera shot.
     */
    private boolean album;
    /**
     * Null until the picture has been decoded.
     */
    private Bitmap bitmap;
    /**
     * Both rects stay null until a crop frame has been drawn over the picture.
     */
    private RectF originalRectF;
    private RectF frameRectF;

    public ImageItem(String filePath, boolean album) {
        this.filePath = filePath;
        this.album = album;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Changing the file does not clear the bitmap or the rects; callers reset them themselves.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public RectF getOriginalRectF() {
        return originalRectF;
    }

    public void setOriginalRectF(RectF originalRectF) {
        this.originalRectF = originalRectF;
    }

    public RectF getFrameRectF() {
        return frameRectF;
    }

    public void setFrameRectF(RectF frameRectF) {
        this.frameRectF = frameRectF;
    }

    /** Drops the crop frame, so the next crop starts from the whole picture. */
    public void resetRectF() {
        // Both rects are cleared together, so a half-set frame never remains.
        originalRectF = null;
        frameRectF = null;
    }
}
