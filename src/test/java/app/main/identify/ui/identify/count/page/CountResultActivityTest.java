package app.main.identify.ui.identify.count.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.app.identify.ui.identify.history.count.CountHistoryDetailActivity;

import app.ai.HistoryManager;
import app.entity.AreaBean;
import app.entity.LocationBean;
import app.flashlight.KeyValueStore;
import app.history.HistoryItem;
import app.model.recognition.AccessToken;

/** Saving a count: the count and each of its boxes go to the history, which reads the boxes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountResultActivityTest {

    @Test
    public void everyBoxIsSavedAndTheHistoryShowsThem() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "count-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<LocationBean> boxes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            boxes.add(new LocationBean(null, 60 + 140 * i, 140, 80, 80, null));
        }
        KeyValueStore.getInstance().put("COUNT_OBJECT_RESULT_LOCATION_LIST", boxes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountResultActivity.class);
        intent.putExtra("originalFilePath", picture.getAbsolutePath());
        intent.putExtra("countTypeId", 1201);
        CountResultActivity page = Robolectric.buildActivity(CountResultActivity.class, intent).setup().get();

        page.findViewById(app.main.identify.R.id.ll_save).performClick();
        String saved = page.getString(app.main.identify.R.string.pub_identify_save_success);
        String failed = page.getString(app.main.identify.R.string.pub_identify_save_fail);
        waitFor(() -> saved.equals(lastToast()) || failed.equals(lastToast()));
        assertEquals(saved, lastToast());

        // The count history's record of this picture, opened as its list opens it
        AreaBean record = null;
        for (HistoryItem day : HistoryManager.getInstance().getCountObjectGroups()) {
            for (AreaBean item : day.getCovers()) {
                if (picture.getAbsolutePath().equals(item.getName())) {
                    record = item;
                }
            }
        }
        assertNotNull(record);
        KeyValueStore.getInstance().put("COUNT_OBJECT_HISTORY_DETAIL_DATA", record);
        CountHistoryDetailActivity detail = Robolectric.buildActivity(CountHistoryDetailActivity.class).setup().get();
        TextView total = detail.findViewById(com.app.identify.R.id.tv_total_count);
        assertEquals("3", total.getText().toString());
    }

    /** A rice-dumpling count (1204) marked inaccurate: its recount dialog's retry ends with no loading dialog left. */
    @Test
    public void retryOfADumplingCountClosesTheLoadingDialog() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dumplings-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AccessToken token = new AccessToken();
        token.setAccess_token("count-token");
        token.setExpiresIn(3600);
        MMKV.defaultMMKV().encode("COUNT_OBJECT_TOKEN_KEY", GsonUtils.toJson(token));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountResultActivity.class);
        intent.putExtra("originalFilePath", picture.getAbsolutePath());
        intent.putExtra("countTypeId", 1204);
        intent.putExtra("isError", true);
        CountResultActivity page = Robolectric.buildActivity(CountResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        FragmentManager fragments = page.getSupportFragmentManager();
        DialogFragment recount = (DialogFragment) fragments.findFragmentByTag("reCountDialogFragment");
        assertNotNull(recount);
        recount.requireView().findViewById(app.pub.identify.R.id.tv_recount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("loading"));
    }
}
