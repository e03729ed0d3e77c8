package app.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.jsbridge.WebJsBridge;
import app.jsbridge2.PhoneInfoBridge;
import web.WebUrlBuilder;

/** The web page screen: its JS bridges, and Back handed to the page when the page asks for it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePageTakesOverBackAndThenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("ext_webView_from_url", "https://h5.app.example/page/help");
        intent.putExtra("ext_webView_pageconfig", new WebUrlBuilder().setTitle("帮助").toString());
        // The browser base reads its url and its page config under hidden keys, which this build
        // reveals as the same "": "{}" is both a url to load and an empty page config there.
        intent.putExtra("", "{}");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        WebView webView = activity.getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.getJavascriptInterface("QFQ_SYSTEM") instanceof PhoneInfoBridge);
        WebJsBridge bridge = (WebJsBridge) shadow.getJavascriptInterface("DRQFQ");
        assertNotNull(bridge);

        // The page registers for Back: a press goes to the page's onBack() and the screen stays.
        bridge.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onBack()", shadow.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // The page is done with Back: the screen closes.
        bridge.onBackPressedFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
