package app.bitmaps;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 位图复用池：put 放回不再使用的位图，obtain 取出一张同尺寸同格式的位图（擦成透明），没有时为 null。
 */
public class BitmapStore {

    private static final int MAX_SIZE = 8;

    private final List<Bitmap> bitmaps = new ArrayList<>();

    public synchronized Bitmap obtain(int width, int height, Bitmap.Config config) {
        Iterator<Bitmap> it = bitmaps.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = it.next();
            // The size and config must match exactly. Scanning runs from the oldest entry, so the
            // oldest match wins.
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                it.remove();
                // Cleared to transparent so the caller never sees the previous image.
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return null;
    }

    public synchronized void put(Bitmap bitmap) {
        // Only usable bitmaps are kept, since eraseColor needs a mutable bitmap. Rejected ones are
        // left to the caller.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        if (bitmaps.size() >= MAX_SIZE) {
            // A full pool recycles its oldest entry to make room.
            bitmaps.remove(0).recycle();
        }
        bitmaps.add(bitmap);
    }
}
