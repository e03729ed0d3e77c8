package app.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import adsdk.init.AdManager2;
import ads.mediation.AdServices;
import app.service.AccountService;
import backend.BackendServer;
import sdk.ad.lib.core.bean.AdResponse;
import sdk.ads.core.network.bean.MemberInfo;

import app.jsbridge.WebJsBridge;
import app.jsbridge2.PhoneInfoBridge;
import app.mireria.MireRiaManager;
import app.web.page2.BaseWebActivity;
import web.bridge.InnerWebBridge;
import web.WebUrlBuilder;

/** The web page screen: its JS bridges, and Back handed to the page when the page asks for it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** The page screen on a help page (as thePageTakesOverBackAndThenCloses opens it). */
    private static WebViewActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("ext_webView_from_url", "https://h5.app.example/page/help");
        intent.putExtra("", "{}");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void thePageHearsTheAnswerOfItsVideos() {
        WebViewActivity activity = openPage();
        ShadowWebView shadow = shadowOf(activity.getWebView());
        WebJsBridge bridge = (WebJsBridge) shadow.getJavascriptInterface("DRQFQ");

        // No reward video here: the page hears that none was watched.
        bridge.showRewardVideo("page-video", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:openVideoAd(0, \"\")", shadow.getLastLoadedUrl());

        activity.getWebView().loadUrl("https://h5.app.example/page/help");
        bridge.openMixVideoAd("看视频", "领奖励");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:openVideoAd(0, \"\")", shadow.getLastLoadedUrl());
    }

    @Test
    public void anInnerPageKeepsItsTitleColourOffItsToolbar() {
        WebViewActivity activity = openPage();
        // The page's own bridge (under the hidden name, "" here) opens the inner page.
        InnerWebBridge inner = (InnerWebBridge) shadowOf(activity.getWebView()).getJavascriptInterface("");
        inner.openInnerWeb("{\"url\":\"https://h5.app.example/page/rules\",\"title\":\"规则\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), opened.getComponent().getClassName());

        // The browser base reads its page config under the hidden key, "" here.
        opened.putExtra("", opened.getStringExtra("ext_webView_pageconfig"));
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, opened).setup().get();
        assertEquals("规则", ((TextView) page.findViewById(sdk.client.lib.R.id.title_tv)).getText().toString());
        ColorDrawable toolbar = (ColorDrawable) page.findViewById(sdk.client.lib.R.id.toolbar_rl).getBackground();
        assertEquals(page.getResources().getColor(sdk.client.lib.R.color.qfq_colorSdkBg), toolbar.getColor());
    }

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

    /** Recreated (turned) while the SDK's member is signed in, the page reads its address back and stays. */
    @Test
    public void aRecreatedPageStaysOpen() throws Exception {
        AdResponse before = AdManager2.getInstance().getCurrentAd();
        BackendServer.start();
        AtomicBoolean signedIn = new AtomicBoolean();
        AdServices.getTracker().refresh(new AccountService.LoginCallback() {
            @Override
            public void onSuccess(MemberInfo memberInfo, String answer) {
                signedIn.set(true);
            }

            @Override
            public void onError(String message) {
            }
        });
        try {
            waitFor(signedIn::get);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
            intent.putExtra("ext_webView_from_url", "https://h5.app.example/page/help");
            intent.putExtra("", "{}");
            ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();

            controller.recreate();
            assertFalse(controller.get().isFinishing());
        } finally {
            AdManager2.getInstance().setCurrentAd(before);
        }
    }

    @Test
    public void theVolumeKeysStayTheSystemsWhileThePageTakesOverBack() {
        WebViewActivity activity = openPage();
        ShadowWebView shadow = shadowOf(activity.getWebView());
        ((WebJsBridge) shadow.getJavascriptInterface("DRQFQ")).registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        String before = shadow.getLastLoadedUrl();

        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, shadow.getLastLoadedUrl());
    }

    /** The page renames its battery callback: a battery change then reaches the page once. */
    @Test
    public void aBatteryChangeReachesThePageOnce() {
        // The battery state a phone always has (its sticky broadcast).
        sendBatteryLevel(42);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("", "{}");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertARenamedCallbackHearsABatteryChangeOnce(controller.get().getWebView());
        controller.pause().stop().destroy();
    }

    /** The page in its fragment renames its battery callback: a battery change then reaches it once. */
    @Test
    public void aBatteryChangeReachesTheFragmentsPageOnce() {
        sendBatteryLevel(42);
        WebViewFragment page = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("", "{}");
        page.setArguments(args);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertARenamedCallbackHearsABatteryChangeOnce(page.getWebView());
        host.pause().stop().destroy();
    }

    private static void sendBatteryLevel(int level) {
        MireRiaManager.getInstance().dispatchIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** The page registers its battery callback, then renames it: the next change reaches the new name once. */
    private static void assertARenamedCallbackHearsABatteryChangeOnce(WebView webView) {
        ShadowWebView shadow = shadowOf(webView);
        PhoneInfoBridge bridge = (PhoneInfoBridge) shadow.getJavascriptInterface("QFQ_SYSTEM");
        bridge.registerBatteryCallback("onBatteryA");
        bridge.registerBatteryCallback("onBatteryB");
        shadowOf(Looper.getMainLooper()).idle();

        sendBatteryLevel(41);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:onBatteryB("));
        // Nothing more comes after the one call.
        webView.loadUrl("about:blank");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadow.getLastLoadedUrl());
    }
}
