package app.loading;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * The loading spinner of the web pages: the drawable of the resource id, turning one full turn a
 * second between start() and stop().
 */
public class LoadingDrawable extends Drawable implements Animatable, Runnable {
    /**
     * One full turn every 1000 ms.
     */
    private static final long TURN_MS = 1000L;
    /**
     * About 60 frames a second.
     */
    private static final long FRAME_MS = 16L;

    private final Drawable image;
    private boolean running;
    private long startTime;
    private float degrees;

    public LoadingDrawable(Resources resources, int drawableId) {
        // Loaded without a theme.
        image = resources.getDrawable(drawableId, null);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Save and restore, so that only this image is rotated and nothing else drawn on the
        // canvas.
        int save = canvas.save();
        // Rotates about the centre of the bounds, so the spinner turns in place.
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
        image.setBounds(bounds);
        image.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        // A second start would schedule a second frame chain and make the spinner turn faster.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(this, startTime + FRAME_MS);
    }

    @Override
    public void stop() {
        running = false;
        // Removes any frame already scheduled; run also checks running in case one fires anyway.
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Only the position within the current turn counts. Example: 2250 ms elapsed gives 250 %
        // 1000 = 250, times 360 / 1000 = 90 degrees.
        degrees = ((now - startTime) % TURN_MS) * 360f / TURN_MS;
        invalidateSelf();
        // Schedules from now rather than from startTime, so a late frame does not cause a catch-up
        // burst.
        scheduleSelf(this, now + FRAME_MS);
    }

    @Override
    public int getIntrinsicWidth() {
        return image.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return image.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        image.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        image.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the rotated image leaves the corners of the bounds uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
