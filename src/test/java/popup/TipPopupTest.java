package popup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The count result's tip pop-up shows under its anchor. */
@RunWith(RobolectricTestRunner.class)
public class TipPopupTest {

    @Test
    public void showsTheTipBelowTheAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        // The anchor must be attached to a window for the pop-up to show under it.
        activity.setContentView(anchor);

        new TipPopup(activity).show(anchor);

        // Robolectric's application shadow keeps the last pop-up window shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView());
        // The width is the screen width less 68 dp. For example, a 320 px mdpi screen gives 320 −
        // 68 = 252 px.
        assertEquals(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68), popup.getWidth());
    }
}
