package adsdk.core.common.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.client.lib.core.config.WebPageParams;

/** The ad SDK's browser page, opened through its own start call with a page's url and title. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void opensThePageOfItsUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startActivity(host, new WebPageParams("http://127.0.0.1/page.html", "Page"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/page.html", shadowOf(WebViewActivity.getWebViewFrom(page)).getLastLoadedUrl());
    }
}
