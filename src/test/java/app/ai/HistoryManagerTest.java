package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.entity.AreaBean;
import app.entity.DetailBean;
import app.entity.RareBean;
import app.entity.SceneBean;
import app.history.HistoryGroup;
import app.history.HistoryItem;

/** The history database (history-db.db) as the identify screens and other parts use it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    private HistoryManager manager;

    @Before
    public void openDatabase() {
        manager = HistoryManager.getInstance();
        // Dropping the session first lets initDatabase open it anew, and lets the check below
        // prove that reads with no session give null.
        manager.setSession(null);
        assertNull("reads before the database is opened give null", manager.getRecentHistory());
        manager.initDatabase(RuntimeEnvironment.getApplication());
        assertNotNull(manager.getSession());
    }

    /**
     * Inserts a scan record named by its date; a null id lets the insert assign one, which the
     * tests read back from the bean. deleted is 0 for a live record and 1 for a hidden one.
     */
    private SceneBean scene(String date, int deleted) {
        SceneBean bean = new SceneBean(null, date, 4, "/data/pic.jpg", deleted, "summary");
        manager.getHistoryDaoSafe().insert(bean);
        return bean;
    }

    @Test
    public void scanHistoryIsGroupedByDayNewestFirstWithoutDeletedRecords() {
        SceneBean first = scene("2026-12-12", 0);
        // The only record of the 13th is deleted, so that day must leave no group at all: two
        // groups, not three.
        scene("2026-12-13", 1);
        SceneBean second = scene("2026-12-14", 0);
        SceneBean third = scene("2026-12-14", 0);

        List<HistoryGroup> groups = manager.getHistoryGroups();

        assertEquals(2, groups.size());
        assertEquals("2026-12-14", groups.get(0).getTitle());
        // Within one day the later insert comes first.
        assertEquals(third.getId(), groups.get(0).getItems().get(0).getId());
        assertEquals(second.getId(), groups.get(0).getItems().get(1).getId());
        assertEquals(first.getId(), groups.get(1).getSamples().get(0).getId());
    }

    @Test
    public void recentHistoryIsTheFourNewestLiveRecords() {
        for (int i = 0; i < 6; i++) {
            // Names run 2026-12-10 to 2026-12-15; the 15th is deleted, so the four newest live
            // records are the 14th down to the 11th.
            scene("2026-12-1" + i, i == 5 ? 1 : 0);
        }
        List<SceneBean> recent = manager.getRecentHistory();
        assertEquals(4, recent.size());
        assertEquals("2026-12-14", recent.get(0).getName());
        assertEquals("2026-12-11", recent.get(3).getName());
    }

    @Test
    public void softDeleteHidesARecordAndItsDetailsStayJoined() {
        SceneBean bean = scene("2026-12-14", 0);
        DetailBean detail = new DetailBean(null, "img", "url", "desc", 0.9, "玫瑰", null, null, bean.getId());
        manager.getTypeRecordDao().insertOrReplace(detail);
        // getDetails is filled by joining on the scan's id, given as the detail's last argument.
        SceneBean loaded = manager.getRecentHistory().get(0);
        assertEquals("玫瑰", loaded.getDetails().get(0).getRemark());

        // Level 1 hides the record like the deleted flag, so the only record leaves grouped
        // history.
        loaded.setLevel(1);
        manager.updateHistory(loaded);
        assertTrue(manager.getHistoryGroups().isEmpty());
    }

    @Test
    public void countHistoryIsGroupedByDay() {
        manager.getCountObjectDaoSafe().insert(new AreaBean(null, "/a.jpg", 1201, "2026-12-13", 0, 0));
        manager.getCountObjectDaoSafe().insert(new AreaBean(null, "/b.jpg", 1202, "2026-12-14", 0, 0));
        // This count on the 14th is deleted, so that day keeps a single cover.
        manager.getCountObjectDaoSafe().insert(new AreaBean(null, "/c.jpg", 1202, "2026-12-14", 1, 0));

        List<HistoryItem> groups = manager.getCountObjectGroups();
        assertEquals(2, groups.size());
        assertEquals("2026-12-14", groups.get(0).getDate());
        assertEquals(1, groups.get(0).getCovers().size());
        assertEquals("/b.jpg", groups.get(0).getAreas().get(0).getName());
    }

    @Test
    public void rareItemLimitsCountTodaysRareFinds() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 9; i++) {
            manager.getRareDataDaoSafe().insert(new RareBean(null, true, now));
        }
        // Three days old, so it does not count toward today: nine finds today are not enough, the
        // tenth is.
        manager.getRareDataDaoSafe().insert(new RareBean(null, true, now - 3L * 24 * 3600 * 1000));
        assertFalse(manager.isTodayCountEnough());
        manager.getRareDataDaoSafe().insert(new RareBean(null, true, now));
        assertTrue(manager.isTodayCountEnough());

        assertFalse(manager.hasTwoContinuousRareData());
        // Ten true records did not satisfy the check; the two newest records, both false, do.
        manager.getRareDataDaoSafe().insert(new RareBean(null, false, now + 1));
        manager.getRareDataDaoSafe().insert(new RareBean(null, false, now + 2));
        assertTrue(manager.hasTwoContinuousRareData());
    }
}
