package alipay.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Waits.waitFor;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.AlipayAccount;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.http.HttpRequest;
import app.identify.dialog3.BindAlipayDialog;
import backend.BackendServer;
import sdk.wechat.app.loader.NetworkLoaderImpl;
import vch.qqf.common.bean.QfqSdkInfo;

/** Binding an Alipay account through the auth dispatcher (Alipay is request code 2). */
@RunWith(RobolectricTestRunner.class)
public class AlipayBindTest {

    private Activity activity;

    @Before
    public void signInMember() throws Exception {
        BackendServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QfqSdkInfo info = new QfqSdkInfo();
        // The dispatcher's requests go through this loader, so it must be set before any auth.
        info.setQfqNetworkLoader(new NetworkLoaderImpl());
        AuthDispatcher.getInstance().setSdkInfo(info);
        AtomicReference<Boolean> done = new AtomicReference<>();
        // The login makes the app's requests name a member, and the bind is made for that member.
        HttpRequest.postWithUrl("https://static.app.example/", "v1/login").addParam("unionId", "alipay-member")
                .send(new HttpRequest.ResponseCallback<org.json.JSONObject>(org.json.JSONObject.class) {
                    @Override
                    public void onFinish(boolean isSuccess) {
                        done.set(isSuccess);
                    }
                });
        // Waits for either outcome. Success is not asserted, so a failed login would show up later
        // as a failed bind.
        waitFor(() -> done.get() != null);
    }

    @After
    public void signOut() {
        // Clears the device's Alipay account so the next test starts without one;
        // withoutAlipayTheUserIsToldSo relies on this.
        AlipayAccount.signIn(null);
    }

    @Test
    public void anAlipayAccountOnTheDeviceIsBound() throws Exception {
        // The auth code of this device account is what the bind sends.
        AlipayAccount.signIn("auth-code-7");
        AtomicReference<String> result = new AtomicReference<>();
        // Code 2 selects Alipay and "42" is passed through as the task. The callback joins ok and
        // info as "ok:info".
        AuthDispatcher.getInstance().authWithOpenTask(activity, "42", 2, (ok, info) -> result.set(ok + ":" + info));
        waitFor(() -> result.get() != null);
        assertEquals("true:支付宝绑定成功", result.get());
    }

    @Test
    public void theBindDialogMarksTheMemberAlipayBound() throws Exception {
        AlipayAccount.signIn("auth-code-8");
        UserInfo member = new UserInfo();
        member.userId = "m-alipay";
        // The dialog marks the member the repository holds, so this same object is checked at the
        // end.
        MenuRepository.getInstance().setUserInfo(member);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BindAlipayDialog dialog = new BindAlipayDialog();
        boolean[] bound = {false};
        dialog.setCallback(new BindAlipayDialog.BindCallback() {
            @Override
            public void onBindSuccess() {
                bound[0] = true;
            }

            @Override
            public void close() {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "bind");
        // Clicking the bind button starts the Alipay auth.
        dialog.getView().findViewById(app.feature.identify.R.id.tv_bind).performClick();
        waitFor(() -> bound[0]);
        assertTrue(bound[0]);
        // The member the app held is marked bound to Alipay, not to WeChat.
        assertTrue(member.isAlipayBound());
        assertFalse(member.isWechatBound());
    }

    @Test
    public void withoutAlipayTheUserIsToldSo() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // Nothing signs in here, and signOut has cleared the account, so the device has no Alipay
        // account.
        AuthDispatcher.getInstance().authWithOpenTask(activity, "42", 2, (ok, info) -> result.set(ok + ":" + info));
        waitFor(() -> result.get() != null);
        assertEquals("false:未安装支付宝", result.get());
    }
}
