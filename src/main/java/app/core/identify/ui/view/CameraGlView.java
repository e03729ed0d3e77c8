package app.core.identify.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import camera.CameraPreview;
import filter.CameraProxy;

/**
 * The thermal-look camera view: shows the camera preview and hands out the camera behind it
 * (CameraProxy), which freezes a frame and delivers it for the colour map.
 */
public class CameraGlView extends FrameLayout {
    private final CameraPreview camera;
    private final CameraProxy cameraProxy;

    public CameraGlView(Context context) {
        this(context, null);
    }

    public CameraGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        camera = new CameraPreview(context);
        // The proxy wraps this same preview, so both fields act on one camera.
        cameraProxy = new CameraProxy(camera);
        // The only child. FrameLayout's default layout params make it fill this view.
        addView(camera.getPreviewView());
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    /**
     * The view does not follow the lifecycle on its own, so the host must forward onResume and
     * onPause.
     */
    public void onResume() {
        cameraProxy.startCamera();
    }

    public void onPause() {
        camera.stopPreview();
    }

    public void toggleCamera() {
        cameraProxy.switchCamera();
    }
}
