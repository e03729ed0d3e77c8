/*
 * Plays an animated image inside a host view and picks one of two paths at construction from the
 * SDK level. Below API 28 it decodes a Movie from a byte array and works out scale and offsets for
 * the chosen ScaleType. Each draw renders the current frame and schedules the next, which keeps a
 * redraw loop going while the view is visible. On API 28 and later it waits for onLayout, decodes
 * an AnimatedImageDrawable from the file at the laid-out size on a background task, then passes it
 * to the callback and starts it on the view's thread. The host must forward its measure, layout,
 * draw and visibility events for either path to run.
 */
package app.gif;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Movie;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.concurrent.Callable;

public class GifHelper {

    /**
     * Host-side listener: onSizeChanged receives the size worked out in onMeasure on the Movie
     * path, and onDrawableUpdated receives each drawable decoded on the API 28+ path.
     */
    public interface GifCallback {
        /**
         * Receives the size measured in onMeasure
         */
        void onSizeChanged(int width, int height);

         /**
          * Runs on the view's thread after each background decode and before the drawable is
          * started; the argument is null when decoding failed or the image was not animated.
          */
         void onDrawableUpdated(Drawable drawable);
    }

    public static final String TAG = "ShowGifHelper";

    private byte[] data;
    private View view;
    private File file;
    private float scaleX;
    private float scaleY;
    /**
     * Playback position in milliseconds within one loop; updateCurrentTime sets it and drawMovie
     * reads it.
     */
    private int movieTime;
    /**
     * Uptime of the first drawn frame; 0 means playback has not begun, so the next frame sets it.
     */
    private long startTime;
    /**
     * Offsets in view pixels, set by computePosition; drawMovie divides them by the scale before
     * drawing.
     */
    private float translateX;
    private float translateY;
    /**
     * Recomputes scale and then position; the order matters because computePosition reads scaleX
     * and scaleY.
     */
    private Runnable updateTask;
    private volatile boolean paused;
    private Movie movie;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    /**
     * Target decode size for the API 28+ path: written on the view's thread in onLayout and read
     * on the decode thread in onHeaderDecoded. A value of 0 means no size yet.
     */
    private volatile int targetWidth = 0;
    private volatile int targetHeight = 0;
    /**
     * Written by the background decode task and read back on the view's thread.
     */
    private volatile AnimatedImageDrawable animatedDrawable;

    /**
     * Set once from the SDK level; every other method checks it to pick a path.
     */
    private boolean useAnimatedDrawable;

    /**
     * Gates invalidateIfNeeded: while false, the Movie redraw loop stops after the current frame.
     */
    private boolean visible;
    private GifCallback callback;

    public GifHelper(View view) {
        paused = false;
        updateTask = new Runnable() {
            @Override
            public void run() {
                // Any exception during the recompute is swallowed, so a failed step leaves the
                // previous scale and offsets in place.
                try {
                    computeScale(view);
                    computePosition(view);
                } catch (Exception e) {

                }
            }
        };
        this.view = view;
        useAnimatedDrawable = Build.VERSION.SDK_INT >= 28;
        visible = true;
        if (!useAnimatedDrawable) {
            // The Movie path draws straight onto the view's canvas, so the view is switched to a
            // software layer; the API 28+ path keeps the default layer.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private Movie decodeMovie(byte[] data) {
        Movie movie = null;
        try {
            // Any decode failure is swallowed, including a null array, and yields a null movie;
            // the Movie path then does nothing.
            movie = Movie.decodeByteArray(data, 0, data.length);
        } catch (Throwable ignore) {
        }
        return movie;
    }

    @TargetApi(28)
    private AnimatedImageDrawable createAnimatedDrawable(byte[] data, File file) {
        // createSource and decodeAnimatedDrawable each catch every Throwable, so a failure in
        // either step returns null instead of throwing.
        ImageDecoder.Source source = createSource(data, file);
        return decodeAnimatedDrawable(source);
    }

    /**
     * True only when draw would render: a movie exists and the API 28+ path is off.
     */
    public boolean canDraw() {
        return movie != null && !useAnimatedDrawable;
    }


    /**
     * Returns true when the Movie path handled the draw, even if drawing threw, and false
     * otherwise. When not paused it advances the clock, draws, then posts the next invalidate, so
     * each draw triggers the next one. When paused it redraws the same frame and the loop stops.
     */
    public boolean draw(View view, Canvas canvas) {
        if (movie != null && !useAnimatedDrawable) {
            try {
                if (!paused) {
                    updateCurrentTime();
                    drawMovie(canvas);
                    invalidateIfNeeded(view);
                } else {
                    drawMovie(canvas);
                }
            } catch (Throwable ignore) {

            }
            return true;
        }
        return false;
    }

    public void onDraw(View view, Canvas canvas) {
    }

    /**
     * Records visibility; on becoming visible, the invalidate restarts the redraw loop, and while
     * hidden invalidateIfNeeded does nothing, so the loop ends.
     */
    public void onWindowVisibilityChanged(View view, int visibility) {
        if (movie == null) {
            return;
        }
        visible = visibility == View.VISIBLE;

        invalidateIfNeeded(view);
    }

    public void setCallback(GifCallback callback) {
        this.callback = callback;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;

        View view = this.view;
        if (view == null) {
            return;
        }
        // An unmeasured view reports 0, which would give zero scales, so the recompute is posted
        // to the view's queue instead of running now.
        if (view.getMeasuredHeight() == 0 || view.getMeasuredWidth() == 0) {
            view.post(updateTask);
        } else {
            updateTask.run();
        }
        view.requestLayout();
        invalidateIfNeeded(view);
    }

    /**
     * Same handling as onWindowVisibilityChanged.
     */
    public void onViewVisibilityChanged(View view, int visibility) {
        if (movie == null) {
            return;
        }
        visible = visibility == View.VISIBLE;

        invalidateIfNeeded(view);
    }

    /**
     * Same handling as onWindowVisibilityChanged.
     */
    public void onVisibilityChanged(View view, int visibility) {
        if (movie == null) {
            return;
        }
        visible = visibility == View.VISIBLE;

        invalidateIfNeeded(view);
    }

    /**
     * Stores both sources even when it returns early. The Movie path decodes data immediately. The
     * API 28+ path only clears the target size, so the next onLayout sees a changed size and
     * starts a fresh decode from the file.
     */
    public void setSource(View view, byte[] data, File file) {
        this.data = data;
        this.file = file;
        if (view == null || (data == null && file == null)) {
            return;
        }
        if (!useAnimatedDrawable) {
            movie = decodeMovie(data);
            if (view.getMeasuredHeight() == 0 || view.getMeasuredWidth() == 0) {
                view.post(updateTask);
            } else {
                updateTask.run();
            }
            view.requestLayout();
            invalidateIfNeeded(view);
        } else {
            targetWidth = 0;
            targetHeight = 0;
            view.requestLayout();
            invalidateIfNeeded(view);
        }
    }

    public void onLayout(final View view, boolean changed, int left, int top, int right, int bottom, int width, int height) {
        if (movie != null && !useAnimatedDrawable) {
            computePosition(view);
        } else if (file != null && useAnimatedDrawable) {
            // A new decode starts only when the laid-out size changes or a new source is set, so
            // repeated layouts at one size do not decode again.
            if (targetWidth != width || targetHeight != height) {
                targetWidth = width;
                targetHeight = height;
                if (animatedDrawable != null) {
                    try {
                        // The current drawable is stopped before its replacement is decoded, so
                        // the old animation does not keep running meanwhile; a failure to stop is
                        // logged and ignored.
                        animatedDrawable.stop();
                    } catch (Exception e) {
                        DebugLog.logTrace(GifHelper.TAG, "AnimatedImageDrawable.stop()-->" + e.getMessage());
                    }
                }
                // Decoding runs off the view's thread; the result is stored through the static
                // accessors and then handed back with view.post, so the callback and start run on
                // the view's thread.
                AsyncExecutor.submit(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        try {
                            setAnimatedDrawable(GifHelper.this, createDrawable(GifHelper.this, getData(GifHelper.this), getFile(GifHelper.this)));
                            // Captured in a final local so the posted runnable can use it.
                            final AnimatedImageDrawable drawable = getAnimatedDrawable(GifHelper.this);
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (Build.VERSION.SDK_INT >= 28) {
                                            if (getCallback(GifHelper.this) != null) {
                                                getCallback(GifHelper.this).onDrawableUpdated(drawable);
                                            }
                                        }
                                        // Left unstarted when paused or when decoding returned
                                        // null.
                                        if (drawable != null && !isPaused(GifHelper.this)) {
                                            drawable.start();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                            DebugLog.logTrace(TAG, "call()-->" + e.getMessage());
                        }
                        return null;
                    }
                });
            }
        }
        // Visibility is refreshed on every layout, whichever path is active.
        visible = view.getVisibility() == View.VISIBLE;
    }

    /**
     * Only reports a size through the callback; it never sets the view's measured dimension. Each
     * side uses the spec size when the mode is EXACTLY and the movie's own size otherwise; for
     * example, an AT_MOST width of 500 with a 120-pixel-wide movie reports 120.
     */
    public void onMeasure(View view, int widthMeasureSpec, int heightMeasureSpec) {
        if (!useAnimatedDrawable && movie != null) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int measuredWidth = widthSize;
            if (widthMode != View.MeasureSpec.EXACTLY) {
                measuredWidth = movie.width();
            }
            if (heightMode != View.MeasureSpec.EXACTLY) {
                heightSize = movie.height();
            }


            if (callback != null) {
                callback.onSizeChanged(measuredWidth, heightSize);
            }
        }
    }

    @RequiresApi(api = 28)
    private AnimatedImageDrawable decodeAnimatedDrawable(ImageDecoder.Source source) {
        AnimatedImageDrawable drawable = null;
        try {
            // The header listener runs before pixels are decoded, so setting the target size here
            // makes frames decode at the laid-out size; while either side is 0 the image keeps its
            // own size.
            Drawable temp = ImageDecoder.decodeDrawable(source, new ImageDecoder.OnHeaderDecodedListener() {
                @Override
                public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                    if (targetWidth > 0 && targetHeight > 0) {
                        if (decoder != null) {
                            decoder.setTargetSize(targetWidth, targetHeight);
                        }
                    }
                }
            });
            // Any decoded result that is not an AnimatedImageDrawable is dropped, leaving null.
            if (temp instanceof AnimatedImageDrawable) {
                drawable = (AnimatedImageDrawable) temp;
            }
        } catch (Throwable ignore) {

        }
        return drawable;
    }

    @RequiresApi(api = 28)
    private ImageDecoder.Source createSource(byte[] data, File file) {
        ImageDecoder.Source source = null;
        // Creation errors are swallowed and give a null source.
        try {
            source = ImageDecoder.createSource(file);
        } catch (Throwable ignore) {

        }
        return source;
    }

    private void invalidateIfNeeded(View view) {
        // The API 28+ path never triggers invalidation here.
        if (movie == null || useAnimatedDrawable) {
            return;
        }
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Schedules the redraw for the next animation frame, which paces the loop to the
                // display; versions before Jelly Bean invalidate directly.
                view.postInvalidateOnAnimation();
            } else {
                view.invalidate();
            }
        }
    }

    private void updateCurrentTime() {
        if (movie != null) {
            long now = SystemClock.uptimeMillis();
            if (startTime == 0) {
                startTime = now;
            }
            int duration = movie.duration();
            // A zero duration is treated as 1000 ms so the modulo never divides by zero.
            if (duration == 0) {
                duration = 1000;
            }
            // Example: 2,500 ms after the first frame with a 1,000 ms movie gives movieTime 500,
            // so playback loops.
            movieTime = (int) ((now - startTime) % duration);
        }
    }

    private void drawMovie(Canvas canvas) {
        if (movie != null) {
            movie.setTime(movieTime);
            canvas.save();
            canvas.scale(scaleX, scaleY);
            // The canvas is already scaled, so offsets in view pixels are divided by the scale;
            // translateX 30 at scaleX 2 draws at 15, which lands at 30 on screen.
            movie.draw(canvas, translateX / scaleX, translateY / scaleY);
            canvas.restore();
        }
    }

    /**
     * Works on the content area inside the padding. Example with a 100x50 movie in a 300x300 area:
     * FIT_XY gives 3 and 6, the three FIT modes and CENTER_INSIDE give 3, and CENTER_CROP gives 6.
     * Any other scale type leaves the previous values.
     */
    private void computeScale(View view) {
        if (view != null && movie != null) {
            float movieWidth = movie.width();
            float movieHeight = movie.height();
            float viewWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
            float viewHeight = view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();

            if (scaleType == ImageView.ScaleType.FIT_XY) {
                scaleX = viewWidth / movieWidth;
                scaleY = viewHeight / movieHeight;
            } else if (scaleType == ImageView.ScaleType.FIT_START || scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.FIT_END) {
                // All three FIT modes take the smaller ratio, so the whole image fits in the view.
                scaleY = scaleX = Math.min(viewWidth / movieWidth, viewHeight / movieHeight);
            } else if (scaleType == ImageView.ScaleType.CENTER) {
                scaleX = 1.0f;
                scaleY = 1.0f;
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                scaleX = viewWidth / movieWidth;
                scaleY = viewHeight / movieHeight;
                scaleX = scaleY = Math.max(scaleX, scaleY);
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                scaleX = viewWidth / movieWidth;
                scaleY = viewHeight / movieHeight;
                scaleX = scaleY = Math.min(scaleX, scaleY);
            }
        }
    }

    /**
     * Must run after computeScale, since it reads the scales. Continuing the 100x50 movie in a
     * 300x300 area at scale 3: FIT_CENTER gives left padding plus 0 and top padding plus 75, and
     * FIT_END gives left padding plus 0 and top padding plus 150.
     */
    private void computePosition(View view) {
        if (view != null && movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            int viewWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
            int viewHeight = view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();
            int viewPaddingLeft = view.getPaddingLeft();
            int viewPaddingTop = view.getPaddingTop();

            if (scaleType == ImageView.ScaleType.FIT_XY) {
                translateX = viewPaddingLeft;
                translateY = viewPaddingTop;
            } else if (scaleType == ImageView.ScaleType.FIT_START) {
                translateX = viewPaddingLeft;
                translateY = viewPaddingTop;
            } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                translateX = (int) (viewPaddingLeft + (viewWidth - movieWidth * scaleX) / 2);
                translateY = viewPaddingTop + (int) ((viewHeight - movieHeight * scaleY) / 2);
            } else if (scaleType == ImageView.ScaleType.FIT_END) {
                translateX = (int) (viewPaddingLeft + viewWidth - movieWidth * scaleX);
                translateY = viewPaddingTop + (int) (viewHeight - movieHeight * scaleY);
            } else if (scaleType == ImageView.ScaleType.CENTER) {
                // Integer math with no padding added: a 100-wide movie in a 300-wide area gives
                // -(100-300)/2 = 100.
                translateX = -(movieWidth - viewWidth) / 2;
                translateY = -(movieHeight - viewHeight) / 2;
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                // The offset is zero or negative, half the scaled overflow, with no padding added;
                // at scale 6 a 100x50 movie becomes 600x300, giving -150 across and 0 down.
                translateX = (int) -(Math.abs(viewWidth - movieWidth * scaleX) / 2);
                translateY = (int) -(Math.abs(viewHeight - movieHeight * scaleY) / 2);
            } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                translateX = (int) (viewPaddingLeft + (viewWidth - movieWidth * scaleX) / 2);
                translateY = (int) (viewPaddingTop + (viewHeight - movieHeight * scaleY) / 2);
            }
        }
    }

    /**
     * Static accessors that let the anonymous decode task and posted runnable reach private state
     * through an explicit instance.
     */
    public static GifHelper.GifCallback getCallback(GifHelper gifHelper) {
        return gifHelper.callback;
    }

    public static int getTargetHeight(GifHelper gifHelper) {
        return gifHelper.targetHeight;
    }

    public static int getTargetWidth(GifHelper gifHelper) {
        return gifHelper.targetWidth;
    }

    public static AnimatedImageDrawable setAnimatedDrawable(GifHelper gifHelper, AnimatedImageDrawable animatedDrawable) {
        gifHelper.animatedDrawable = animatedDrawable;
        return animatedDrawable;
    }

    public static boolean isPaused(GifHelper gifHelper) {
        return gifHelper.paused;
    }

    public static AnimatedImageDrawable getAnimatedDrawable(GifHelper gifHelper) {
        return gifHelper.animatedDrawable;
    }

    public static View getView(GifHelper gifHelper) {
        return gifHelper.view;
    }

    public static File getFile(GifHelper gifHelper) {
        return gifHelper.file;
    }

    public static byte[] getData(GifHelper gifHelper) {
        return gifHelper.data;
    }

    public static void updateScale(GifHelper gifHelper, View view) {
        gifHelper.computeScale(view);
    }

    public static void updatePosition(GifHelper gifHelper, View view) {
        gifHelper.computePosition(view);
    }

    public static AnimatedImageDrawable createDrawable(GifHelper gifHelper, byte[] data, File file) {
        return gifHelper.createAnimatedDrawable(data, file);
    }
}
