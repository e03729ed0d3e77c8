package adsdk.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.util.function.BooleanSupplier;

import adcore.AdLoader;
import ads.EasterEggManager;
import ads.InitListener;
import ads.mediation.SdkBootstrap;
import backend.BackendServer;
import sdk.ads.core.network.bean.AdSlot3;

/**
 * The ad SDK's start-up (SdkBootstrap -> AdManager2.initialize): Sensors analytics starts and
 * identifies the device, the device report goes to the server, its answer becomes the ad config, and
 * the start listener hears success. The config the
 * server holds here carries no signature for its switches, so the factory serves no ad.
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithTheServersConfigAndServesNoAdFromAnUnsignedOne() throws Exception {
        BackendServer.start();
        JSONObject platform = new JSONObject().put("channel", "").put("id", "5001").put("reward", "csj-reward-7");
        setServerConfig(new JSONObject().put("switchTo", 1).put("turn", 3).put("platform", new JSONArray().put(platform))
                .put("position", new JSONArray()));
        List<String> started = new ArrayList<>();
        SdkBootstrap.initSdkWithConfig(RuntimeEnvironment.getApplication(),
                new EasterEggManager.Builder().setChannel("test").setAppKey("key").build(), new InitListener() {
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

        assertEquals(List.of("ok"), started);
        assertNotNull(AdManager2.getInstance().getConfigModel());
        assertEquals(3, AdManager2.getInstance().getConfigModel().getTurn());
        assertEquals(1, AdManager2.getInstance().getConfigModel().getPlatform().size());
        // Sensors analytics was started on the way and identified the device by (app key +) channel;
        // the app key is the one of the first start-up in this sandbox, so only the channel is checked.
        String distinctId = com.sensorsdata.analytics.android.sdk.SensorsDataAPI.sharedInstance().getDistinctId();
        assertNotNull(distinctId);
        assertTrue(distinctId.endsWith(AdManager2.getInstance().getChannel()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(AdLoader.getInstance().loadRewardVideoNow(new AdSlot3.Builder().adCode("any").build(), activity));
    }

    /**
     * The check-in screens' reward video (showAd): with no ad from the loader the screen hears "no
     * reward" once, on its callback and not again on its end listener; for a user without ads it
     * goes on without a video and hears nothing.
     */
    @Test
    public void theCheckInVideoAnswersNoRewardWithoutAnAdAndIsSkippedForAUserWithoutAds() {
        BackendServer.start();
        AdManager2 manager = AdManager2.getInstance();
        EasterEggManager before = manager.params;
        manager.setParams(new EasterEggManager.Builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        callback.AdCallback.ResponseCallback cb = (success, code) -> heard.add("response:" + success);
        callback.AdCallback.ResponseCallback end = (success, code) -> heard.add("end:" + success);
        List<String> skipped = new ArrayList<>();

        try {
            manager.showAd(activity, 4, "scene", "reward_pos", "full_pos", () -> skipped.add("no video"), cb, end);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("response:false"), heard);
            assertTrue(skipped.isEmpty());

            heard.clear();
            manager.setParams(new EasterEggManager.Builder().setTrackingAllowed(false).build());
            assertTrue(manager.isReady());
            manager.showAd(activity, 4, "scene", "reward_pos", "full_pos", () -> skipped.add("no video"), cb, end);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("no video"), skipped);
            assertTrue(heard.isEmpty());
        } finally {
            manager.setParams(before);
        }
    }
}
