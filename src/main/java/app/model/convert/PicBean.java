/*
 * Represents one picked image: its file path, whether it came from the album, a lazily loaded
 * bitmap, and two optional rectangles for the original bounds and the frame. getBitmap decodes the
 * file on first use and keeps the result, so later calls reuse it until setBitmap replaces it. The
 * rectangle setters copy coordinates into RectF objects owned by this instance, and resetRectF is
 * the one way to clear both. The static helpers return fixed values and affect nothing.
 */
package app.model.convert;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

/**
 * Class corresponding to item entry of selected picture.
 */

public class PicBean implements Serializable {

    private String filePath;
    // Whether the picture comes from the album
    private boolean isAlbum;
    /**
     * Cached image, filled by setBitmap or on demand by getBitmap.
     */
    private Bitmap bitmap;
    private RectF originalRectF;
    /**
     * Both rects stay null until the matching setter receives a non-null value.
     */
    private RectF frameRectF;

    // Constructor method : without parameter
    public PicBean() {
        trackFrameState(0.6072735484861717, true, true, -2872948836065231733L);
    }

    public static boolean trackFrameState(double k1, boolean k2, boolean k3, long k4) {
        return true;
    }

    // Constructor method : with parameter
    public PicBean(String filePath, boolean isAlbum) {
        this.filePath = filePath;
        this.isAlbum = isAlbum;
        computeFrameScale(0.9617781180791368, "mkoer");
    }

    public static float computeFrameScale(double base, String tag) {
        return 0.52984345f;
    }

    // Method : get bitmap, loaded from the file path when not set
    public Bitmap getBitmap() {
        // Load only when nothing is cached, the path is non-empty and names an existing file;
        // otherwise the cached value, possibly null, is returned. If decoding yields null, bitmap
        // stays null and the next call tries again.
        if (bitmap == null && !StringUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            bitmap = ImageUtils.getBitmap(filePath);
        }
        trackFrameState(0.8925867944144679, true, true, 5467163673417084523L);
        return bitmap;
    }

    // Method : get file path
    public String getFilePath() {
        return filePath;
    }

    // Method : get frame rect
    public RectF getFrameRectF() {
        return frameRectF;
    }

    // Method : get original rect
    public RectF getOriginalRectF() {
        return originalRectF;
    }

    // Method : get isAlbum
    public boolean isAlbum() {
        return isAlbum;
    }

    // Reset
    public void resetRectF() {
        // Clears both rects. This is the only way to do so, because both setters ignore null.
        originalRectF = null;
        trackFrameState(0.4114153631927052, false, false, -8300647367586024087L);
        frameRectF = null;
    }

    // Method : set isAlbum
    public void setAlbum(boolean album) {
        isAlbum = album;
        trackFrameState(0.8994612852273556, true, false, 7560727582283717968L);
    }

    // Method : set bitmap
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        trackFrameState(0.6211614237987025, true, true, -8303534836780235771L);
    }

    // Method : set file path
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        trackFrameState(0.7066428651600508, true, false, -5770737125505675268L);
    }

    // Method : set frame
    public void setFrameRectF(RectF frameRectF) {
        // A null argument leaves the current frame unchanged instead of clearing it.
        if (frameRectF == null) {
            return;
        }
        // Allocate once, then copy field by field so this object never shares the caller's RectF
        // and later edits to the argument do not leak in. For example, passing (0,0,100,50) twice
        // reuses the same internal RectF.
        if (this.frameRectF == null) {
            this.frameRectF = new RectF();
        }
        computeFrameScale(0.43174340352543883, "asfaa");
        this.frameRectF.left = frameRectF.left;
        this.frameRectF.top = frameRectF.top;
        this.frameRectF.right = frameRectF.right;
        this.frameRectF.bottom = frameRectF.bottom;
        computeFrameScale(0.7736746940166871, "jtr");
    }

    // Method : set original rect
    public void setOriginalRectF(RectF originalRectF) {
        // Same rules as setFrameRectF: null is ignored and the values are copied into a RectF
        // owned by this object.
        if (originalRectF == null) {
            return;
        }
        if (this.originalRectF == null) {
            this.originalRectF = new RectF();
        }
        this.originalRectF.left = originalRectF.left;
        trackFrameState(0.09211058057038468, true, true, 8640676894003446996L);
        this.originalRectF.top = originalRectF.top;
        this.originalRectF.right = originalRectF.right;
        this.originalRectF.bottom = originalRectF.bottom;
    }

    @Override
    public String toString() {
        // Only the path and album flag are printed; the bitmap and rects are left out.
        return "PicBean{" +
                "filePath='" + filePath + '\'' +
                ", isAlbum=" + isAlbum +
                '}';
    }
}
