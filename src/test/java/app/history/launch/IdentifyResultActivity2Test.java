package app.history.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flashlight.KeyValueStore;
import app.identify.dialog2.IdentifyImageDescDialog;
import app.model.recognition.CarResult;
import app.model.recognition.ObjectResult;
import app.modules.identify.R;

/** The identify result page: the best match, the similar ones and the description dialog. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyResultActivity2Test {

    /**
     * Three results: the first is the best match and the other two form the similar list. Only the
     * first has a baike_url, and the third has no baike_info at all.
     */
    private static final String PLANT_ANSWER = "{\"log_id\":1,\"result_num\":3,\"result\":["
            + "{\"name\":\"玫瑰\",\"score\":0.91,\"baike_info\":{\"baike_url\":\"https://baike.example/rose\",\"description\":\"蔷薇科灌木\"}},"
            + "{\"name\":\"月季\",\"score\":0.42,\"baike_info\":{\"description\":\"蔷薇科月季\"}},"
            + "{\"name\":\"牡丹\",\"score\":0.12}]}";

    /**
     * Opens the page for one identify type. setup() takes it through create, start and resume, and
     * idling the main looper runs any posted work before the test asserts.
     */
    private IdentifyResultActivity2 open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyResultActivity2.class);
        intent.putExtra("IDENTIFY_TYPE", type);
        IdentifyResultActivity2 activity = Robolectric.buildActivity(IdentifyResultActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void plantResultShowsBestMatchAndSimilarOnesAndReidentifies() {
        // Stored before the page opens, because the name is asserted as soon as setup returns.
        KeyValueStore.getInstance().put("IDENTIFY_IMG_DATA", new Gson().fromJson(PLANT_ANSWER, ObjectResult.class));
        IdentifyResultActivity2 activity = open(4);

        assertEquals("玫瑰", ((TextView) activity.findViewById(R.id.tv_result_name)).getText().toString());
        RecyclerView similar = activity.findViewById(R.id.rv_similar);
        // Three results minus the best match leaves two.
        assertEquals(2, similar.getAdapter().getItemCount());

        // A RecyclerView has no child views until it is laid out, so getChildAt(0) needs this
        // first.
        layOut(similar);
        View firstSimilar = similar.getChildAt(0);
        firstSimilar.performClick();
        // The dialog arrives through a fragment transaction, which runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("identifyDesc");
        assertTrue(dialog instanceof IdentifyImageDescDialog);

        // Re-identify starts the image page with the same type and finishes this page.
        activity.findViewById(R.id.tv_re_identify).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentifyImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("IDENTIFY_TYPE", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void carResultIsReadFromTheCarStore() {
        // Type 6 reads its result from the car key, not the image key used by the other types.
        KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", new Gson().fromJson(
                "{\"color_result\":\"红色\",\"result\":[{\"name\":\"红色轿车\",\"score\":0.8,\"year\":\"2018\"}]}", CarResult.class));
        IdentifyResultActivity2 activity = open(6);
        assertEquals("红色轿车", ((TextView) activity.findViewById(R.id.tv_result_name)).getText().toString());
        // INVISIBLE, not GONE: the similar-picture label keeps its space for a car.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_similarity_pic).getVisibility());
    }

    @Test
    public void withoutATypeThePageCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyResultActivity2.class);
        // create() alone is enough, because the page finishes in onCreate when the extra is
        // missing.
        IdentifyResultActivity2 activity = Robolectric.buildActivity(IdentifyResultActivity2.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
