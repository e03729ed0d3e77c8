package app.reward2;

import static org.junit.Assert.assertNull;
import static testing.Waits.waitFor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.sdk.core.base.data.response.VersionResponse;

/** The SDK's config fetch (SdkRegistry's fetcher) and the answer it reads (VersionResponse). */
@RunWith(RobolectricTestRunner.class)
public class ModelRequesterTest {

    /** A fetch that fails (no server listens where the hosts point) still answers: with no model. */
    @Test
    public void aFailedFetchAnswersWithNoModel() throws Exception {
        String server = System.getProperty("forestscan.server", "");
        System.setProperty("forestscan.server", "http://127.0.0.1:1");
        List<JSONObject> answered = new ArrayList<>();
        try {
            SdkRegistry.getFetcher().onAction(answered::add);
            waitFor(() -> !answered.isEmpty());
        } finally {
            System.setProperty("forestscan.server", server);
        }
        assertNull(answered.get(0));
    }

    /** An error reply whose ext is null is read without its ext, rather than failing. */
    @Test
    public void anErrorReplyWithANullExtIsRead() throws Exception {
        VersionResponse body = new VersionResponse();
        body.jsonObjToJavaBean(new JSONObject("{\"status\":500,\"msg\":\"error\",\"ext\":null}"));
        assertNull(body.getExt());
        assertNull(body.getModel());
    }
}
