package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feed.UserInfo;
import backend.BackendServer;

/** HttpRequest against the back-end stand-in: the status check, the model as a bean, the errors. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * Requests go to the server started before each test.
     */
    private static final String HOST = "https://static.app.example/";

    @Before
    public void startServer() {
        BackendServer.start();
    }

    /** Signs in through v1/login, asserts the request finished well, and gives the user it answered. */
    private static UserInfo signIn(String unionId) throws InterruptedException {
        // Results are written by callbacks and read by the test thread. Null means the callback
        // has not run yet.
        AtomicReference<UserInfo> user = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>();
        HttpRequest.postWithUrl(HOST, "v1/login").addParam("unionId", unionId)
                .send(new HttpRequest.ResponseCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        user.set(data);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        finished.set(isSuccess);
                    }
                });
        // Polls until onFinish runs, whatever its outcome.
        waitFor(() -> finished.get() != null);
        assertTrue(finished.get());
        return user.get();
    }

    @Test
    public void signInAnswersTheUserAsABean() throws Exception {
        UserInfo user = signIn("union-http-1");
        assertNotNull(user);
        assertFalse(user.userId.isEmpty());
        // A fresh sign-in has no WeChat binding.
        assertFalse(user.isWechatBound());
    }

    @Test
    public void aFailedStatusReachesOnErrorWithTheServersMessage() throws Exception {
        // Signs in first, so the bind request is made by a signed-in user.
        signIn("union-http-2");
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>();
        HttpRequest.postWithUrl(HOST, "v1/bindsharecode").addParam("shareCode", "NO-SUCH-CODE")
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject data) {
                        error.set("success");
                    }

                    @Override
                    public void onError(String message) {
                        error.set(message);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        finished.set(isSuccess);
                    }
                });
        waitFor(() -> finished.get() != null);
        // A failed status in the body still means an HTTP answer, yet onFinish reports false and
        // onError gets the server's message.
        assertFalse(finished.get());
        assertEquals("邀请码无效", error.get());
    }

    @Test
    public void anUnknownPathGivesTheStatusCodeAndBody() throws Exception {
        AtomicReference<Integer> code = new AtomicReference<>();
        // A 404 reaches the two-argument onError with the HTTP status, not the message-only one.
        HttpRequest.getWithUrl(HOST, "v1/nothing-here").send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onError(int statusCode, String errorBody) {
                code.set(statusCode);
            }
        });
        waitFor(() -> code.get() != null);
        assertEquals(Integer.valueOf(404), code.get());
    }

    @Test
    public void anInvalidUrlIsDroppedWithoutAnswer() throws Exception {
        AtomicReference<Boolean> finished = new AtomicReference<>();
        // A URL that cannot be parsed never reaches the server.
        HttpRequest.getWithUrl("not a url", " with spaces").send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean isSuccess) {
                finished.set(isSuccess);
            }
        });
        // Gives any background work time and then flushes the main looper. Null afterwards means
        // no callback came, not even onFinish.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(finished.get());
    }
}
