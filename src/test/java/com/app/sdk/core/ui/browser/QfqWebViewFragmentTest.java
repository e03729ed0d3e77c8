package com.app.sdk.core.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail2;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullCoinDialogActivity;
import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity.PullGiftDialogActivity;
import adsdk.init.AdManager2;
import backend.BackendServer;
import sdk.ad.lib.core.bean.AdResponse;

/**
 * The in-app browser: opens the page it is given with the buttons its config asks for, reloads and
 * closes, and opens the page's reward dialogs with the detail each dialog reads.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqWebViewFragmentTest {

    static {
        // before the app starts: it reads the server setting once
        BackendServer.start();
    }

    private ActivityController<AppCompatActivity> screen;
    private AppCompatActivity host;
    private QfqWebViewFragment browser;
    private AdResponse signedIn;

    @Before
    public void open() {
        // the ad SDK's start-up (SdkManager.init does this at the app's start)
        ads.mediation.SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new ads.EasterEggManager.Builder().build());
        signedIn = AdManager2.getInstance().getCurrentAd();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = screen.get();
        browser = new QfqWebViewFragment();
        Bundle args = new Bundle();
        // the page config under the fragment's (hidden) argument key
        args.putString("", "{\"buttonInfo\":{\"hasRefresh\":true}}");
        browser.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signBackIn() {
        // the browser signs the SDK's member in; the next tests find the one signed in before
        AdManager2.getInstance().setCurrentAd(signedIn);
    }

    @Test
    public void opensThePageReloadsAndCloses() {
        View page = browser.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh_iv).getVisibility());

        String url = BackendServer.start().url() + "/h5/tasks";
        browser.openUrl(url, "{\"buttonInfo\":{\"hasRefresh\":false}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(browser.getWebView()).getLastLoadedUrl());

        page.findViewById(R.id.refresh_iv).performClick();
        assertEquals(1, shadowOf(browser.getWebView()).getReloadInvocations());

        page.findViewById(R.id.close_iv).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aBrowserGivenNoAddressOpensTheLastPageOpened() throws Exception {
        String url = BackendServer.start().url() + "/h5/tasks";
        browser.openUrl(url, "{}");
        QfqWebViewFragment next = new QfqWebViewFragment();
        next.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, next).commitNow();

        waitFor(() -> url.equals(shadowOf(next.getWebView()).getLastLoadedUrl()));
    }

    @Test
    public void aRecreatedBrowserKeepsItsPageConfig() throws Exception {
        // signed in, as the browser's own start signs in, the recreated browser stays open
        waitFor(() -> AdManager2.getInstance().getToken2() != null);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.get().isFinishing());
        View page = screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.refresh_iv).getVisibility());
    }

    @Test
    public void rewardDialogsGetTheDetailTheyRead() {
        browser.showRewardDialog(1, "{}");
        Intent coin = shadowOf(host).getNextStartedActivity();
        assertEquals(PullCoinDialogActivity.class.getName(), coin.getComponent().getClassName());
        assertTrue(coin.getSerializableExtra("") instanceof AdDetail2);

        browser.showRewardDialog(2, "{}");
        Intent gift = shadowOf(host).getNextStartedActivity();
        assertEquals(PullGiftDialogActivity.class.getName(), gift.getComponent().getClassName());
        assertTrue(gift.getSerializableExtra("") instanceof AdDetail);
    }
}
