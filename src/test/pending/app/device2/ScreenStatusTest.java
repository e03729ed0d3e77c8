package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.EasterEggManager;
import ads.InitListener;
import ads.mediation.SdkBootstrap;
import adsdk.init.AdManager2;
import app.util5.DeviceReporter;
import backend.BackendServer;
import backend.BaseEndpoints;

/**
 * ScreenStatus.checkScreenStatus (the home asks it for its window): with the server's signed
 * switch one on, the server's answer decides whether screens may be captured, and a refused or
 * failed answer secures the window; with the switch off nothing is asked and capture stays allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStatusTest {

    @After
    public void allowCaptureAgain() {
        BaseEndpoints.setScreenCaptureAllowed(true);
    }

    @Test
    public void withTheSwitchOnTheServerDecidesAndARefusalSecuresTheWindow() throws Exception {
        startAdSdkWithSwitchOne("1");
        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        List<Boolean> answers = new ArrayList<>();

        ScreenStatus.checkScreenStatus(window, answers::add);
        waitFor(() -> answers.size() == 1);
        assertEquals(List.of(true), answers);
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SECURE);

        BaseEndpoints.setScreenCaptureAllowed(false);
        ScreenStatus.checkScreenStatus(window, answers::add);
        waitFor(() -> answers.size() == 2);
        assertEquals(false, answers.get(1));
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // a window that is secured already is not asked about again
        ScreenStatus.checkScreenStatus(window, answers::add);
        waitFor(() -> false);
        assertEquals(2, answers.size());
    }

    @Test
    public void withTheSwitchOffCaptureStaysAllowedWithoutAsking() throws Exception {
        startAdSdkWithSwitchOne("0");
        BaseEndpoints.setScreenCaptureAllowed(false);
        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        List<Boolean> answers = new ArrayList<>();

        ScreenStatus.checkScreenStatus(window, answers::add);
        assertEquals(List.of(true), answers);
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The ad SDK starts with a config whose switch one the server has signed (as AdManager2 checks it). */
    private static void startAdSdkWithSwitchOne(String ft) throws Exception {
        BackendServer.start();
        int appId = 7;
        String channel = "test";
        String aft = "0";
        // no media id is configured, so AdManager2 signs over "null" as its media id
        String sign = DeviceReporter.hexDigest("null" + appId + channel + ft + aft);
        JSONObject config = new JSONObject().put("switchTo", 1).put("turn", 3).put("appId", appId)
                .put("channel", channel).put("ft", ft).put("aft", aft).put("ftSign", sign)
                .put("platform", new JSONArray()).put("position", new JSONArray());
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start().url() + "/ad-admin/config").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        List<String> started = new ArrayList<>();
        SdkBootstrap.initSdkWithConfig(RuntimeEnvironment.getApplication(),
                new EasterEggManager.Builder().setChannel(channel).setAppKey("key").build(), new InitListener() {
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
        assertEquals("1".equals(ft), AdManager2.getInstance().isFtEnabled());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
