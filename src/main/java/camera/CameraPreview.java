package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * 相机驱动: 基于 android.hardware.Camera 的预览、拍照、闪光灯与缩放。
 * 预览画面显示在一个 TextureView 里; 其 Surface 尚未就绪时照样开始预览, 就绪后再接上。
 */
public class CameraPreview implements CameraCallbacks {

    private final Context context;
    private final TextureView textureView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Camera camera;
    /**
     * Holds only front or back, because setFacing maps any other value to back.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int flashMode = FLASH_MODE_OFF;
    private boolean autoFocus = true;
    /**
     * Guards against a second start; cleared by pause, release and a taken picture.
     */
    private boolean previewing;
    /**
     * Set on each open and reused for pictures and for bitmaps built from preview frames.
     */
    private int rotation;

    private PreviewStateListener previewListener;
    private PictureCallback pictureCallback;

    /** 最近一帧预览数据(NV21) */
    private byte[] lastFrame;
    /**
     * Set in the same callback as lastFrame so the size always matches that frame.
     */
    private int frameWidth;
    private int frameHeight;

    private final Camera.PreviewCallback frameCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // Drops frames that arrive after release.
            if (data == null || camera == null) {
                return;
            }
            // Read for each frame so the size follows any change of parameters.
            Camera.Size size = camera.getParameters().getPreviewSize();
            lastFrame = data;
            frameWidth = size.width;
            frameHeight = size.height;
            if (previewListener != null) {
                previewListener.onPreviewFrame(data, size.width, facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        }
    };

    public CameraPreview(Context context) {
        this.context = context;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface can become ready after startPreview; it is attached at that point.
                attachSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the surface itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    public View getPreviewView() {
        return textureView;
    }

    @Override
    public void startPreview() {
        // Opens the camera lazily and returns silently when no camera can be opened.
        if (camera == null && !openCamera()) {
            return;
        }
        if (previewing) {
            return;
        }
        SurfaceTexture surface = textureView.getSurfaceTexture();
        // Null until the TextureView is laid out; onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            attachSurface(surface);
        }
        camera.setPreviewCallback(frameCallback);
        camera.startPreview();
        previewing = true;
    }

    @Override
    public void stopPreview() {
        release();
    }

    /**
     * 停在当前画面, 相机不释放
     */
    @Override
    public void pausePreview() {
        // Keeps the camera and lastFrame, so a still built from that frame stays possible.
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void release() {
        if (camera == null) {
            return;
        }
        // Removes the frame callback first so no frame reaches a released camera.
        camera.setPreviewCallback(null);
        if (previewing) {
            camera.stopPreview();
        }
        camera.release();
        camera = null;
        previewing = false;
        lastFrame = null;
    }

    @Override
    public void takePicture() {
        if (camera == null || !previewing) {
            return;
        }
        // Copied now because the JPEG arrives later, and rotation changes if the camera reopens.
        final int pictureRotation = rotation;
        camera.takePicture(null, null, (data, cam) -> {
            // The camera stops its preview after a shot, so the flag follows.
            previewing = false;
            Bitmap bitmap = null;
            if (data != null && data.length > 0) {
                bitmap = rotate(BitmapFactory.decodeByteArray(data, 0, data.length), pictureRotation);
            }
            if (bitmap == null) {
                // 无法解出 JPEG 时, 退回用最后一帧预览画面
                bitmap = frameBitmap();
            }
            deliver(bitmap);
        });
    }

    @Override
    public void captureStillPicture() {
        if (camera == null || !previewing) {
            return;
        }
        // With no preview frame yet, a real shot is taken instead.
        if (lastFrame == null) {
            takePicture();
            return;
        }
        // Built before pausing; it may be null when the frame is too short, and null is delivered
        // as is.
        Bitmap bitmap = frameBitmap();
        pausePreview();
        deliver(bitmap);
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFocus(parameters);
            camera.setParameters(parameters);
        }
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int mode) {
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFlash(parameters);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setFacing(int facing) {
        // Any value but front means back.
        int wanted = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (wanted == this.facing) {
            return;
        }
        this.facing = wanted;
        // While the camera is closed, only the facing is recorded for the next open.
        if (camera != null) {
            boolean wasPreviewing = previewing;
            release();
            if (wasPreviewing) {
                startPreview();
            }
        }
    }

    @Override
    public void setCameraType(int type) {
        setFacing(type);
    }

    @Override
    public void switchCamera() {
        setFacing(facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * 放大到相机支持的最大倍数的一半, 或还原
     */
    @Override
    public void handleZoom(boolean zoomIn) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Half of the maximum but at least 1 (for example, a maximum of 30 gives 15); zooming out
        // returns to 0.
        parameters.setZoom(zoomIn ? Math.max(1, parameters.getMaxZoom() / 2) : 0);
        camera.setParameters(parameters);
    }

    @Override
    public void setPreviewCallback(PreviewStateListener listener) {
        previewListener = listener;
    }

    @Override
    public void setPictureCallback(PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
    }

    private boolean openCamera() {
        int id = findCameraId(facing);
        if (id < 0) {
            return false;
        }
        try {
            // Open throws when the camera is busy or not allowed; the caller then sees false.
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        rotation = displayRotation(info);
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        // Preview and picture sizes are chosen the same way, at most 1920 wide.
        Camera.Size size = largestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        Camera.Size pictureSize = largestSize(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        applyFocus(parameters);
        applyFlash(parameters);
        camera.setParameters(parameters);
        return true;
    }

    private static int findCameraId(int facing) {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // Falls back to camera 0 when none faces the wanted way, and returns -1 only when there
        // are no cameras.
        return count > 0 ? 0 : -1;
    }

    /**
     * 让画面在当前屏幕方向下正立的旋转角度
     */
    private int displayRotation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // For example, front orientation 270 with the display at 90 gives (360 - 0) % 360 = 0, and
        // back orientation 90 with the display at 0 gives 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private static Camera.Size largestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Sizes wider than 1920 are skipped and the largest area wins, so 1920x1080 beats
            // 4000x3000; the result is null if none fit.
            if (size.width > 1920) {
                continue;
            }
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    private void applyFocus(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes == null) {
            return;
        }
        // When the wanted mode is unsupported, the camera's focus mode is left unchanged.
        if (autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (!autoFocus && modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    private void applyFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || modes.isEmpty()) {
            return;
        }
        String mode;
        switch (flashMode) {
            case FLASH_MODE_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_MODE_TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        // An unsupported mode is skipped, leaving the camera's current flash mode.
        if (modes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }

    private void attachSurface(SurfaceTexture surface) {
        if (camera == null) {
            return;
        }
        // Failures are ignored; the camera stays open either way.
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /**
     * 最后一帧预览(NV21)转成正立的 Bitmap
     */
    private Bitmap frameBitmap() {
        byte[] data = lastFrame;
        int width = frameWidth;
        int height = frameHeight;
        // NV21 needs width*height*3/2 bytes (640x480 needs 460800), so shorter data gives null.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return null;
        }
        int[] pixels = new int[width * height];
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            // The VU plane follows the Y plane and two rows share one chroma row; for width 4, row
            // 3 reads from 16 + 1*4 = 20.
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = Math.max(0, (data[row * width + col] & 0xff) - 16);
                // col & ~1 picks the even column, so two pixels share one V,U pair, stored V
                // first.
                int uvIndex = uvRow + (col & ~1);
                int v = (data[uvIndex] & 0xff) - 128;
                int u = (data[uvIndex + 1] & 0xff) - 128;
                // Fixed point with 10 fraction bits; results are clamped to 18 bits.
                int y1192 = 1192 * y;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // Takes the top 8 of each 18-bit value: r<<6 moves bits 10-17 to 16-23, g>>2 to
                // 8-15 and b>>10 to 0-7.
                pixels[row * width + col] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return rotate(bitmap, rotation);
    }

    private static int clamp(int value) {
        // 262143 is 2^18 - 1, the largest 18-bit value.
        return value < 0 ? 0 : Math.min(value, 262143);
    }

    private Bitmap rotate(Bitmap bitmap, int degrees) {
        // At 0 degrees the bitmap is returned as is, so the front-camera mirror is not applied.
        if (bitmap == null || degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front pictures are mirrored horizontally after rotating.
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void deliver(Bitmap bitmap) {
        // Read once; with no callback set, the picture is dropped.
        final PictureCallback callback = pictureCallback;
        if (callback == null) {
            return;
        }
        final int degrees = rotation;
        // Always delivered on the main thread, posted there when called from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onPictureTaken(bitmap, degrees);
        } else {
            mainHandler.post(() -> callback.onPictureTaken(bitmap, degrees));
        }
    }
}
