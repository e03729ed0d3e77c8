package com.scan.forestscan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Application;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.http.HttpRequest;
import app.share.ObservableFlag;
import backend.BackendServer;
import backend.WebEndpoints;
import sdk.wechat.login.SdkManager;
import vch.qqf.common.utils.QfqPreferencesUtil;

/** WeChat sign-in answers: a granted one binds the WeChat account to the member, a refused one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Holds the member the app had before this test, so restoreUser can put it back.
     */
    private UserInfo userBefore;

    @Before
    public void signInMember() throws Exception {
        userBefore = MenuRepository.getInstance().getUserInfo();
        BackendServer.start();
        // An array, so the anonymous callback can set it. The wait ends on finish whether or not
        // the login succeeded.
        boolean[] done = {false};
        HttpRequest.postWithUrl("https://static.app.example/", "v1/login")
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onFinish(boolean isSuccess) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }

    /** The member fetched after the bind stays with this test, not with the next ones. */
    @After
    public void restoreUser() {
        MenuRepository.getInstance().setUserInfo(userBefore);
    }

    @Test
    public void aGrantedSignInIsKeptAndBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server will answer this code with this openid, unionid and nickname.
        WebEndpoints.grantWeChatCode("grant-1", "openid-1", "union-1", "小林");
        // The activity is only created, because onResp is called directly below in place of the
        // WeChat SDK's delivery.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "grant-1";
        entry.onResp(resp);
        // The flag is raised once the granted sign-in has been handled.
        waitFor(() -> ObservableFlag.getInstance().getFlag());
        assertTrue(ObservableFlag.getInstance().getFlag());
        assertEquals("openid-1", QfqPreferencesUtil.getString(app, "login_wx_openid"));
        assertEquals("小林", new JSONObject(QfqPreferencesUtil.getString(app, "login_wx_info_detail")).getString("nickname"));
        assertTrue(entry.isFinishing());
        // The member is fetched again and the app holds it as bound to WeChat.
        waitFor(() -> MenuRepository.getInstance().getUserInfo() != userBefore
                && MenuRepository.getInstance().getUserInfo().isWechatBound());
        assertTrue(MenuRepository.getInstance().getUserInfo().isWechatBound());

        // Signing in again with the saved openId (as the app's start does) finds that member.
        String member = MenuRepository.getInstance().getUserInfo().userId;
        // Cleared so the wait below can only end on the member from the re-login.
        MenuRepository.getInstance().setUserInfo(null);
        SdkManager.getInstance().loginWithSavedOpenId(app);
        waitFor(() -> MenuRepository.getInstance().getUserInfo() != null);
        assertEquals(member, MenuRepository.getInstance().getUserInfo().userId);
    }

    @Test
    public void aCancelledSignInLeavesTheAccountUnbound() {
        // A refused answer sets no code, and one idle runs whatever it posts.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ObservableFlag.getInstance().getFlag());
        assertTrue(entry.isFinishing());
    }
}
