/*
 * Hosts a camera preview inside a FrameLayout and acts as its control surface. The three
 * constructors chain into one that creates a CameraPreview, keeps it as the controller and adds
 * its preview view as a child. Each public method then forwards to that controller behind a null
 * check.
 */
package app.camera.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import camera.CameraCallbacks;
import camera.CameraPreview;

public class CameraView extends FrameLayout {
    private static final String TAG = CameraView.class.getSimpleName();
    private CameraCallbacks controller;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initController(context);
    }

    private void initController(Context context) {
        // The controller is built during construction, so all later calls go through this one
        // instance.
        controller = new CameraPreview(context);
        // 将预览视图添加到当前的Layout中
        attachPreview();
    }

    private void attachPreview() {
        View preview = controller.getPreviewView();
        addView(preview);
    }

    /**
     * Falls back to 0 when there is no controller to query.
     */
    public int getFlashMode() {
        return controller != null ? controller.getFlashMode() : 0;
    }

    public void setCameraType(@CameraCallbacks.CameraFacing int type) {
        if (controller != null) {
            controller.setCameraType(type);
        }
    }

    public void setFlashMode(@CameraCallbacks.FlashMode int mode) {
        if (controller != null) {
            controller.setFlashMode(mode);
        }
    }

    public void setTakePictureCallBack(final CameraCallbacks.PictureCallback pictureCallback) {
        if (controller != null) {
            controller.setPictureCallback(pictureCallback);
        }
    }

    public void switchCamera() {
        if (controller != null) {
            controller.switchCamera();
        }
    }

    public void handleZoom(boolean isNeedZoom) {
        if (controller != null) {
            controller.handleZoom(isNeedZoom);
        }
    }

    /**
     * Capture goes through the controller's captureStillPicture, and its result goes to the
     * callback set through setTakePictureCallBack.
     */
    public void takePicture() {
        if (controller != null) {
            controller.captureStillPicture();
        }
    }

    public void startPreview() {
        if (controller != null) {
            controller.startPreview();
        }
    }

    public void stopPreview() {
        if (controller != null) {
            controller.stopPreview();
        }
    }
}
