package app.count.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ai.HistoryManager;
import app.flashlight.KeyValueStore;
import com.app.identify.ui.identify.history.count.CountHistoryDetailActivity;
import app.entity.AreaBean;
import app.history.DeleteMessageEvent;
import app.module.identify.R;

/** Count history by day, a count opening its detail page, and a deleted count leaving the list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryCountActivityTest {

    @Before
    public void openDatabase() {
        // Reopens the database so the test starts from a new session.
        HistoryManager.getInstance().setSession(null);
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void countsAreListedByDayAndADeletedCountLeavesTheList() throws Exception {
        AreaBean older = new AreaBean(null, "/a.jpg", 1201, "2026-12-13", 0, 0);
        AreaBean newer = new AreaBean(null, "/b.jpg", 1203, "2026-12-14", 0, 0);
        HistoryManager.getInstance().getCountObjectDaoSafe().insert(older);
        HistoryManager.getInstance().getCountObjectDaoSafe().insert(newer);

        HistoryCountActivity history = Robolectric.buildActivity(HistoryCountActivity.class).setup().get();
        RecyclerView days = history.findViewById(R.id.rv_content);
        // The list loads off the main thread; two counts on different days give two day rows.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        // With counts present the empty text stays hidden.
        assertEquals(View.GONE, history.findViewById(R.id.tv_no_history_record).getVisibility());

        layOut(history.getWindow().getDecorView());
        // Each day row holds its own nested list, which must be laid out separately before its
        // rows exist.
        RecyclerView newestDay = days.getChildAt(0).findViewById(R.id.rv_item);
        layOut(newestDay);
        // Newest day first, so this is the count of the 14th.
        newestDay.getChildAt(0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(CountHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The chosen count reaches the detail page through KeyValueStore.
        assertEquals(newer.getId(), ((AreaBean) KeyValueStore.getInstance().get("COUNT_OBJECT_HISTORY_DETAIL_DATA")).getId());

        DeleteMessageEvent deleted = new DeleteMessageEvent();
        deleted.setCode(newer.getCode());
        deleted.setId(newer.getId());
        deleted.setType(2);
        // The list drops the count with this code and id, and its day goes with it once empty.
        EventBus.getDefault().post(deleted);
        // The event is handled on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, days.getAdapter().getItemCount());
    }

    @Test
    public void withoutCountsTheEmptyTextShows() throws Exception {
        HistoryCountActivity history = Robolectric.buildActivity(HistoryCountActivity.class).setup().get();
        // With no counts the empty text shows once loading ends.
        waitFor(() -> history.findViewById(R.id.tv_no_history_record).getVisibility() == View.VISIBLE);
    }
}
