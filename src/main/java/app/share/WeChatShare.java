package app.share;

import android.content.Context;

import app.nav.BottomNavManager;

/**
 * 微信分享实现类
 */
public class WeChatShare extends ActionRouter {
    
    private static WeChatShare instance;
    
    private WeChatShare() {}
    
    /**
     * Double-checked lazy init; the field is not volatile.
     */
    public static WeChatShare getInstance() {
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }
    
    /**
     * 分享文本消息
     * @param context 上下文
     * @param scene 场景
     * @param text 需要分享的文本内容
     */
    public void shareText(Context context, int scene, String text) {
        // The config app ID is always used here; callers cannot choose one.
        super.share(context, BottomNavManager.getInstance().getNavigationConfig().getWeChatAppID(), scene, null, text, null, null);
    }
    
    /**
     * Any appID passed in is ignored and replaced by the configured WeChat app ID before sharing.
     */
    @Override
    public void share(Context context, String appID, int scene, String title, String description, String webpageUrl, String imageUrl) {
        super.share(context, BottomNavManager.getInstance().getNavigationConfig().getWeChatAppID(), scene, title, description, webpageUrl, imageUrl);
    }
    
}
