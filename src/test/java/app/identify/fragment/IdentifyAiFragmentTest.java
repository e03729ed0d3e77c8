package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ai.HistoryManager;
import app.entity.SceneBean;
import app.history.launch.ScanHistoryActivity;
import app.identify.R;
import app.startup.ForestScanApp;
import backend.BackendServer;

/**
 * The AI identify tab: the carousel of its position from the back end (a web link opens as a web
 * page), the latest records, their way to the history page, and the identify grid inside it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class IdentifyAiFragmentTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Before
    public void pointAtTheServer() {
        // Another sandbox's server may have been started since: the hosts point at this one again.
        BackendServer.start();
    }

    @Test
    public void showsBannersAndRecentRecordsAndOpensTheHistory() throws Exception {
        // Records of types 4 and 5, the two types named in the fragment's argument. Both appear in
        // the recent list.
        HistoryManager.getInstance().getHistoryDaoSafe().insert(new SceneBean(null, "2026-12-13", 4, null, 0, "rose"));
        HistoryManager.getInstance().getHistoryDaoSafe().insert(new SceneBean(null, "2026-12-14", 5, null, 0, "cat"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IdentifyAiFragment fragment = IdentifyAiFragment.newInstance(2, "4,5");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();

        Banner<?, ?> banner = view.findViewById(R.id.banner);
        // Banners come from the server asynchronously. Exactly one is expected.
        waitFor(() -> banner.getRealCount() == 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        RecyclerView records = view.findViewById(R.id.rv_history);
        assertEquals(2, records.getAdapter().getItemCount());
        // The identify grid is the fragment's first child fragment.
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0) instanceof IdentifyFunctionFragment);

        view.findViewById(R.id.ll_record).performClick();
        Intent history = shadowOf(host).getNextStartedActivity();
        assertEquals(ScanHistoryActivity.class.getName(), history.getComponent().getClassName());

        // A banner whose link is a web address opens it as a web page.
        layOut(host.getWindow().getDecorView());
        // ViewPager2 keeps its pages in an inner RecyclerView, which has children only after
        // layout.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        // The banner's web link is handed to the web page as its URL extra.
        assertEquals("https://www.example.com/identify/ai", page.getStringExtra("ext_webView_from_url"));
    }
}
