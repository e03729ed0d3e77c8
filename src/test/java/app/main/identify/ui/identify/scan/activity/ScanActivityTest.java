package app.main.identify.ui.identify.scan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.ai.FeatureMenuController;
import app.feed.MenuRepository;
import app.main.identify.R;
import backend.BackendServer;
import sdk.wechat.login.SdkManager;
import testing.Cameras;
import testing.SignedInUser;

/** The rare-item scan ("扫一扫领红包", function 13 of the feature menu) up to the red packet it awards. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The member signed in here stays with this test: later pages would see a signed-in member. */
    @Rule
    public final SignedInUser signedInUser = new SignedInUser();

    private static DialogFragment dialog(FragmentActivity page, String tag) {
        page.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A signed-in member scans a picked photo: the search and the box count down, the first scan
     * finds a rare item, and accepting it asks the server for the red packet, whose amount the
     * award dialog shows.
     */
    @Test
    public void acceptedRareItemOpensTheAwardDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // a fresh install's first scan (MMKV keeps what earlier tests in this JVM stored)
        MMKV.defaultMMKV().encode("FIRST_SCAN_RARE_THING", true);
        SdkManager.getInstance().doLogin(app, "union-scan-" + System.nanoTime());
        waitFor(() -> MenuRepository.getInstance().getUserInfo() != null);

        FragmentActivity menu = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeatureMenuController.getInstance().onFunctionSelected(menu, 13);
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), open.getComponent().getClassName());
        ScanActivity page = Robolectric.buildActivity(ScanActivity.class, open).setup().get();

        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(0x7D, 0xB7, 0xE8));
        File file = new File(app.getCacheDir(), "rare.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.findViewById(R.id.ll_album).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        waitFor(() -> dialog(page, "searchLoading") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> dialog(page, "rareBox") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> dialog(page, "rareItem") != null);
        dialog(page, "rareItem").requireView().findViewById(R.id.tv_accept).performClick();

        waitFor(() -> dialog(page, "awardSuccess") != null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView money = dialog(page, "awardSuccess").requireView().findViewById(R.id.tv_money);
        assertEquals("0.20", money.getText().toString());
    }

    /** A photo is scanned with the camera, its result closed, and the shutter scans the next one. */
    @Test
    public void theCameraScansAgainAfterAResultIsClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Cameras.addBackCamera();
        MMKV.defaultMMKV().encode("FIRST_SCAN_RARE_THING", true);
        ScanActivity page = Robolectric.buildActivity(ScanActivity.class).setup().get();

        for (int photo = 0; photo < 2; photo++) {
            Cameras.previewFrame(page);
            page.findViewById(R.id.ll_scan).performClick();
            assertNotNull(dialog(page, "loading"));
            if (photo == 0) {
                waitFor(() -> dialog(page, "searchLoading") != null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                waitFor(() -> dialog(page, "rareBox") != null);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                waitFor(() -> dialog(page, "rareItem") != null);
                dialog(page, "rareItem").requireView().findViewById(R.id.iv_close).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
