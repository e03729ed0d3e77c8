package app.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.device2.ToastHelper;

public class WeChatApi {
    /**
     * One cached instance for the process; the appId of later calls is ignored once it is set.
     */
    private static IWXAPI api = null;

    public static void sendAuthRequest(Context context,String appId) {
        IWXAPI api = WeChatApi.getApi(context,appId);
        if (api != null) {
            api.registerApp(appId);
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state carries the package name so the auth callback can be matched to this
            // request.
            req.state = "sendAuth_" + context.getPackageName();
            api.sendReq(req);
        }
    }

    public static IWXAPI getApi (Context context,String appId) {
        if(api == null) {
            IWXAPI created = WXAPIFactory.createWXAPI(context, appId, true);
            // Nothing is cached when WeChat is missing, so each later call checks again and toasts
            // again.
            if (!created.isWXAppInstalled()) {
                ToastHelper.showToastShort(context, "没有安装微信");
                return null;
            }
            api = created;
            created.registerApp(appId);
        }
        return api;
    }

    public static void launchMiniProgram(Context context,String appId,String miniProgramNumber,String miniProgrampath) {
        // Not the cached instance: no install check and no registerApp here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramNumber; //小程序原始id
        req.path = miniProgrampath;                  //拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }
}
