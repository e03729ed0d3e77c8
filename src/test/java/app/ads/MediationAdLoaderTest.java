package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcore.AdLoader;
import adcore.MediationLoader;
import sdk.ads.core.network.bean.AdCacheInfo;

/** The mixed video (a reward video and a full-screen video, the better priced one shown). */
@RunWith(RobolectricTestRunner.class)
public class MediationAdLoaderTest {

    @Test
    public void aSecondLoadOfTheSameMixAnswersOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediationLoader mix = AdLoader.getInstance().createMixAd(activity, "mix_reward", "mix_full");
        List<String> heard = new ArrayList<>();
        MediationLoader.LoadListener listener = new MediationLoader.LoadListener() {
            @Override
            public void onAdShow(String codeId) {
                heard.add("show");
            }

            @Override
            public void onError(int code, String message) {
                heard.add("error");
            }

            @Override
            public void onAdClose(AdCacheInfo info) {
                heard.add("close");
            }
        };

        // No ad here for either code: each load ends in one error.
        mix.load(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), heard);
        mix.load(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error", "error"), heard);
    }
}
