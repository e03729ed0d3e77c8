package app.modules.identify.ui.identify.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flashlight.KeyValueStore;
import app.model.recognition.CarResult;
import app.model.recognition.PlantAndFruitResult;
import com.scan.forestscan.R;

/**
 * The plant and car result pages as IdentifyCameraActivity opens them: the recognition result kept
 * under the type's key, the type in the intent; the header image takes its place and each page
 * shows the result's name, similarity and, for a car, its colour.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentifyResultActivityTest {

    /**
     * The type number picks which stored result the page reads: 4 goes with IDENTIFY_PLANT_DATA
     * and 6 with IDENTIFY_CAR_DATA.
     */
    private static IdentifyResultActivity open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyResultActivity.class);
        intent.putExtra("IDENTIFY_TYPE", type);
        // With this flag the bottom button reads "Save".
        intent.putExtra("isShowSaveFunction", true);
        IdentifyResultActivity page = Robolectric.buildActivity(IdentifyResultActivity.class, intent).setup().visible().get();
        // The result is drawn in a fragment after setup returns, so wait until the name field
        // exists.
        waitFor(() -> shown(page, R.id.tv_name) != null);
        return page;
    }

    /**
     * Looks in every fragment's view because the fields are not in the activity's own layout;
     * returns null until some fragment has the id, and the wait in open polls on that.
     */
    private static String shown(IdentifyResultActivity page, int id) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // A fragment has no view before onCreateView.
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (view != null) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void plantAndCarResultsOpenWithTheirNames() throws Exception {
        // The result is stored before the page opens, because the page reads it as it starts.
        KeyValueStore.getInstance().put("IDENTIFY_PLANT_DATA", new Gson().fromJson(
                "{\"result\":[{\"name\":\"绿萝\",\"score\":0.8234}]}", PlantAndFruitResult.class));
        IdentifyResultActivity plant = open(4);
        assertEquals("绿萝", shown(plant, R.id.tv_name));
        // A score of 0.8234 shows as 0.8234 × 100 with two decimals, giving "82.34%".
        assertEquals("82.34%", shown(plant, R.id.tv_similarity_value));
        // The header image has a height only after visible() lays the page out.
        assertTrue(plant.findViewById(R.id.iv_content).getHeight() > 0);
        assertEquals("Save", ((TextView) plant.findViewById(R.id.tv_copy_save)).getText().toString());

        // The car result goes under its own key; the plant entry stays in place.
        KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", new Gson().fromJson(
                "{\"color_result\":\"蓝色\",\"result\":[{\"name\":\"蓝色跑车\",\"score\":0.5,\"year\":\"2020\"}]}", CarResult.class));
        IdentifyResultActivity car = open(6);
        assertEquals("蓝色跑车", shown(car, R.id.tv_name));
        assertEquals("蓝色", shown(car, R.id.tv_color_value));
        assertEquals("2020", shown(car, R.id.tv_year_value));
    }
}
