package app.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.MenuRepository;
import app.nav.MineModule;
import app.reward.sdk.R;

/**
 * Robolectric builds a real AppCompatActivity host, so the tab is attached the same way as in the
 * app.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /** The "me" tab lists the settings entries; the permission entry opens the permission list. */
    @Test
    public void listsTheSettingsAndOpensThePermissionList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The menu entries are loaded before the tab is created and attached, so the list below
        // has rows to bind.
        MenuRepository.getInstance().loadMenuItems(RuntimeEnvironment.getApplication());
        Fragment tab = new MineModule().createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.requireView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080 x 4000 px so every row gets a view
        // holder. findViewHolderForAdapterPosition returns null for rows that have not been laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // -1 means the entry was not found. If several rows match, the loop keeps the last one.
        int permission = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("隐私权限管理".contentEquals(((TextView) row.findViewById(R.id.titleTv)).getText())) {
                permission = i;
            }
        }
        assertTrue(permission >= 0);
        list.findViewHolderForAdapterPosition(permission).itemView.performClick();
        // The shadow records the started intent without launching the activity.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("app.ui.settings.PermissionListActivity", started.getComponent().getClassName());
    }
}
