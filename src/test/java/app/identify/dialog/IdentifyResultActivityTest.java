package app.identify.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.identify.R;
import app.startup.ForestScanApp;

/** Save or copy behind a reward video: the watched video hands the action back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class IdentifyResultActivityTest {

    /**
     * Per the test names, 1 is copy and 2 is save. The identify type stays fixed at 2.
     */
    private IdentifyResultActivity open(int saveOrCopy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyResultActivity.class);
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopy);
        intent.putExtra("IDENTIFY_TYPE", 2);
        return Robolectric.buildActivity(IdentifyResultActivity.class, intent).setup().get();
    }

    @Test
    public void copyAndSaveAreHandedBackAfterTheVideo() throws Exception {
        IdentifyResultActivity copy = open(1);
        // Both actions go through ll_save. The page finishes with the action's code once the video
        // ends.
        copy.findViewById(R.id.ll_save).performClick();
        // The video ends asynchronously, so finishing is polled.
        waitFor(copy::isFinishing);
        assertEquals(102, shadowOf(copy).getResultCode());

        IdentifyResultActivity save = open(2);
        save.findViewById(R.id.ll_save).performClick();
        waitFor(save::isFinishing);
        assertEquals(101, shadowOf(save).getResultCode());
    }

    @Test
    public void closingGivesNoAction() {
        IdentifyResultActivity copy = open(1);
        assertFalse(copy.isFinishing());
        copy.findViewById(R.id.iv_close).performClick();
        assertTrue(copy.isFinishing());
        // 0 is RESULT_CANCELED: closing hands back no action.
        assertEquals(0, shadowOf(copy).getResultCode());
    }
}
