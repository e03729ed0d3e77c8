package app.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import android.view.animation.Animation;
import android.os.SystemClock;

import app.home2.R;

@RunWith(RobolectricTestRunner.class)
public class VideoRewardActivityTest {

    /** The check-in page opens the overlay with the headline; it spins for 2 s and closes. */
    @Test
    public void showsTheRewardAndClosesAfterOneTurn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRewardActivity.class);
        // The no-animation flag leaves the spin as the only animation on the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The "data" extra is the headline that the overlay shows in tv_content, unchanged.
        intent.putExtra("data", "最高5元");
        ActivityController<VideoRewardActivity> controller =
                Robolectric.buildActivity(VideoRewardActivity.class, intent).setup();
        VideoRewardActivity activity = controller.get();

        assertEquals("最高5元", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The main looper runs the spin's frames while the screen starts: once its one 2000 ms
        // turn has run, the overlay has closed itself.
        Animation spin = Shadows.shadowOf((android.view.View) activity.findViewById(R.id.iv_anim_bg)).getAnimations().get(0);
        // The spin is the first animation attached to iv_anim_bg.
        assertEquals(2000, spin.getDuration());
        assertTrue(spin.hasEnded());
        // The looper's clock has moved at least one full 2000 ms turn past the spin's start, so
        // the close did not come early.
        assertTrue(SystemClock.uptimeMillis() >= spin.getStartTime() + 2000);
        assertTrue(activity.isFinishing());
    }
}
