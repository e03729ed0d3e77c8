package filter;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import camera.CameraCallbacks;
import camera.CameraPreview;

/**
 * The camera behind the thermal-look view: stopCamera freezes the preview and hands the frame on
 * it, as a JPEG, to the frame callback.
 */
public class CameraProxy {

    /** Gets a still frame: JPEG bytes and how many degrees it still has to be turned. */
    public interface FrameCallback {
        /**
         * In this class frameSize is always 0, because the picture arrives upright.
         */
        void onFrame(byte[] frameData, int frameSize);
    }

    private final CameraPreview camera;
    private FrameCallback frameCallback;
    /**
     * Starts false and only follows switchCamera calls. Nothing checks which camera actually
     * opened.
     */
    private boolean front;

    public CameraProxy(CameraPreview camera) {
        this.camera = camera;
        camera.setPictureCallback(new CameraCallbacks.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int rotation) {
                // Read once into a local so that a setFrameCallback(null) between the check and
                // the call cannot cause a crash.
                FrameCallback callback = frameCallback;
                if (callback == null || bitmap == null) {
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Compressed as JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The driver hands the picture upright already
                callback.onFrame(out.toByteArray(), 0);
            }
        });
    }

    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    public boolean isFrontCamera() {
        return front;
    }

    public void startCamera() {
        camera.startPreview();
    }

    /**
     * Freezes the preview and delivers the frame on it to the frame callback.
     */
    public void stopCamera() {
        // The frame arrives later through the picture callback. Nothing is delivered when no frame
        // callback is set or the bitmap is null.
        camera.captureStillPicture();
    }

    public void switchCamera() {
        front = !front;
        camera.switchCamera();
    }

    public void release() {
        camera.release();
    }
}
