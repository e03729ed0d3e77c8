package adsdk.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import adcore.AdLoader;
import ads.InitListener;
import ads.mediation.SdkBootstrap;
import app.home2.AppContextHolder;
import backend.BackendServer;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * The ad SDK's start-up (SdkBootstrap -> AdManager2.initialize) with the params the app builds
 * (its Application's SdkConfig): the device report goes to the server, its answer becomes the ad
 * config, and the start listener hears success. The config the server holds here carries no
 * signature for its switches, so the factory serves no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {

    private static void setServerConfig(JSONObject config) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start().url() + "/ad-admin/config").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Hands the server the ad config and starts the ad SDK as the app does; returns what its listener heard. */
    public static List<String> startWithServerConfig(JSONObject config) throws Exception {
        setServerConfig(config);
        Application app = RuntimeEnvironment.getApplication();
        List<String> started = new ArrayList<>();
        SdkBootstrap.initSdkWithConfig(app, ((AppContextHolder) app).getConfig().getConfig(app), new InitListener() {
            @Override
            public void onSuccess() {
                started.add("ok");
            }

            @Override
            public void onFailed(int code, String message) {
                started.add("failed");
            }
        });
        waitFor(() -> !started.isEmpty());
        return started;
    }

    @Test
    public void startsWithTheServersConfigAndServesNoAdFromAnUnsignedOne() throws Exception {
        JSONObject platform = new JSONObject().put("channel", "").put("id", "5001").put("reward", "csj-reward-7");
        List<String> started = startWithServerConfig(new JSONObject().put("switchTo", 1).put("turn", 3)
                .put("platform", new JSONArray().put(platform)).put("position", new JSONArray()));

        assertEquals(List.of("ok"), started);
        assertNotNull(AdManager2.getInstance().getConfigModel());
        assertEquals(3, AdManager2.getInstance().getConfigModel().getTurn());
        assertEquals(1, AdManager2.getInstance().getConfigModel().getPlatform().size());
        // with a config the screens ask for their videos (AdManager2.isReady), but none is signed
        assertFalse(AdManager2.getInstance().isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(AdLoader.getInstance().loadRewardVideoNow(new AdSlot3.Builder().adCode("any").build(), activity));
    }

    /** A listener added once the SDK has started (as the floating button's) hears the start too. */
    @Test
    public void aListenerAddedAfterTheStartHearsIt() throws Exception {
        JSONObject platform = new JSONObject().put("channel", "").put("id", "5001");
        startWithServerConfig(new JSONObject().put("platform", new JSONArray().put(platform)).put("position", new JSONArray()));
        List<String> later = new ArrayList<>();
        SdkBootstrap.addCallback(new InitListener() {
            @Override
            public void onSuccess() {
                later.add("ok");
            }

            @Override
            public void onFailed(int code, String message) {
                later.add("failed");
            }
        });
        waitFor(() -> !later.isEmpty());
        assertEquals(List.of("ok"), later);
    }

    /**
     * The check-in screens' reward video (showAd): with no ad from the loader the screen hears "no
     * reward" once, on its callback and not again on its end listener; a screen without a video (ad
     * type -1) goes on without one and hears nothing.
     */
    @Test
    public void theCheckInVideoAnswersNoRewardWithoutAnAdAndIsSkippedWithoutAVideo() throws Exception {
        startWithServerConfig(new JSONObject().put("switchTo", 0).put("platform", new JSONArray()).put("position", new JSONArray()));
        AdManager2 manager = AdManager2.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        callback.AdCallback.ResponseCallback cb = (success, code) -> heard.add("response:" + success);
        callback.AdCallback.ResponseCallback end = (success, code) -> heard.add("end:" + success);
        List<String> skipped = new ArrayList<>();

        manager.showAd(activity, 4, "scene", "reward_pos", "full_pos", () -> skipped.add("no video"), cb, end);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("response:false"), heard);
        assertTrue(skipped.isEmpty());

        heard.clear();
        manager.showAd(activity, -1, "scene", "reward_pos", "full_pos", () -> skipped.add("no video"), cb, end);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("no video"), skipped);
        assertTrue(heard.isEmpty());
    }
}
