package app.reward2;

import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.sdk.core.base.data.response.VersionResponse;

/** The SDK's config fetch (SdkRegistry's fetcher) and the answer it reads (VersionResponse). */
@RunWith(RobolectricTestRunner.class)
public class ModelRequesterTest {

    /** An error reply whose ext is null is read without its ext, rather than failing. */
    @Test
    public void anErrorReplyWithANullExtIsRead() throws Exception {
        VersionResponse body = new VersionResponse();
        body.jsonObjToJavaBean(new JSONObject("{\"status\":500,\"msg\":\"error\",\"ext\":null}"));
        assertNull(body.getExt());
        assertNull(body.getModel());
    }
}
