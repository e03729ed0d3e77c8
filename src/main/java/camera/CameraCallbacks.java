package camera;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Camera 接口抽象
 *
 */
public interface CameraCallbacks {
    /**
     * 拍照完成的回调
     */
    interface PictureCallback {
        void onPictureTaken(Bitmap bitmap, int rotation);
    }

    /**
     * 相机权限回调
     */
    interface PermissionCallback {
        void onShutter();
    }

    /**
     * Camera Preview 状态监听
     */
    interface PreviewStateListener {
        /**
         * 监听预览 Frame
         */
        int onPreviewFrame(byte[] data, int width, boolean isFour);
    }

    /**
     * Camera Facing
     */
    @interface CameraFacing {}

    /**
     * Flash Mode
     */
    @interface FlashMode {}
    /**
     * Interface fields are implicitly public static final; flash modes run 0 to 2.
     */
    int FLASH_MODE_OFF = 0;
    int FLASH_MODE_ON = 1;
    int FLASH_MODE_TORCH = 2;

    /**
     * 图片质量
     */
    int QUALITY_LOW = 0;
    int QUALITY_MEDIUM = 1;
    int QUALITY_HIGH = 2;

    /**
     * 开始预览
     */
    void startPreview();
    /**
     * 停止预览
     */
    void stopPreview();
    /**
     * 暂停预览
     */
    void pausePreview();
    /**
     * 释放
     */
    void release();
    /**
     * 获取预览 View
     */
    View getPreviewView();
    /**
     * 拍照
     */
    void takePicture();
    /**
     * 是否自动对焦
     */
    void setAutoFocus(boolean autoFocus);
    /**
     * 获取 Flash 模式
     */
    @FlashMode
    int getFlashMode();
    /**
     * 设置 Flash 模式
     */
    void setFlashMode(@FlashMode int mode);
    /**
     * 设置Camera方向:前置还是后置
     */
    void setFacing(@CameraFacing int facing);
    /**
     * 设置监听预览
     */
    void setPreviewCallback(PreviewStateListener listener);
    /**
     * 设置拍照回调
     */
    void setPictureCallback(PictureCallback pictureCallback);
    /**
     * 按类型选择前后摄像头(0 后置, 1 前置)
     */
    void setCameraType(@CameraFacing int type);
    /**
     * 切换前后摄像头
     */
    void switchCamera();
    /**
     * 放大(true)或还原(false)画面
     */
    void handleZoom(boolean zoomIn);
    /**
     * 取当前预览画面为照片
     */
    void captureStillPicture();
}
