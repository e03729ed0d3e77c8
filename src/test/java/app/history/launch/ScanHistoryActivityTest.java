package app.history.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ai.HistoryManager;
import app.entity.SceneBean;
import app.module.identify.R;

/** Scan history by day, a record's detail page and deleting the record from there. */
@RunWith(RobolectricTestRunner.class)
public class ScanHistoryActivityTest {

    @Before
    public void openDatabase() {
        // Drops the session an earlier test left in the singleton, then opens the database for
        // this test's application.
        HistoryManager.getInstance().setSession(null);
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void historyByDayOpensADetailWhoseDeleteRemovesTheRecord() throws Exception {
        // Two records on different days give two day groups. The newer day is listed first.
        SceneBean older = new SceneBean(null, "2026-12-13", 4, null, 0, "rose");
        SceneBean newer = new SceneBean(null, "2026-12-14", 5, null, 0, "cat");
        HistoryManager.getInstance().getHistoryDaoSafe().insert(older);
        HistoryManager.getInstance().getHistoryDaoSafe().insert(newer);

        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        RecyclerView days = history.findViewById(R.id.rv_content);
        // History loads in the background, so the count is polled.
        waitFor(() -> days.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.tv_no_scan_record).getVisibility());

        // Laying out the window gives the outer list its rows, and then each inner list can be
        // laid out in turn.
        layOut(history.getWindow().getDecorView());
        RecyclerView newestDay = days.getChildAt(0).findViewById(R.id.rv_item);
        layOut(newestDay);
        newestDay.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, detailIntent).setup().get();
        detail.findViewById(R.id.tv_delete).performClick();
        waitFor(detail::isFinishing);
        // The still-open history page drops to one day without being rebuilt.
        waitFor(() -> days.getAdapter().getItemCount() == 1);
        assertEquals(1, HistoryManager.getInstance().getHistoryGroups().size());
        // Only the older day remains, which shows that the clicked record was the newer one.
        assertEquals("2026-12-13", HistoryManager.getInstance().getHistoryGroups().get(0).getTitle());
    }

    @Test
    public void anEmptyHistoryShowsTheEmptyText() throws Exception {
        ScanHistoryActivity history = Robolectric.buildActivity(ScanHistoryActivity.class).setup().get();
        waitFor(() -> history.findViewById(R.id.tv_no_scan_record).getVisibility() == View.VISIBLE);
    }
}
