package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.AdServices;

/** An ad's web page opened in the SDK's browser (AdServices' browser opener). */
@RunWith(RobolectricTestRunner.class)
public class BrowserOpenerTest {

    @Test
    public void aPageAskedNotToOpenByItselfIsToldSo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdServices.getNetwork().openBrowserWithFlag(activity, "http://127.0.0.1/ad.html", false);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        List<Object> flags = new ArrayList<>();
        for (String key : started.getExtras().keySet()) {
            if (started.getExtras().get(key) instanceof Boolean) {
                flags.add(started.getExtras().get(key));
            }
        }
        assertEquals(List.of(false), flags);
    }
}
