package app.history.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Waits.waitFor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ai.HistoryManager;
import app.entity.DetailBean;
import app.entity.SceneBean;
import app.flashlight.KeyValueStore;
import app.history.DeleteMessageEvent;
import app.module.identify.R;

/** A scan record's detail page: one page per result, and deleting the record. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActivityTest {

    private final List<DeleteMessageEvent> heard = new ArrayList<>();

    @Subscribe
    public void onDeleted(DeleteMessageEvent event) {
        heard.add(event);
    }

    @Before
    public void openDatabase() {
        // The session is set to null before initDatabase, so each test starts from the session
        // initDatabase creates.
        HistoryManager.getInstance().setSession(null);
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void deletingTheRecordMarksItDeletedAndTellsTheLists() throws Exception {
        SceneBean record = new SceneBean(null, "2026-12-14", 4, null, 0, "rose");
        // The insert fills in the record's id, which both detail rows below point to.
        HistoryManager.getInstance().getHistoryDaoSafe().insert(record);
        // Two detail rows for one record mean two pages on the detail screen.
        HistoryManager.getInstance().getTypeRecordDao().insertOrReplace(
                new DetailBean(null, null, null, "蔷薇科", 0.9, "玫瑰", null, null, record.getId()));
        HistoryManager.getInstance().getTypeRecordDao().insertOrReplace(
                new DetailBean(null, null, null, "蔷薇科", 0.4, "月季", null, null, record.getId()));
        // The page reads its record from the store under this key. The record is stored as read
        // back from the history.
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", HistoryManager.getInstance().getRecentHistory().get(0));
        // Registration happens before the page is built so that no delete event is missed. The
        // finally block unregisters, so the bus does not keep this test alive.
        EventBus.getDefault().register(this);
        try {
            HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
            androidx.viewpager2.widget.ViewPager2 pages = detail.findViewById(R.id.vp2);
            assertEquals(2, pages.getAdapter().getItemCount());

            detail.findViewById(R.id.tv_delete).performClick();
            // Deleting ends the page, and only after that are the event and the database checked.
            waitFor(detail::isFinishing);
            assertEquals(1, heard.size());
            // The group id carried by the event is the record's date field as inserted.
            assertEquals("2026-12-14", heard.get(0).getGroupId());
            assertEquals(record.getId(), heard.get(0).getRecordId());
            // With its only record gone, no history group remains.
            assertTrue(HistoryManager.getInstance().getHistoryGroups().isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void withoutARecordThePageCloses() {
        // With no record under the key, the page finishes itself during setup.
        KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA", null);
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
    }
}
