package app.identify.scan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.recognition.KeywordData;

/** The general-recognition result screen, started with the best match as the scan screen sends it. */
@RunWith(RobolectricTestRunner.class)
public class AuditScanResultActivityTest {

    @Test
    public void showsTheBestMatchAndSaysWhenThereIsNoDescription() {
        // The match goes through the intent as a Serializable extra under "resultData".
        KeywordData best = new KeywordData();
        best.setKeyword("咖啡杯");
        // Shown as a plain fraction rounded to two decimals, 0.8765 to "0.88", not as a percentage
        // like the plant screen.
        best.setScore(0.8765);
        best.setRoot("商品-容器");
        // No description is set, so the description field must show the placeholder string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditScanResultActivity.class);
        intent.putExtra("resultData", best);
        AuditScanResultActivity activity = Robolectric.buildActivity(AuditScanResultActivity.class, intent).setup().get();
        assertEquals("咖啡杯", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0.88", ((TextView) activity.findViewById(R.id.tv_confidence_value)).getText().toString());
        assertEquals("商品-容器", ((TextView) activity.findViewById(R.id.tv_category_value)).getText().toString());
        assertEquals(activity.getString(R.string.pub_identify_no_description),
                ((TextView) activity.findViewById(R.id.tv_desc_value)).getText().toString());
    }
}
