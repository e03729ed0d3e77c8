package app.ocr.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.AlbumManager;
import app.modules.identify.R;
import app.modules.identify.data.bean.AlbumItem;
import testing.Cameras;

/** Word-OCR capture: album picks join the session's pages (the picker answers the whole album selection), then on to the pages screen. */
@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest {

    @Before
    public void setUp() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        com.tencent.mmkv.MMKV.defaultMMKV().encode("OCR_IS_FIRST_SHOW", false);
    }

    private static void pick(OcrCaptureActivity page, int max, String... paths) throws InterruptedException {
        page.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SelectAlbumActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(max, picker.intent.getIntExtra("maxSelectCount", -1));
        shadowOf(page).getNextStartedActivity();
        List<AlbumItem> picked = new ArrayList<>();
        for (String p : paths) {
            picked.add(new AlbumItem(p));
        }
        shadowOf(page).receiveResult(picker.intent, 9001,
                new Intent().putExtra("selectAlbumData", (Serializable) picked));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @Test
    public void albumPicksBecomeThePages() throws Exception {
        OcrCaptureActivity page = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        TextView complete = page.findViewById(R.id.tv_complete);

        pick(page, 10, "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg");
        assertEquals(page.getString(R.string.pub_identify_complete_count, 2), complete.getText().toString());

        // the picker is opened with room for 8 more and hands back a only: b leaves, a is not doubled
        pick(page, 8, "/sdcard/DCIM/a.jpg");
        assertEquals(page.getString(R.string.pub_identify_complete_count, 1), complete.getText().toString());

        complete.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(OcrResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), paths());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theShutterTakesOnePageAfterAnother() {
        Cameras.addBackCamera();
        OcrCaptureActivity page = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        TextView complete = page.findViewById(R.id.tv_complete);
        for (int photo = 1; photo <= 2; photo++) {
            Cameras.previewFrame(page);
            page.findViewById(R.id.take_photo_button).performClick();
            assertEquals(page.getString(R.string.pub_identify_complete_count, photo), complete.getText().toString());
        }
    }

    private static List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (app.modules.identify.data.common.ImageItem item : AlbumManager.getInstance().getItems()) {
            paths.add(item.getFilePath());
        }
        return paths;
    }
}
