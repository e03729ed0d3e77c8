package app.util5;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceReporterTest {

    @Test
    public void shortPayloadHandsBackTheBuiltJson() throws Exception {
        String payload = DeviceReporter.buildShortPayload("{\"uid\":\"42\"}");
        assertEquals("42", new JSONObject(payload).getString("uid"));
    }
}
