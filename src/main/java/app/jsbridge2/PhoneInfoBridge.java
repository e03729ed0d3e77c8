/*
 * Gives page script phone information as JSON and lets it register the name of a battery callback,
 * which is forwarded to the host's MessageCallback. The host may be a web activity or a web
 * fragment, and the fragment takes precedence in getContext and isHostGone.
 */
package app.jsbridge2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.web.page.WebViewActivity;
import app.web.page.WebViewFragment;

import app.mireria.MireRiaManager;

import app.listener.MessageCallback;

import app.jsbridge.BaseJsBridge;

import vch.qqf.common.utils.QfqStringUtil;

public class PhoneInfoBridge extends BaseJsBridge {

    private final String TAG = PhoneInfoBridge.class.getSimpleName();
    private MessageCallback listener;
    /**
     * Last registered callback name, set on the UI thread and compared against to skip repeats.
     */
    private String batteryCallback;

    public PhoneInfoBridge(WebViewActivity activity, MessageCallback listener) {
        super(activity);
        this.listener = listener;
    }

    public PhoneInfoBridge(WebViewFragment fragment, MessageCallback listener) {
        super(fragment.getActivity(), fragment);
        this.listener = listener;
    }

    public Context getContext() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().getContext();
        }
        return activityRef.get().getApplicationContext();
    }

    public boolean isHostGone() {
        if (fragmentRef.get() != null) {
            return fragmentRef.get().isDetached() || fragmentRef.get().getActivity() == null
                    || fragmentRef.get().getActivity().isDestroyed()
                    || fragmentRef.get().getActivity().isFinishing();
        }
        return activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().isDestroyed();
    }

    /**
     * 得到手机信息
     */
    @JavascriptInterface
    public String getPhoneInfo(){
        // Returns null rather than JSON when the host is detached, finishing or destroyed.
        if (isHostGone()) {
            return null;
        }
        return QfqStringUtil.toJson(MireRiaManager.getInstance()
                .getPhoneInfo(getContext()));
    }

    @JavascriptInterface
    public void registerBatteryCallback(String fun){
        "registerBatteryCallback:[".concat(fun).concat("]");
        // Empty names and a repeat of the stored name are ignored before any work is posted.
        if(!TextUtils.isEmpty(fun) && !fun.equals(batteryCallback)){
            runOnActivity(new ActivityAction() {
                @Override
                public void onActivity(Activity activity) {
                    batteryCallback = fun;
                    if(listener != null){
                        listener.onMessage(batteryCallback);
                    }
                }
            });
        }
    }
}
