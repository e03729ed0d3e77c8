package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class PageNavigatorTest {

    @Test
    public void feedbackOpensTheHelpPageOfTheApiHost() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        // The page is not opened here. It comes back as the next activity that Robolectric records
        // as started from this activity.
        PageNavigator.openFeedback(from);

        Intent page = shadowOf(from).getNextStartedActivity();
        Bundle extras = page.getExtras();
        boolean hasUrl = false;
        // Every extra is checked, so the test does not depend on the key the URL is stored under.
        // The expected URL is the API host with the path appended as it is.
        for (String key : extras.keySet()) {
            hasUrl |= (ApiUrls.getApiHost() + "page/help/feedbacklist").equals(String.valueOf(extras.get(key)));
        }
        assertTrue(hasUrl);
        // The help page opens in the ad SDK's browser activity. The class is compared by name
        // only.
        assertEquals("com.mobile.ad.sdk.ui.BrowserActivity", page.getComponent().getClassName());
    }
}
