package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.scan.forestscan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.time.Duration;

/** The decibel meter, reading the microphone through AudioRecord fed by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class DecibelMeterActivityTest {

    /** Sound whose peaks reach the given amplitude. */
    private static void sound(int amplitude) {
        // Even samples are +amplitude and odd ones -amplitude/2, for example 1000 and -500, so the
        // peak is exactly the amplitude.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? amplitude : -amplitude / 2);
                }
                return sizeInShorts;
            }
        });
    }

    /**
     * The source is static. Clearing it keeps later tests from hearing this sound.
     */
    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    private static String waitForText(DecibelMeterActivity activity) throws InterruptedException {
        String shown = "";
        // The reading arrives off the main thread. The loop makes up to 100 tries, each with a 20
        // ms real wait and 100 ms of looper time.
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            shown = SensorToolsTest.text(activity, R.id.tv_decibel_value);
        }
        return shown;
    }

    @Test
    public void loudnessInDecibelsWithItsDescription() throws Exception {
        sound(1000);
        ActivityController<DecibelMeterActivity> controller = Robolectric.buildActivity(DecibelMeterActivity.class).setup();
        DecibelMeterActivity activity = controller.get();
        // 20 * log10(1000) = 60 dB
        assertEquals("60dB", waitForText(activity));
        assertEquals("环境聒噪\n耳朵难受", SensorToolsTest.text(activity, R.id.tv_status));
        // Destroying the screen ends recording before the source is cleared.
        controller.pause().stop().destroy();
    }
}
