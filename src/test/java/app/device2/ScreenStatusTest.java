package app.device2;

import static org.junit.Assert.assertEquals;
import static testing.Waits.waitFor;

import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import adsdk.init.AdManager2;
import app.feed.ApiUrls;
import app.http.HttpRequest;
import backend.BackendServer;
import backend.BaseEndpoints;

/**
 * ScreenStatus.checkScreenStatus (the home asks it for its window): unless the ad config's switch
 * one is on and signed, capture stays allowed and the server is not asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStatusTest {

    @Test
    public void withoutTheSignedSwitchTheWindowStaysCapturableAndNothingIsAsked() {
        // Precondition: the switch is off in this environment. Otherwise the test would exercise
        // the other branch.
        assertEquals(false, AdManager2.getInstance().isFtEnabled());
        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        List<Boolean> answers = new ArrayList<>();

        // The callback is given each answer, and the list records how many there were.
        ScreenStatus.checkScreenStatus(window, answers::add);

        // Exactly one answer, allowing capture, and it is already there when the call returns,
        // with nothing to wait for.
        assertEquals(List.of(true), answers);
        // The secure flag stays off on the window that was handed in.
        assertEquals(0, window.flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The server's ad config, read or (with a body) replaced through its admin path. */
    private static String adConfig(String replacement) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.start().url() + "/ad-admin/config").openConnection();
        // With no body this is a plain GET that reads the config. With a body it is a POST of the
        // whole replacement.
        if (replacement != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(replacement.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Both branches return the server's response body. An error status makes getInputStream
        // throw, which fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The server's answer to the request checkScreenStatus sends, read as it reads it. */
    private static boolean captureAllowed() throws Exception {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // The same path and base that checkScreenStatus uses, sent through the app's own request
        // layer.
        HttpRequest.post().setUrl(ApiUrls.getData4ApiBase()).setPath("channel/screen-status")
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // An answer without "isScreen" counts as a refusal.
                        answer.set(result.optBoolean("isScreen", false));
                    }
                });
        // The answer arrives on the callback, so the test waits until it has been set.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** The server refuses capture to an install whose channel (as its ad config names it) it keeps secure. */
    @Test
    public void theServerRefusesCaptureOnlyToASecureChannel() throws Exception {
        // The current config is saved so that the finally block can put it back.
        String config = adConfig(null);
        try {
            // The channel the server reads for this install now comes from the edited config.
            adConfig(new JSONObject(config).put("channel", "review-1").toString());
            assertEquals(true, captureAllowed());
            // The server's set of secure channels is changed in place and takes effect on the next
            // request.
            BaseEndpoints.SECURE_CHANNELS.add("review-1");
            assertEquals(false, captureAllowed());
        } finally {
            // Both the set and the config are restored, even when an assertion fails, so later
            // tests see the server as it was.
            BaseEndpoints.SECURE_CHANNELS.clear();
            adConfig(config);
        }
    }
}
