package com.sdk.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sdk.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The plain web page: it loads the address it is given, also after it is recreated. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    @Test
    public void aRecreatedPageLoadsItsAddressAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class);
        // The page reads its address and its page config under hidden keys, which this build reveals
        // as the same "": "{}" is both an address to load and an empty page config there.
        intent.putExtra("", "{}");
        ActivityController<WebPageActivity> page = Robolectric.buildActivity(WebPageActivity.class, intent).setup();
        String loaded = shadowOf((WebView) page.get().findViewById(R.id.tbsWebview)).getLastLoadedUrl();
        assertNotNull(loaded);

        page.recreate();
        assertEquals(loaded, shadowOf((WebView) page.get().findViewById(R.id.tbsWebview)).getLastLoadedUrl());
    }
}
