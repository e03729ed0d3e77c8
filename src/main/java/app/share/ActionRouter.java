package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.device2.AppUtils2;
import app.device2.ResourceIds;
import app.device2.ToastHelper;

import sdk.wechat.login.SdkManager;

public abstract class ActionRouter {
    
    public static final int QUALITY = 100;
    /**
     * sdk限制,会话
     */
    public static final int SCENE_SESSION = 0;
    /**
     * sdk限制,朋友圈
     */
    public static final int SCENE_TIMELINE = 1;
    public static final int SIZE_LIMIT = 200;
    
    /** 转码大小尺寸 **/
    private final static int THUMB_SIZE = 150;
    
    /** 事务标识：前缀加毫秒时间戳 **/
    private String timestamp(String transaction) {
        return transaction == null ? String.valueOf(System.currentTimeMillis()) : transaction + System.currentTimeMillis();
    }

    /** 默认缩略图 **/
    private byte[] getDefaultThumb(Context context) {
        // 获取图标的id，找不到时再换一种资源类型查找
        int iconId = ResourceIds.getMipmapId(context, "ic_launcher");
        // A resource ID of 0 means not found, so the drawable folder is tried next.
        int defaultIcon_id = iconId == 0 ? ResourceIds.getDrawableId(context, "ic_launcher") : iconId;
        // 获取bitmap
        Bitmap originalBmp = BitmapFactory.decodeResource(context.getResources(),defaultIcon_id);
        if (originalBmp == null) {
            return null;
        }
        // 获取压缩图
        Bitmap bmp = Bitmap.createScaledBitmap(originalBmp, THUMB_SIZE,THUMB_SIZE, true);
        // The full-size bitmap is freed once the 150x150 copy exists; bitmapToBytes then frees the
        // copy.
        originalBmp.recycle();
        byte[] thumb = bitmapToBytes(bmp, true);
        return thumb;
    }

    public static String getSharedText(String title, String desc, String webpageUrl) {
        String text = desc;
        if (!TextUtils.isEmpty(webpageUrl)) {
            // Any non-empty link replaces title and description with this fixed greeting text.
            text = "[红包]【拜年红包】点击【" + webpageUrl +
                    "】\n\uD83C\uDF89鼠年春节到，给您拜年啦，送上拜年红包！\n\uD83D\uDC8E一元可立即提现到微信";
        } else if (!TextUtils.isEmpty(title)) {
            // Without a link but with a title, gives e.g. "【Hi】desc"; with neither, desc as given,
            // possibly null.
            text = "【" + title + "】" + desc;
        }
        return text;
    }

    /**
     * Runs on a worker thread because it opens a network stream; any failure falls back to the
     * launcher icon.
     */
    private void downLoadImage(String url, WXMediaMessage msg, Context ctx, String appId, int scene, String type) {
        Bitmap bmp = null;
        // 如果图片下载错误，使用默认图标
        try {
            InputStream stream = new java.net.URL(url).openStream();
            bmp = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bmp == null) { // 图片下载失败，使用默认图标
            msg.thumbData = getDefaultThumb(ctx);
        } else {
            // 压缩
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
                    THUMB_SIZE, true);
            bmp.recycle();
            msg.thumbData = bitmapToBytes(thumbBmp, true);
        }

        sendMessage(ctx, appId, msg, scene, type);
    }

    private void sendMessage(Context ctx, String appId, WXMediaMessage msg, int scene, String type) {
        // Guarantees a thumbnail, though it stays null if the icon cannot be decoded.
        if (msg.thumbData == null) { //设置缩略图
            byte[] thumb = getDefaultThumb(ctx);
            msg.thumbData = thumb;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Null type gives a bare millis string, e.g. "webpage" yields "webpage1700000000000".
        req.transaction = timestamp(type);
        req.message = msg;
        // Only 100 maps to a chat session; every other value, including SCENE_SESSION (0), goes to
        // the timeline.
        req.scene = scene == 100 ?
                        SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Returns null when WeChat is not installed, and then nothing is sent.
        IWXAPI api = WeChatApi.getApi(ctx, appId);
        if (api != null) {
            api.sendReq(req);
        }
    }

    /**
     * 分享本地图片
     * @param ctx 上下文
     * @param scene scene
     */
     public void shareImage(Context ctx, Bitmap bitmap, int scene) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imgObj;
        //读取图片缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap,THUMB_SIZE,THUMB_SIZE,true);
        mediaMessage.thumbData = bitmapToBytes(thumbBmp, true);
        if(!bitmap.isRecycled()){//回收图片释放内存()
            bitmap.recycle();
        }
        String appId = SdkManager.getInstance().resolveWeChatAppId(ctx);
        sendMessage(ctx, appId, mediaMessage, scene, "imgshareappdata");
    }
    
    /**
     * 推荐使用。
     * @param ctx 上下文
     * @param scene 场景
     * @param title 标题
     * @param description  文本描述
     * @param linkURL 链接
     * @param imageUrl  网络图片的Url
     */
    public void share(Context ctx, String appId, int scene, String title, String description, String linkURL, String imageUrl) {
        // 预览模式下先把分享文本复制到剪贴板
        if (AppUtils2.isDevelopmentPreview()) {
            // Clipboard copy happens in addition to sharing, not instead; an empty text skips
            // sharing entirely.
            String text = getSharedText(title, description, linkURL);
            if (TextUtils.isEmpty(text)) {
               return;
            } else {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText(null, text);
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                }
                ToastHelper.showToastShort(ctx, "复制成功");
            }
        }
        String type;
        WXMediaMessage msg;
        // A link wins over plain text; the text object is built from description only.
        if(!TextUtils.isEmpty(linkURL)) { //链接，优先判断链接，其次判断文本
            WXWebpageObject webpage = new WXWebpageObject(linkURL);
            msg = new WXMediaMessage(webpage);
            type = "webpage";
        } else {
            msg = new WXMediaMessage();
            WXTextObject obj = new WXTextObject(description);
            msg.mediaObject = obj;
            type = "text";
        }

        msg.title = title;
        msg.description = description;

        if(!TextUtils.isEmpty(imageUrl)) {
            // The message is finished and sent on the new thread, so share returns before sending.
            new Thread(() -> downLoadImage(imageUrl, msg, ctx, appId, scene, type)).start();
        } else {//使用默认图标
            msg.thumbData = getDefaultThumb(ctx);
            sendMessage(ctx, appId, msg, scene, type);
        }
    }

    /**
     * 缩放图片压缩
     * @param bmp Bitmap
     * @param needRecycle 是否回收
     * @return byte[]
     */
    public byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on size.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // When true, bmp must not be used after this call.
        if (needRecycle) {
            bmp.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
}
