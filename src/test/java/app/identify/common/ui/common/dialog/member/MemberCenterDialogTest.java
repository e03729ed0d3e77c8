package app.identify.common.ui.common.dialog.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AlipayAccount;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import alipay.auth.AuthDispatcher;
import app.ai.UserVipManager;
import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.identify.common.R;
import app.model.payment.MemberProduct;
import app.startup.ForestScanApp;
import backend.BackendServer;
import sdk.wechat.app.loader.NetworkLoaderImpl;
import vch.qqf.common.bean.QfqSdkInfo;

/**
 * Buying membership from the dialog: nothing happens before the agreement is ticked; then an
 * Alipay payment goes through the back end's order and paid notice, and the user is a member;
 * an order Alipay leaves unpaid makes no member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class MemberCenterDialogTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Before
    public void signIn() {
        BackendServer.start();
        UserInfo user = new UserInfo();
        user.userId = "buyer-1";
        MenuRepository.getInstance().setUserInfo(user);
        AlipayAccount.signIn("auth-buyer-1");
        // What the SDK's start-up (after the privacy consent) hands the authorisation providers.
        QfqSdkInfo info = new QfqSdkInfo();
        info.setQfqNetworkLoader(new NetworkLoaderImpl());
        AuthDispatcher.getInstance().setSdkInfo(info);
        PayTask.setTestResultStatus("9000");
    }

    /**
     * Signed out, and no membership on record: UserVipManager keeps the last one it fetched, timed
     * on this test's clock (which the next test starts again), so later pages would see a member.
     */
    @After
    public void signOut() {
        MenuRepository.getInstance().setUserInfo(null);
        AlipayAccount.signIn(null);
        PayTask.setTestResultStatus(null);
        ReflectionHelpers.setField(UserVipManager.getInstance(), "userInfo", null);
        ReflectionHelpers.setField(UserVipManager.getInstance(), "lastUpdateTime", 0L);
        ReflectionHelpers.setField(UserVipManager.getInstance(), "vipDuration", 0L);
    }

    /** Shows the dialog over a plain page for a quarter paid with Alipay; closed is set when it closes. */
    private static MemberCenterDialog showQuarter(AtomicBoolean closed) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MemberProduct quarter = new Gson().fromJson(
                "{\"amount\":30,\"originalAmount\":60,\"type\":2,\"tag\":\"\",\"channels\":[\"alipay\"]}", MemberProduct.class);
        MemberCenterDialog dialog = new MemberCenterDialog();
        dialog.setDismissCallback(() -> closed.set(true));
        dialog.showFor(host.getSupportFragmentManager(), quarter);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aPaidAlipayOrderMakesTheUserAMember() throws Exception {
        AtomicBoolean closed = new AtomicBoolean();
        MemberCenterDialog dialog = showQuarter(closed);
        View view = dialog.getView();

        view.findViewById(R.id.tv_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(closed.get());

        ((CheckBox) view.findViewById(R.id.cb_privacy2)).setChecked(true);
        view.findViewById(R.id.tv_open).performClick();
        waitFor(Duration.ofMillis(100), closed::get);
        assertTrue(UserVipManager.getInstance().getUserInfo().isVip());
    }

    @Test
    public void anUnpaidAlipayOrderKeepsTheDialogAndMakesNoMember() throws Exception {
        UserInfo user = new UserInfo();
        user.userId = "buyer-2";
        MenuRepository.getInstance().setUserInfo(user);
        // Alipay answers as it does when nobody pays; a payment within a second of the last one
        // (the other test's) would be refused as too frequent.
        PayTask.setTestResultStatus(null);
        Thread.sleep(1100);
        AtomicBoolean closed = new AtomicBoolean();
        MemberCenterDialog dialog = showQuarter(closed);
        ((CheckBox) dialog.getView().findViewById(R.id.cb_privacy2)).setChecked(true);
        dialog.getView().findViewById(R.id.tv_open).performClick();

        waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(closed.get());
        AtomicReference<Boolean> vip = new AtomicReference<>();
        UserVipManager.getInstance().fetchVipDetail(vip::set);
        waitFor(() -> vip.get() != null);
        assertFalse(vip.get());
    }
}
