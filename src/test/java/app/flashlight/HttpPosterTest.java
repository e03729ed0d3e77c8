package app.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tools.identify.model.WeatherInfo;
import backend.BackendServer;

/**
 * HttpPoster reaches the server the setting names (here the local back-end stand-in) whatever host
 * the caller gives, and JsonUtil reads the answer into the app's beans.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpPosterTest {

    @Before
    public void server() {
        // The server is started before each test so that the posts below have somewhere to land.
        BackendServer.start();
    }

    @Test
    public void formPostReachesTheServerAndTheAnswerReadsIntoBeans() throws Exception {
        // The host given here is not contacted. The body is already URL-encoded and is sent as it
        // stands.
        String answer = HttpPoster.postUrlEncoded("https://weather.example.com/weather-forecast-contoller/index2",
                "token-1", "locationName=%E6%9D%AD%E5%B7%9E");
        JSONObject envelope = new JSONObject(answer);
        // A status of 0 marks an accepted request, and the bean data sits under "model".
        assertEquals(0, envelope.getInt("status"));
        // The model is turned back into a string because JsonUtil reads from JSON text.
        WeatherInfo info = JsonUtil.fromJson(envelope.getJSONObject("model").toString(), WeatherInfo.class);
        assertEquals("杭州", info.getResult().getCity());
        assertEquals("101210101", info.getLocationId());
        // The index is a map, and each entry carries its own key as well.
        assertEquals("dressing", info.getResult().getIndex().get("dressing").getKey());

        // A place the service does not know is refused
        String refused = HttpPoster.postUrlEncoded("https://weather.example.com/weather-forecast-contoller/index2",
                "token-1", "locationName=nowhere");
        // For an unknown place the answer still arrives, but with a non-zero status instead of an
        // exception.
        assertNotEquals(0, new JSONObject(refused).getInt("status"));
    }
}
