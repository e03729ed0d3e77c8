package app.ai;

import static org.junit.Assert.assertEquals;
import static testing.Waits.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.base.exception.ApiError;
import app.model.search.HeaderInfo;
import app.model.search.ImageSearchResult;
import app.ocr.ResultParser;
import backend.BackendServer;
import callback.SearchCallback;

/** The signed cloud request (AdLoader.executeRequest) that the face transform sends. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    static {
        BackendServer.start();
    }

    @Test
    public void aRequestThatFailsReachesTheErrorCallback() throws Exception {
        List<String> answers = new ArrayList<>();
        // a host path the server does not serve: the post fails (HTTP 404)
        HeaderInfo header = new HeaderInfo("TC3-HMAC-SHA256", "ft.tencentcloudapi.com/missing",
                "application/json; charset=utf-8", "1700000000", "2020-03-04", "ChangeAgePic", "ap-beijing");
        AdLoader.getInstance().executeRequest(header, "{}", new ResultParser(), new SearchCallback<ImageSearchResult>() {
            @Override
            public void onSuccess(ImageSearchResult result) {
                answers.add("success");
            }

            @Override
            public void onError(ApiError error) {
                answers.add("error");
            }
        });
        waitFor(() -> !answers.isEmpty());
        assertEquals(List.of("error"), answers);
    }
}
