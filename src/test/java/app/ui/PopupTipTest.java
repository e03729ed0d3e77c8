package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import app.home2.R;

@RunWith(RobolectricTestRunner.class)
public class PopupTipTest {

    @Test
    public void tipShowsAboveItsAnchorOnceUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor sits at (100, 400) and is 200x60 px, so it has a real on-screen position to
        // show the tip above.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(200, 60);
        lp.leftMargin = 100;
        lp.topMargin = 400;
        root.addView(anchor, lp);
        activity.setContentView(root);
        // Laid out so the anchor has a position on screen before the tip is shown.
        layOut(root);

        PopupTip tip = new PopupTip(activity, false).setTipText("新功能");
        tip.showAt(anchor);
        assertTrue(tip.isShowing());
        // The shadow application records the last popup window shown. That lets the test check the
        // actual window as well as the tip's own state.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertEquals("新功能", ((TextView) shown.getContentView().findViewById(R.id.tv_tips)).getText().toString());

        tip.dismiss();
        assertFalse(tip.isShowing());
        assertFalse(shown.isShowing());
    }

    @Test
    public void anchorWithoutAScreenPositionShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This anchor is never attached or laid out, so it has no screen position.
        View anchor = new View(activity);
        PopupTip tip = new PopupTip(activity, true).setTipText("x");
        tip.showAt(anchor);
        assertFalse(tip.isShowing());
        // Null means no popup window was shown at all, not merely one that was hidden.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
