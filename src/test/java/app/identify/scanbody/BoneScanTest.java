package app.identify.scanbody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.scan.forestscan.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The pretend bone X-ray: pick a body part, "scan" it for three seconds, see its picture. */
@RunWith(RobolectricTestRunner.class)
public class BoneScanTest {

    @Test
    public void chosenPartIsScannedAndItsPictureShown() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        BodyPartSelectActivity select = Robolectric.buildActivity(BodyPartSelectActivity.class).setup().get();
        select.findViewById(R.id.tv_right_hand).performClick();
        Intent scanIntent = shadowOf(select).getNextStartedActivity();
        assertEquals("RIGHT_HAND", scanIntent.getStringExtra("bodyPart"));

        ScanBodyActivity scan = Robolectric.buildActivity(ScanBodyActivity.class, scanIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the first visit explains the X-ray; closing it leads to this part's help
        assertNotNull(scan.getSupportFragmentManager().findFragmentByTag("xRayTip"));

        scan.findViewById(R.id.tv_start_scan).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(scan).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent resultIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, resultIntent).setup().get();
        ImageView picture = result.findViewById(R.id.iv_result);
        assertEquals(R.drawable.pub_identify_4_right_hand_result, shadowOf(picture.getDrawable()).getCreatedFromResId());
        result.findViewById(R.id.tv_restart_scan).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void scanLeftWithinThreeSecondsShowsItsResultOnReturn() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanBodyActivity.class).putExtra("bodyPart", "RIGHT_HAND");
        ActivityController<ScanBodyActivity> controller = Robolectric.buildActivity(ScanBodyActivity.class, intent).setup();
        ScanBodyActivity scan = controller.get();
        scan.findViewById(R.id.tv_start_scan).performClick();
        // The home button within the three seconds: the page saves its state and stops
        controller.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertNull(shadowOf(scan).peekNextStartedActivity());
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(ScanResultActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
