package app.plant.identify.audit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ai.HistoryManager;
import app.constants.ActionEvent;
import app.entity.RecordBean;
import app.identify.scan.IdentifyActivity;
import app.module.identify.R;

/** The audit tab: past scans from the database, the plant/animal switch and the scan it starts. */
@RunWith(RobolectricTestRunner.class)
public class PlantIdentifyFragmentTest {

    /**
     * Runs before every test, so each test starts on a database HistoryManager has just set up.
     */
    @Before
    public void openDatabase() {
        // Clears any session an earlier test left, so initDatabase below sets up its own.
        HistoryManager.getInstance().setSession(null);
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsPastScansAndStartsTheChosenScan() throws Exception {
        // Granted up front so the identify tap below can go straight to the scan activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Inserted before the fragment is added, so its first load finds exactly one record.
        HistoryManager.getInstance().getTimeRecordDao().insert(new RecordBean(null, "rose", 1765700000000L, "garden", 0.9, 4));
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        PlantIdentifyFragment fragment = PlantIdentifyFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        RecyclerView history = view.findViewById(R.id.rv_history);
        // The history loads asynchronously; waitFor polls until the one record shows.
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        // With one record the empty-history image is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.iv_empty_history).getVisibility());

        HistoryManager.getInstance().getTimeRecordDao().insert(new RecordBean(null, "cat", 1765700100000L, "yard", 0.8, 5));
        // The record above went straight into the table; posting this action is what makes the
        // fragment reload.
        EventBus.getDefault().post(new ActionEvent("IDENTIFY_AUDIT_REFRESH_HISTORY", null));
        waitFor(() -> history.getAdapter().getItemCount() == 2);

        // The tab starts on animals; the switch turns it to plants.
        view.findViewById(R.id.tv_current_type_name).performClick();
        view.findViewById(R.id.tv_identify).performClick();
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(IdentifyActivity.class.getName(), scan.getComponent().getClassName());
        // After the switch the scan carries the plant type, 4; the default -1 marks a missing
        // extra.
        assertEquals(4, scan.getIntExtra("IDENTIFY_TYPE", -1));
        // Its destroy leaves the app-wide event bus.
        controller.destroy();
    }
}
