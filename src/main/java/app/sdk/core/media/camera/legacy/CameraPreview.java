/*
 * Shows a back-camera preview through the legacy android.hardware.Camera API in a FrameLayout that
 * centers a TextureView, and hands out still pictures and, once a capture callback is set, every
 * fifth preview frame as a JPEG. Control starts when the TextureView's surface becomes available:
 * the surface listener stores the SurfaceTexture and calls openCamera. openCamera picks the
 * camera, sets the NV21 preview format, sizes the preview, attaches the texture and starts the
 * preview if the CAMERA permission is granted. Preview frames go from previewCallback to a
 * TaskRunner job that encodes them, while takePicture submits a PictureTask whose callback
 * restarts the preview and clears the capturing flag. The camera and frameBuffer are shared state
 * that stop() clears.
 */
package app.sdk.core.media.camera.legacy;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import annotations.DisplayRotation;
import capture.ActionRouter;
import capture.EventReporter;
import capture.TaskRunner;

/**
 * Wraps the old Android Camera API.
 *
 * @deprecated uses the deprecated Camera1 API.
 */
@Deprecated
public class CameraPreview implements ActionRouter{

    private Context context;
    /**
     * Null until openCamera succeeds and again after stop(), so most methods check it before use.
     */
    private Camera camera;
    /**
     * Fetched once on the first open, then changed in place by configurePreviewSize,
     * applyFlashMode and takePicture, each of which pushes it with setParameters.
     */
    private Parameters cameraParameters;
    private View contentView; //in this case, we're using a PreviewView wrapping over TextureView.
    private PreviewView previewView;
    private EventReporter stateListener;

    /**
     * Degrees from setDeviceRotation; computeDisplayRotation maps it to the preview orientation
     * and takePicture maps it to the picture rotation.
     */
    private int deviceRotation = 0;
    /**
     * Ends as the last back-facing index found by openCamera, and stays 0 if no camera faces back.
     */
    private int cameraId = 0;
    /**
     * True from takePicture until the picture callback or its failure path clears it; it blocks a
     * second takePicture and makes triggerAutoFocus skip.
     */
    private AtomicBoolean capturing = new AtomicBoolean(false);
    /**
     * While true, previewCallback drops every frame; the same instance is returned by
     * isProcessing().
     */
    private AtomicBoolean processingFrame = new AtomicBoolean(false);
    /**
     * Last requested mode; it starts at 0, and setFlashMode compares against it to skip repeated
     * values.
     */
    private int flashMode;
    /**
     * Centered rectangle written in place by PreviewView.layoutPreview and used by onLayout to
     * place the TextureView; getRect returns this same object.
     */
    private Rect previewRect = new Rect();

    private CaptureCallback captureCallback;

    /**
     * Set by setDeviceRotation and passed along with encoded frames and finished pictures.
     */
    private int displayOrientation = 0;

    private SurfaceTexture surfaceTexture;

    /**
     * Counts preview callbacks for throttling and is never reset.
     */
    private int frameCount = 0;

    private final int minZoom = 0;

    /**
     * Chosen by configurePreviewSize; encodeFrame skips frames until it is set, because it needs
     * the size to build the YuvImage.
     */
    private Size previewSize;

    private final int frameFormat = 1;

    /**
     * Becomes 1 in setCaptureCallback; only in that mode are frame callbacks installed or cleared.
     */
    private int captureMode = 0;

    /**
     * Single buffer handed to the camera, allocated lazily by updateFrameCallback and dropped by
     * stop().
     */
    private byte[] frameBuffer = null;

    /**
     * Callback that gets fired by the Camera when a frame is available.
     */
    public PreviewCallback previewCallback = new PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
            // Frames that arrive while processing is flagged are discarded before they are
            // counted.
            if(processingFrame.get()){
                return;
            }

            //throttle by dropping 4/5 frames
            if(frameCount++ % 5 != 0){
                return;
            }

            // NV21 holds 12 bits per pixel, a full luma plane plus interleaved half-size chroma,
            // so a 640x480 preview must deliver exactly 460800 bytes; the product is compared as a
            // double.
            if(data.length != cameraParameters.getPreviewSize().width* cameraParameters.getPreviewSize().height*1.5) {
                //mismatched frame size. Drop this frame.
                return;

            }
            // Puts frameBuffer back in the camera's queue so the next frame has a buffer to fill,
            // while this data goes to the background task.
            camera.addCallbackBuffer(frameBuffer);

            // Encoding runs on TaskRunner rather than in the camera callback.
            TaskRunner.submit(new Runnable() {
                @Override
                public void run() {
                    encodeFrame(data);
                }
            });
        }
    };

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Stored before openCamera because openCamera attaches it with setPreviewTexture.
            surfaceTexture = surface;
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // The new preview size is chosen first, which stops the preview; the next two calls
            // restart it and re-register the frame callback.
            configurePreviewSize(previewView.getWidth(), previewView.getHeight());
            startPreviewIfAllowed(false);
            updateFrameCallback();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false leaves releasing the SurfaceTexture to the app instead of the
            // TextureView.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs on every texture update, so in capture mode the buffer and callback are
            // re-registered each frame.
            updateFrameCallback();
        }
    };

    /**
     * Builds only the views; the camera is opened later, once the texture surface exists.
     */
    public CameraPreview(Context context){
        this.context = context;
        previewView = new PreviewView(context);
        initView();
    }

    private void initView(){
        setupTextureView();
    }


    /**
     * Compresses one NV21 frame to a quality-80 JPEG covering the whole previewSize, hands it to
     * captureCallback with the display orientation, and stops frame delivery and the preview when
     * the callback returns 0.
     */
    private void encodeFrame(final byte[] data){
        if(camera == null || data == null) {
            return;
        }

        if(previewSize == null){
            return;
        }

        // Null strides make YuvImage treat the rows as packed at the preview width.
        final YuvImage image = new YuvImage(data,  ImageFormat.NV21, previewSize.width, previewSize.height,  null);
        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream(data.length);
            image.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 80, stream);
            byte[] jpeg = stream.toByteArray();



            // Keep feeding until told to stop
            boolean hasMore = false;
            int result = captureCallback.onFrameEncoded(jpeg, getDisplayRotation(), hasMore);
            // A result of 0 removes the preview callback and stops the preview through
            // clearFrameCallback.
            if (result == 0){
                clearFrameCallback();
            }
        }
        catch(OutOfMemoryError e){
            //Skip this frame.
        }
        finally {
            try {
                stream.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call creates a new TextureView; attachTextureView removes earlier children, so
     * PreviewView holds only one, and the listener is set last.
     */
    private void setupTextureView(){
        final TextureView textureView = new TextureView(context);
        previewView.attachTextureView(textureView);
        contentView = previewView;
        textureView.setSurfaceTextureListener(surfaceListener);
    }

    /**
     * Opens the camera if needed, prepares the cached parameters once, then sizes the preview,
     * attaches the surface, registers frame delivery and starts the preview.
     */
    private void openCamera(){
        try {
            if(camera == null) {
                CameraInfo cameraInfo = new CameraInfo();
                // Scans every camera without stopping early, so a later back-facing index
                // overrides an earlier one.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                    }
                }

                try{
                    // A failed open is caught, and if the permission is missing
                    // startPreviewIfAllowed(true) reports to the listener; either way the method
                    // returns with camera still null.
                    camera = Camera.open(cameraId);
                }
                catch(Throwable e){
                    e.printStackTrace();
                    if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        startPreviewIfAllowed(true);
                    }
                    return;
                }
            }

            if(cameraParameters == null) {
                cameraParameters = camera.getParameters();
                // NV21 matches both the YuvImage decode in encodeFrame and the 1.5-bytes-per-pixel
                // length check.
                cameraParameters.setPreviewFormat(ImageFormat.NV21);
            }


            // Sizing happens before setPreviewTexture and startPreviewIfAllowed, so the preview
            // starts with the chosen size.
            configurePreviewSize(previewView.getWidth(), previewView.getHeight());
            camera.setPreviewTexture(surfaceTexture);
            updateFrameCallback();
            startPreviewIfAllowed(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the frame callback so that frames are fed to it.
     */
    private void updateFrameCallback(){
        // Size is the content view's pixels times NV21's 12 bits divided by 8; a 1080x1920 view
        // gives 3110400 bytes.
        if(frameBuffer == null){
            frameBuffer = new byte[contentView.getWidth()*contentView.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21)/8];
        }

        if(camera != null && captureMode == 1) {

            camera.addCallbackBuffer(frameBuffer);
            camera.setPreviewCallback(previewCallback);
        }
    }

    /**
     * Stops the frame callback and the preview.
     */
    private void clearFrameCallback(){
        if(camera != null && captureMode == 1) {
            camera.setPreviewCallback(null);
            stopPreview();
        }
    }

    /**
     * Runs on TaskRunner and holds the CameraPreview lock; it skips while capturing, swallows any
     * Throwable from autoFocus and ignores the focus result.
     */
    private void triggerAutoFocus(){
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraPreview.this) {
                    if (camera != null && !capturing.get()) {
                        try {
                            camera.autoFocus(new AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                }
                            });
                        } catch (Throwable ignored) {

                        }
                    }

                }
            }
        });
    }

    /**
     * Needs an open camera; takePicture calls it just before submitting the PictureTask, with
     * TaskRunner.flush() after the cancel.
     */
    private void cancelFocus(){
        camera.cancelAutoFocus();
        TaskRunner.flush();
    }

    /**
     * Maps device rotation to display orientation: 0 gives 90, 90 gives 0, 270 gives 180, and any
     * other value, such as 180, gives 90.
     */
    private int computeDisplayRotation(){
        int orientation = 0;
        switch(deviceRotation){
            case 0:
                orientation = 90;
                break;
            case 90:
                orientation = 0;
                break;
            case 270:
                orientation = 180;
                break;
            default:
                orientation = 90;
        }

        return orientation;
    }

    private void stopPreview(){
        if(camera!=null){
            camera.stopPreview();
        }
    }

    /**
     * Configures the preview area size and adjusts the preview accordingly.
     */
    private void configurePreviewSize(int width, int height){
        // Calls made before the view has a width, or before the camera and parameters exist, do
        // nothing.
        if(cameraParameters != null && camera != null && width>0) {
            // Supported sizes come from a fresh getParameters call, while changes go to the cached
            // cameraParameters.
            List<Size> sizes = camera.getParameters().getSupportedPreviewSizes();
            Size optimalSize = chooseOptimalSize(sizes);
            this.previewSize = optimalSize;
            cameraParameters.setPreviewSize(optimalSize.width, optimalSize.height);
            // Ratio is width over height, so 1280x720 gives about 1.78.
            previewView.setAspectRatio((1.0f * optimalSize.width) / optimalSize.height);

            camera.setDisplayOrientation(computeDisplayRotation());

            // The preview is stopped before setParameters because the legacy API needs it stopped
            // when the preview size changes.
            stopPreview();
            try {
                // A rejected parameter set is only logged, and the preview stays stopped until
                // something starts it again.
                camera.setParameters(cameraParameters);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Orders sizes by pixel area; the long products avoid int overflow, and signum reduces the
     * difference to -1, 0 or 1.
     */
    private Comparator<Size> sizeComparator = new Comparator<Size>() {
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.width * lhs.height - (long) rhs.width * rhs.height);
        }
    };

    /**
     * Chooses a size from the list that minimizes AR distortion.
     */
    private Size chooseOptimalSize(List<Size> choices){
        int w = previewView.getTextureView().getWidth();
        int h = previewView.getTextureView().getHeight();

        Size minSize = choices.get(0);

        // Collect the supported resolutions that are at least as big as the preview Surface
        List<Size> bigEnough = new ArrayList<>();
        for (Size option : choices) {
            // Cross-multiplying tests that option.width/option.height equals w/h without dividing.
            if (option.width >= w && option.height >= h &&
                    option.width * h == option.height * w) {
                bigEnough.add(option);
                continue;
            }
            // Also accept sizes matching the rotated preview
            if (option.height >= w && option.width >= h &&
                    option.width * w == option.height * h) {
                bigEnough.add(option);
            }
        }

        // Pick the smallest of those, assuming we found any
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, sizeComparator);
        }
        // With no aspect match, the first size in list order that is strictly larger than the view
        // in both dimensions wins.
        for(Size size: choices){
            if(size.width > w && size.height > h){
                return size;
            }
        }
        return minSize;
    }

    /**
     * Maps 0 to off, 1 to torch, and 2 or any other value to auto; it does nothing without an open
     * camera and parameters.
     */
    private void applyFlashMode(int flashMode){
        if(camera == null || cameraParameters == null){
            return;
        }
        switch(flashMode){
            case 0:
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            case 1:
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                break;
            case 2:
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
            default:
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        }

        camera.setParameters(cameraParameters);
    }

    /**
     * Starts the preview when the camera permission is granted; otherwise
     * reports to the listener if requested.
     */
    private void startPreviewIfAllowed(boolean enforcePermission){
        int rc = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if(rc != PackageManager.PERMISSION_GRANTED) {
            if(enforcePermission && stateListener != null) {
                stateListener.report();
            }
            return;
        }

        if (camera == null) {
            openCamera();
        } else {
            camera.startPreview();
            triggerAutoFocus();
        }
    }

    /**
     * These static accessors let PictureTask and PictureCallbackImpl reach private state from the
     * same package.
     */
    public static Camera getCamera(CameraPreview preview) {
        return preview.camera;
    }

    public static void requestStartPreview(CameraPreview preview, boolean enforcePermission) {
        preview.startPreviewIfAllowed(enforcePermission);
    }

    public static AtomicBoolean getCapturing(CameraPreview preview) {
        return preview.capturing;
    }

    public static int getDisplayOrientation(CameraPreview preview) {
        return preview.displayOrientation;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy(){

    }

    /**
     * Stops the preview but keeps the camera open; the flash call does nothing when flashMode is
     * already 0.
     */
    @Override
    public void pause() {
        if(camera!=null){
            stopPreview();
        }
        // Pausing turns the flash off; applyFlashMode skips that without an open camera.
        setFlashMode(0);
    }

    /**
     * With no camera, initView builds a new TextureView whose surface callback reopens the camera;
     * otherwise the listener is re-registered and the preview restarts only if the surface already
     * exists.
     */
    @Override
    public void resume() {
        capturing.set(false);
        if(camera == null){
            initView();
            return;
        }

        previewView.getTextureView().setSurfaceTextureListener(surfaceListener);
        if (previewView.getTextureView().isAvailable()) {
            startPreviewIfAllowed(false);
        }

    }

    @Override
    public void setFlashMode(@FlashMode int flashMode) {
        // Only changes reach applyFlashMode; a mode recorded while the camera is closed is not
        // applied by openCamera.
        if(this.flashMode == flashMode){
            return;
        }

        this.flashMode = flashMode;
        applyFlashMode(flashMode);
        return;

    }

    @Override
    public void start() {
        startPreviewIfAllowed(false);
    }

    /**
     * The camera field is nulled before release so code reading it sees null; frameBuffer is
     * dropped so the next open allocates a new one, while cameraParameters stays cached.
     */
    @Override
    public void stop() {
        if(camera != null) {
            camera.setPreviewCallback(null);
            stopPreview();
            Camera closingRef = camera;
            camera = null;
            closingRef.release();
            camera = null;
            frameBuffer = null;
        }
    }

    @Override
    public void takePicture(PictureCallback callback) {

        if(capturing.get()){
            return;
        }

        // Picture rotation follows the same 0→90, 90→0, 270→180 mapping; other rotations leave the
        // previous rotation in the parameters.
        switch(deviceRotation){
            case 0:
                cameraParameters.setRotation(90);
                break;
            case 90:
                cameraParameters.setRotation(0);
                break;
            case 270:
                cameraParameters.setRotation(180);
                break;
        }

        try {
            List<Size> sizes = camera.getParameters().getSupportedPictureSizes();
            // The picture size uses the same aspect-matching chooser as the preview, measured
            // against the TextureView.
            Size optimalSize = chooseOptimalSize(sizes);
            cameraParameters.setPictureSize(optimalSize.width, optimalSize.height);
            camera.setParameters(cameraParameters);
            // Capturing is set before cancelFocus so that a queued triggerAutoFocus sees it and
            // skips.
            capturing.set(true);
            cancelFocus();
            TaskRunner.submit(new PictureTask(this, callback));
        }
        catch(RuntimeException e){
            e.printStackTrace();
            //Exception, just reset
            startPreviewIfAllowed(false);
            capturing.set(false);
        }
    }

    @Override
    public Rect getRect() {
        return previewRect;
    }

    @Override
    public void restart() {
        startPreviewIfAllowed(true);
    }

    @Override
    public void setEventReporter(EventReporter reporter) {
        this.stateListener = reporter;
    }

    @Override
    public View getView() {
        return contentView;
    }

    @Override
    public AtomicBoolean isProcessing() {
        return processingFrame;
    }

    /**
     * Frame delivery begins at the next updateFrameCallback, which runs on an open or on a surface
     * update.
     */
    @Override
    public void setCaptureCallback(CaptureCallback callback) {
        this.captureMode=1;
        this.captureCallback = callback;
    }

    /**
     * Uses the same mapping as computeDisplayRotation, except that unlisted rotations give 0
     * instead of 90.
     */
    @Override
    public void setDeviceRotation(@DisplayRotation int displayRotation) {
        this.deviceRotation = displayRotation;

        switch(displayRotation){
            case 0:
                this.displayOrientation = 90;
                break;
            case 90:
                this.displayOrientation = 0;
                break;
            case 270:
                this.displayOrientation = 180;
                break;
            default:
                this.displayOrientation = 0;
        }
        previewView.requestLayout();
    }

    public int getDisplayRotation(){
        return displayOrientation;
    }

    @Override
    public int getFlashMode() {
        return this.flashMode;
    }

    /**
     * FrameLayout that holds one TextureView and places it at previewRect instead of its default
     * position.
     */
    public class PreviewView extends FrameLayout{

        /**
         * 3/4 = 0.75 until configurePreviewSize supplies the camera's ratio.
         */
        private float aspectRatio = 3 / 4f;

        private TextureView textureView;

        public PreviewView(Context context){
            super(context);
        }

        public void attachTextureView(TextureView textureView){
            this.textureView = textureView;
            removeAllViews();
            addView(textureView);
        }

        public TextureView getTextureView(){
            return this.textureView;
        }

        public void setAspectRatio(float ar){
            this.aspectRatio = ar;
            requestLayout();

            // Recomputes the rectangle at once with the current size, instead of waiting for
            // onSizeChanged.
            layoutPreview(this.getWidth(), this.getHeight());
        }

        /**
         * Computes the centered preview rectangle for the given size.
         */
        private void layoutPreview(int width, int height) {

            int childWidth;
            int childHeight;

            if(width < height){
                childWidth = width;
                childHeight = (int)(childWidth * aspectRatio);
            }
            else{
                childHeight = height;
                childWidth = (int)(childHeight * aspectRatio);
            }


            int childLeft = (this.getWidth() - childWidth) / 2;
            int childTop = (this.getHeight() - childHeight) / 2;

            previewRect.left = childLeft;
            previewRect.top = childTop;
            previewRect.right = childLeft+childWidth;
            previewRect.bottom = childTop+childHeight;

        }

        @Override
        public  void onSizeChanged (int w, int h, int oldw, int oldh){
            super.onSizeChanged(w, h, oldw, oldh);
            layoutPreview(w, h);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom){
            super.onLayout(changed, left, top, right, bottom);
            // Overrides the FrameLayout's placement of the child with previewRect; the TextureView
            // must already be attached when layout runs.
            textureView.layout(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
        }
    }
}
