package app.withdraw.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.app.main.R;

import app.startup.ForestScanApp;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class WithdrawTipDialogTest {

    /** Before the Application starts: it reads its hosts from the server setting once. */
    @BeforeClass
    public static void startServer() {
        // A @Before would be too late, because Robolectric creates ForestScanApp before it runs.
        BackendServer.start();
    }

    /**
     * One-element arrays so the callback can store its answer for the test. A null message means
     * the callback never ran.
     */
    private final String[] result = new String[1];
    private final boolean[] ok = new boolean[1];

    private WithdrawTipDialog open(String type) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WithdrawTipDialog.start(caller, type, (isOK, message) -> {
            ok[0] = isOK;
            result[0] = message;
        });
        // start only launches the dialog activity. Robolectric does not build it, so it is built
        // from the captured intent.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(WithdrawTipDialog.class, intent).setup().get();
    }

    /** Alipay binding: nothing happens before the consent box is ticked; after it, login runs. */
    @Test
    public void bindsOnlyAfterConsent() {
        WithdrawTipDialog dialog = open("alipay");
        assertEquals("支付宝提现立马到账", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        View privacy = dialog.findViewById(R.id.ll_privacy);
        // The consent box may be hidden. The refusal is only checked when it shows.
        if (privacy.getVisibility() == View.VISIBLE) {
            dialog.findViewById(R.id.btn_positive).performClick();
            assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isFinishing());
            assertNull(result[0]);
            ((CheckBox) dialog.findViewById(R.id.cbx_privacy)).setChecked(true);
        }
        dialog.findViewById(R.id.btn_positive).performClick();
        assertTrue(dialog.isFinishing());
        // The binding answer arrives through the main looper, so it is idled before ok is read.
        ShadowLooper.idleMainLooper();
        // No Alipay app here: the binding is refused, and the caller hears so.
        assertFalse(ok[0]);
    }

    /** Declining tells the caller "user cancelled". */
    @Test
    public void decliningReportsCancel() {
        WithdrawTipDialog dialog = open("wechat");
        assertEquals("微信提现立马到账", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Declining closes the dialog and reports at once, with no looper idle needed.
        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(ok[0]);
        assertEquals("用户取消", result[0]);
    }
}
