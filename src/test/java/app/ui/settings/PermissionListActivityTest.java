package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.model2.PermissionItem;

@RunWith(RobolectricTestRunner.class)
public class PermissionListActivityTest {

    /**
     * The list is set through a static setter, so it is cleared after each test to keep one test's
     * rows out of the next.
     */
    @After
    public void clearList() {
        PermissionListActivity.setPermissionList(null);
    }

    @Test
    public void showsTheHomesPermissionRowsFirstAndOpensTheAppSettingsPage() {
        // the list the home hands over (MainBaseActivity.buildPermissionList's shape)
        PermissionListActivity.setPermissionList(Arrays.asList(
                new PermissionItem("地理位置权限", "weather of your city"), new PermissionItem("日历权限", "")));
        PermissionListActivity page = Robolectric.buildActivity(PermissionListActivity.class).setup().get();

        ViewGroup content = page.findViewById(android.R.id.content);
        // The rows are built in code: a ScrollView first in content, and inside it the
        // LinearLayout of rows. A change to that layout breaks these casts.
        LinearLayout rows = (LinearLayout) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        // A row with a description puts it on a second line. An empty description leaves only the
        // title, with no trailing newline.
        assertEquals("地理位置权限\nweather of your city", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("日历权限", ((TextView) rows.getChildAt(1)).getText().toString());

        // A row opens this app's own details page in system settings, addressed by a "package:"
        // uri.
        rows.getChildAt(1).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getData().toString());
    }
}
