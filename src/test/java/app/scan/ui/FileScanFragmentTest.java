package app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Process;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.filetransfer.audit.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.file.model.MediaItem;
import app.module.audit.cleaner.ui.filescan.tab.ImageAdapter;
import app.module.audit.cleaner.ui.filescan.tab.ImageScanFragment;

/** The file-clean tabs: the image tab lists the media store's images by day and deletes the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class FileScanFragmentTest {

    @Before
    public void setUp() {
        // what the app's start does for utilcode (its UtilsFileProvider)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        FakeMediaProvider.reset();
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void idle() throws InterruptedException {
        // the loaders read on a worker thread; the fragments queue their loads 300 ms ahead
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageTabListsByDayAndDeletesChecked() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        FileScanFragment fragment = FileScanFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        androidx.viewpager2.widget.ViewPager2 pager = fragment.getView().findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals("图片", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());

        ImageScanFragment images = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ImageScanFragment) {
                images = (ImageScanFragment) f;
            }
        }
        assertTrue("image tab shown", images != null);
        idle();
        idle();
        ImageAdapter adapter = images.getAdapter();
        // two days: header, oak, pine, header, birch (the empty file is left out)
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getItem(0).getItemType());
        assertEquals("oak", adapter.getItem(1).title);
        assertEquals(1, adapter.getItem(3).getItemType());

        RecyclerView list = images.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder oakRow = list.findViewHolderForAdapterPosition(1);
        oakRow.itemView.findViewById(R.id.iv_yes).performClick();
        MediaItem oak = adapter.getItem(1);
        assertTrue(oak.selected);
        TextView delete = images.getView().findViewById(R.id.btn_optimize);
        assertTrue(delete.getText().toString().startsWith("一键删除 (共"));

        delete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(1, FakeMediaProvider.DELETED.size());
        assertEquals("/sdcard/DCIM/oak.jpg", FakeMediaProvider.DELETED.get(0));
    }

    /** The file scan page in the activity, with its image tab's list laid out. */
    private static ImageScanFragment openImageTab(AppCompatActivity activity) throws InterruptedException {
        FileScanFragment fragment = FileScanFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        ImageScanFragment images = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ImageScanFragment) {
                images = (ImageScanFragment) f;
            }
        }
        idle();
        RecyclerView list = images.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return images;
    }

    @Test
    public void previewChoosesAndDeletesAnImage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageScanFragment images = openImageTab(activity);
        RecyclerView list = images.getView().findViewById(R.id.recyclerView);
        // tapping pine (row 2) opens the preview (request code 19, answered below)
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(app.media.scan.video.ImagePreviewActivity.class.getName(), opened.intent.getComponent().getClassName());

        app.media.scan.video.ImagePreviewActivity preview =
                Robolectric.buildActivity(app.media.scan.video.ImagePreviewActivity.class, opened.intent).setup().get();
        // the preview drops the day headers: oak, pine, birch; it opens on pine
        assertEquals(3, preview.mediaList.size());
        assertEquals(1, preview.currentIndex);
        preview.findViewById(R.id.tv_choose).performClick();
        assertTrue(media.MediaManager.getInstance().getSelectedPaths().contains("/sdcard/DCIM/pine.jpg"));
        preview.findViewById(R.id.btn_optimize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("/sdcard/DCIM/pine.jpg", FakeMediaProvider.DELETED.get(0));
        assertEquals(2, preview.mediaList.size());

        preview.finish();
        images.onActivityResult(19, android.app.Activity.RESULT_CANCELED, null);
        idle();
        ImageAdapter adapter = images.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(!"pine".equals(adapter.getItem(i).title));
        }
    }

    @Test
    public void previewKeepsShowingItsImageWhenAnEarlierOneIsDeleted() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageScanFragment images = openImageTab(activity);
        RecyclerView list = images.getView().findViewById(R.id.recyclerView);
        // tapping oak (row 1) opens the preview on oak: oak, pine, birch
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.media.scan.video.ImagePreviewActivity preview = Robolectric.buildActivity(
                app.media.scan.video.ImagePreviewActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("oak", preview.mediaList.get(preview.currentIndex).title);
        preview.findViewById(R.id.tv_choose).performClick();
        // a swipe to the left shows the next image, pine
        View switcher = preview.findViewById(R.id.is_switcher);
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 800, 500, 0));
        switcher.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals("pine", preview.mediaList.get(preview.currentIndex).title);

        preview.findViewById(R.id.btn_optimize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("/sdcard/DCIM/oak.jpg", FakeMediaProvider.DELETED.get(0));
        assertEquals("pine", preview.mediaList.get(preview.currentIndex).title);
    }
}
