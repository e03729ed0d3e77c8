package app.identify.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flashlight.KeyValueStore;
import app.model.recognition.ObjectResult;

/** The plant/animal result screen, fed the way the recognition screen hands its answer over. */
@RunWith(RobolectricTestRunner.class)
public class AuditResultActivityTest {

    /**
     * The result itself is not in the intent. The screen reads it from KeyValueStore, so it must
     * be stored before the activity is built.
     */
    private static Intent intent(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditResultActivity.class);
        intent.putExtra("originalFilePath", "/nowhere/pic.jpg");
        intent.putExtra("IDENTIFY_TYPE", type);
        return intent;
    }

    private static String text(AuditResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bestMatchWithItsSimilarityAndNothingFoundOtherwise() {
        // Two matches with the best one first. A score of 0.98765 is shown as a percentage rounded
        // to two decimals: 98.77%.
        ObjectResult answer = new Gson().fromJson("{\"result_num\":2,\"result\":["
                + "{\"name\":\"银杏\",\"score\":0.98765,\"baike_info\":{\"description\":\"落叶乔木\"}},"
                + "{\"name\":\"鹅掌楸\",\"score\":0.01}]}", ObjectResult.class);
        KeyValueStore.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", answer);
        AuditResultActivity activity = Robolectric.buildActivity(AuditResultActivity.class, intent(4)).setup().get();
        assertEquals("银杏", text(activity, R.id.tv_name));
        assertEquals("98.77%", text(activity, R.id.tv_similarity_value));
        assertEquals("落叶乔木", text(activity, R.id.tv_baike_content));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_no_result).getVisibility());

        // An empty result list on type 5 shows the "unknown" name and makes the no-result text
        // visible.
        KeyValueStore.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", new Gson().fromJson("{\"result\":[]}", ObjectResult.class));
        AuditResultActivity empty = Robolectric.buildActivity(AuditResultActivity.class, intent(5)).setup().get();
        assertEquals(empty.getString(R.string.pub_identify_unknown), text(empty, R.id.tv_name));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void onlyPlantAndAnimalResultsAreShown() {
        // Type 6 is neither plant (4) nor animal (5), so the screen finishes during setup.
        AuditResultActivity activity = Robolectric.buildActivity(AuditResultActivity.class, intent(6)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
