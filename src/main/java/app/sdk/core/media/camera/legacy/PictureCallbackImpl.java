/*
 * Receives the JPEG after takePicture, restarts the owning preview, clears its capturing flag,
 * then passes the bytes and display orientation to the stored callback, if there is one.
 */
package app.sdk.core.media.camera.legacy;

import android.hardware.Camera;

public class PictureCallbackImpl implements Camera.PictureCallback {

    public final PictureTask task;
    public PictureCallbackImpl(PictureTask task){
        this.task = task;
    }

    @Override
    public void onPictureTaken(byte[] bytes, final Camera camera) {
        CameraPreview.requestStartPreview(task.preview, false);
        CameraPreview.getCapturing(task.preview).set(false);

        if (task.callback != null) {
            task.callback.onPictureReady(bytes, CameraPreview.getDisplayOrientation(task.preview), false);
        }
    }
}
