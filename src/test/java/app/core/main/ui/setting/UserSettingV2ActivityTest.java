package app.core.main.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.main.R;
import app.debug.DebugInfoActivity;
import app.ui.settings.PermissionListActivity;
import backend.BackendServer;

/** The settings screen: its list of entries, the permission page, and the debug page (seven taps on the avatar, the easter egg of the version line). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingV2ActivityTest {

    static {
        BackendServer.start();
    }

    @Test
    public void listsTheEntriesAndOpensThePermissionAndDebugPages() {
        UserSettingV2Activity activity = Robolectric.buildActivity(UserSettingV2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleTv)).getText().toString());
        }
        assertEquals(List.of("联系客服", "当前版本", "隐私权限管理", "隐私政策", "用户协议"), titles);

        list.getChildAt(2).performClick();
        assertEquals(PermissionListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View avatar = activity.findViewById(R.id.iv_logo);
        for (int i = 0; i < 7; i++) {
            avatar.performClick();
        }
        assertEquals(DebugInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheVersionLineOpensTheDebugPage() {
        UserSettingV2Activity activity = Robolectric.buildActivity(UserSettingV2Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View version = list.getChildAt(1);
        assertEquals("当前版本", ((TextView) version.findViewById(R.id.titleTv)).getText().toString());

        version.performClick();
        assertEquals(DebugInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
