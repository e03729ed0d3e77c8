/*
 * Switches the device flash on or off, directly or as a timed blink. On API 23 and later it uses
 * CameraManager torch mode on a back camera that has a flash. Older devices use the legacy Camera
 * with the torch flash mode. startBlinking schedules a TimerTask that alternates the phase and
 * posts it to the handler, which turns the flash on or off only while running is true. Public
 * calls that pass keepTimer false stop any blink first. Of these, closeFlash switches the flash on
 * and turnOff switches it off.
 */
package app.flashlight;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public class TorchController {

    /**
     * The handler checks this flag, so messages still queued after stopTimer are ignored.
     */
    private boolean running = false;
    private Timer timer;
    private TimerTask timerTask;
    private Camera camera;
    private Context context;

    private CameraManager cameraManager;
    /**
     * This value is kept when findFlashCameraId finds no back camera with a flash.
     */
    private String cameraId = "0";
    /**
     * Starts at 0, so the first timer tick sends 1, which turns the flash on.
     */
    private int phase = 0;

    private static final String TAG = "\u3be9";

    // 0：关闭闪光灯，1：打开闪光灯
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!running) {
                return;
            }
            switch (msg.what) {
                case 0:
                    disableFlash(true);
                    break;
                case 1:
                    setFlashEnabled(context, true);
                    break;
            }
        }
    };

    /**
     * Turns the flash mode off before releasing the camera. Clearing the field lets openCamera
     * reopen it and makes isCameraClosed report true.
     */
    private void releaseCamera() {
        if (camera != null) {
            android.hardware.Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            camera.release();
            camera = null;
        }
    }

    /**
     * keepTimer false cancels blinking first. The handler passes true during a blink.
     */
    private void setFlashEnabled(@NonNull Context context, boolean keepTimer) {
        if (!keepTimer) {
            stopTimer();
        }


        if (hasFlashFeature(context)) {
            if (isMarshmallowOrLater()) {
                enableCamera2Torch(context);
            } else {
                openCamera();
            }
        } else {
            Toast.makeText(context, "您的手机不支持开启闪光灯", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void openCamera() {
        // The null check reuses the already opened camera across repeated blink ticks instead of
        // opening it again.
        if (camera == null) {
            this.camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    // 6.0 之上，camera2 api
    @TargetApi(Build.VERSION_CODES.M)
    private void enableCamera2Torch(@NonNull Context context) {
        try {
            // A non-null cameraManager is what isCameraClosed treats as the torch being in use on
            // API 23+.
            this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

            findFlashCameraId();
            // If anything throws, the error is only printed, but cameraManager stays set.
            this.cameraManager.setTorchMode(cameraId, true);
        } catch (Exception e) {
            String msg = "e--->" + e.getMessage();
            e.printStackTrace();
        }
    }

    private void findFlashCameraId() {
        CameraManager cameraManager = this.cameraManager;
        if (cameraManager == null) {
            return;
        }

        try {
            // 找到带可用闪光灯的后置摄像头
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds != null) {
                for (String id : cameraIds) {
                    CameraCharacteristics cc = this.cameraManager.getCameraCharacteristics(id);
                    Integer lensFacing = cc.get(CameraCharacteristics.LENS_FACING);
                    // Only back-facing lenses are considered, and the first one with an available
                    // flash wins because of the break.
                    if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        String msg1 = "后置摄像头cameraId:" + id;
                        Boolean flashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        String msg2 = "cameraId:" + id + ",闪光灯是否可用:" + flashAvailable;
                        if (flashAvailable != null && flashAvailable) {
                            cameraId = id;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= 23;
    }

    private void disableFlash(boolean keepTimer) {
        if (!keepTimer) {
            stopTimer();
        }

        if (isMarshmallowOrLater()) {
            disableCamera2Torch();
        } else {
            releaseCamera();
        }
    }

    // 6.0 之上，camera2 api
    @TargetApi(Build.VERSION_CODES.M)
    private void disableCamera2Torch() {
        try {
            if (this.cameraManager != null) {
                cameraManager.setTorchMode(cameraId, false);
                // Clearing the manager marks the torch closed. If setTorchMode throws, the
                // exception is swallowed and the manager stays set.
                cameraManager = null;
            }
        } catch (Exception e) {
        }
    }

    public boolean hasFlashFeature(Context context) {
        return context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Safe to call repeatedly. It clears running even when no timer exists.
     */
    public void stopTimer() {
        this.running = false;

        if (this.timer == null) {
            return;
        }

        this.timer.cancel();
        this.timer = null;
    }

    public void closeFlash(@NonNull Context context) {
        setFlashEnabled(context, false);
    }

    public void turnOff() {
        disableFlash(false);
    }

    public boolean isRunning() {
        return this.running;
    }

    public boolean isCameraClosed() {
        if (isMarshmallowOrLater()) {
            return this.cameraManager == null;
        } else {
            return this.camera == null;
        }
    }

    public void startBlinking(@NonNull Context context, int speed) {
        stopTimer();
        // The speed check runs after stopTimer, so an invalid speed still ends the current blink
        // before throwing.
        if (speed <= 0) {
            throw new RuntimeException("speed不能小于等于0");
        }
        this.context = context;
        this.running = true;

        this.timerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();

                // 在开和关之间切换
                phase = (phase == 0) ? 1 : 0;

                message.what = phase;
                handler.sendMessage(message);
            }
        };

        timer = new Timer();

        // The first toggle fires immediately, then one every 1500/speed ms using integer division.
        // For example, speed 3 gives 500 ms per toggle, so a full on-off cycle takes 1 s.
        timer.schedule(timerTask, 0, (int) (1500 / speed));
    }
}
