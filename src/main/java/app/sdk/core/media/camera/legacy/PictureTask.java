/*
 * Runnable that TaskRunner executes to take one picture on the preview's camera, passing no
 * shutter or raw callback and a PictureCallbackImpl for the JPEG.
 */
package app.sdk.core.media.camera.legacy;

import capture.ActionRouter;

public class PictureTask implements Runnable{


    public final CameraPreview preview;
    public final ActionRouter.PictureCallback callback;

    public PictureTask(CameraPreview preview, ActionRouter.PictureCallback callback){
        this.preview = preview;
        this.callback = callback;
    }

    @Override
    public void run() {
        CameraPreview.getCamera(preview).takePicture(null, null, new PictureCallbackImpl(this));
    }
}
