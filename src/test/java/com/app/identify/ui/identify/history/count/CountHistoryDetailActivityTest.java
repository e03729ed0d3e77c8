package com.app.identify.ui.identify.history.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.identify.R;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ai.HistoryManager;
import app.entity.AreaBean;
import app.flashlight.KeyValueStore;
import app.history.DeleteMessageEvent;

/** A count record's detail: shows the count and unit, and delete marks the record and tells the history list. */
@RunWith(RobolectricTestRunner.class)
public class CountHistoryDetailActivityTest {

    /**
     * Holds the events posted on the default EventBus while this test is registered.
     */
    private final List<DeleteMessageEvent> heard = new ArrayList<>();

    /**
     * With the default thread mode, the event is delivered on the posting thread.
     */
    @Subscribe
    public void onDelete(DeleteMessageEvent event) {
        heard.add(event);
    }

    @Test
    public void showsCountAndDeletes() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        AreaBean record = new AreaBean();
        record.setName("");
        record.setSort(1201);
        record.setCode("2026-12-14");
        long id = HistoryManager.getInstance().getCountObjectDaoSafe().insert(record);
        AreaBean stored = HistoryManager.getInstance().getCountObjectDaoSafe().load(id);
        // The intent carries no extras, so the page can get its record only from this store key.
        KeyValueStore.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", stored);
        // Registered before the page opens so the delete event is not missed. It is unregistered
        // in finally so this instance never stays on the shared bus.
        EventBus.getDefault().register(this);
        try {
            CountHistoryDetailActivity activity = Robolectric.buildActivity(CountHistoryDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CountHistoryDetailActivity.class)).setup().get();
            assertEquals("0", ((TextView) activity.findViewById(R.id.tv_total_count)).getText().toString());
            assertEquals(activity.getString(R.string.pub_identify_unit_root),
                    ((TextView) activity.findViewById(R.id.tv_unit)).getText().toString());

            activity.findViewById(R.id.ll_delete).performClick();
            // Real sleeps let background work progress while idleFor runs its main-thread answers.
            // The loop is capped at 100 rounds, about 2 s.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertTrue(activity.isFinishing());
            // Delete keeps the row, since load still finds it, and sets its level to 1.
            assertEquals(1, HistoryManager.getInstance().getCountObjectDaoSafe().load(id).getLevel());
            assertEquals(1, heard.size());
            assertEquals(2, heard.get(0).getType());
            assertEquals(Long.valueOf(id), heard.get(0).getRecordId());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
