package app.identify.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.module.identify.R;

/** The save notice shown after a result is saved: its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SaveSuccessActivityTest {

    @Test
    public void okayClosesTheNotice() {
        SaveSuccessActivity notice = Robolectric.buildActivity(SaveSuccessActivity.class).setup().get();
        // Not finishing yet, so the finish seen later comes from the click.
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.tv_okay).performClick();
        assertTrue(notice.isFinishing());
    }
}
