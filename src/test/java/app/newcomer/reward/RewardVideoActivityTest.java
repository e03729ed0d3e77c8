package app.newcomer.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.feature.newcomer.R;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {

    /**
     * The newcomer cash reward opens the overlay (with the amount under the extra name it and the
     * overlay share); back does not close it, its one 2 s turn does.
     */
    @Test
    public void showsTheAmountIgnoresBackAndClosesAfterOneTurn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoActivity.class);
        intent.putExtra("", "+0.3元");
        // Only create() here, so the back checks run before start and resume, and the spin has not
        // begun.
        ActivityController<RewardVideoActivity> controller =
                Robolectric.buildActivity(RewardVideoActivity.class, intent).create();
        RewardVideoActivity activity = controller.get();

        assertEquals("+0.3元", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // onKeyDown returns true for back, consuming it; onBackPressed leaves the page open as
        // well.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // No extra idling follows visible(): by the checks below, the single 2000 ms spin has
        // ended and the page has finished.
        controller.start().resume().visible();
        Animation spin = Shadows.shadowOf((View) activity.findViewById(R.id.iv_anim_bg)).getAnimations().get(0);
        // One turn lasts 2000 ms.
        assertEquals(2000, spin.getDuration());
        assertTrue(spin.hasEnded());
        assertTrue(SystemClock.uptimeMillis() >= spin.getStartTime() + 2000);
        assertTrue(activity.isFinishing());
    }
}
