package app.core.main.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.main.R;
import app.debug.DebugInfoActivity;
import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.ui.settings.PermissionListActivity;
import app.web.page.WebViewActivity;
import backend.BackendServer;

/**
 * The settings screen: its list of entries, the permission page, the debug page (seven taps on the avatar,
 * the easter egg of the version line), and the signed-in user's withdraw row, which opens the app's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSettingV2ActivityTest {

    static {
        // Started before any activity is built, so the screen's requests reach this server.
        BackendServer.start();
    }

    /** Opens the settings, its list of entries laid out so that its rows are bound. */
    private static UserSettingV2Activity open() {
        UserSettingV2Activity activity = Robolectric.buildActivity(UserSettingV2Activity.class).setup().get();
        // Runs the posted work that fills the list before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView binds its rows only when laid out; without this getChildCount is 0.
        layOut(activity.findViewById(R.id.recyclerView));
        return activity;
    }

    @Test
    public void listsTheEntriesAndOpensThePermissionAndDebugPages() {
        UserSettingV2Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleTv)).getText().toString());
        }
        // The row indices used below (1 for the version, 2 for permissions) depend on this order.
        assertEquals(List.of("联系客服", "当前版本", "隐私权限管理", "隐私政策", "用户协议"), titles);

        // Row 2 is the permission entry.
        list.getChildAt(2).performClick();
        assertEquals(PermissionListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View avatar = activity.findViewById(R.id.iv_logo);
        // The debug page takes seven taps on the avatar.
        for (int i = 0; i < 7; i++) {
            avatar.performClick();
        }
        assertEquals(DebugInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheVersionLineOpensTheDebugPage() {
        UserSettingV2Activity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 1 is the version line; a single tap on it opens the debug page.
        View version = list.getChildAt(1);
        assertEquals("当前版本", ((TextView) version.findViewById(R.id.titleTv)).getText().toString());

        version.performClick();
        assertEquals(DebugInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void signOut() {
        // Signing out after each test keeps the withdraw test's user from reaching the others.
        MenuRepository.getInstance().setUserInfo(null);
    }

    @Test
    public void withdrawRowOpensTheWithdrawPageInTheAppsWebPage() {
        UserInfo user = new UserInfo();
        user.userId = "u-1";
        // The withdraw row acts only for a signed-in user.
        MenuRepository.getInstance().setUserInfo(user);
        UserSettingV2Activity activity = open();
        activity.findViewById(R.id.btn_withdraw).performClick();
        // the web navigator's default page class, which the Application hands it at start
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page takes its address from this extra.
        assertTrue(page.getStringExtra("ext_webView_from_url").endsWith("account/withdraw"));
    }
}
