package app.count.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ai.AccessTokenManager;
import app.feed.MenuRepository;
import app.flashlight.KeyValueStore;
import app.main.identify.ui.identify.count.page.CountResultActivity;
import app.scan.identify.R;
import app.startup.ForestScanApp;
import backend.BackendServer;

/**
 * Counting from the crop screen: the cropped picture goes with a count token to the (stand-in)
 * detector, and the result screen opens with the objects it found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountCropActivityTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Before
    public void pointAtTheServer() {
        // Another sandbox's server may have been started since: the hosts point at this one again.
        BackendServer.start();
        // Nobody is signed in (an earlier test in this sandbox may have signed someone in).
        MenuRepository.getInstance().setUserInfo(null);
        // No token kept from an earlier test (perhaps issued by another sandbox's back end).
        MMKV.defaultMMKV().encode("COUNT_OBJECT_TOKEN_KEY", "");
    }

    /** A light picture with three dark round objects on it. */
    private static String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(235, 235, 230));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(60, 45, 40));
        canvas.drawCircle(100, 180, 40, paint);
        canvas.drawCircle(240, 180, 40, paint);
        canvas.drawCircle(380, 180, 40, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rebar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The crop page for a rebar count (type 1201) of the picture, laid out. */
    private static CountCropActivity openRebarCount() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountCropActivity.class);
        intent.putExtra("filePath", picture());
        intent.putExtra("countTypeId", 1201);
        CountCropActivity page = Robolectric.buildActivity(CountCropActivity.class, intent).setup().get();
        layOut(page.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theCroppedPictureIsCountedAndTheResultOpens() throws Exception {
        CountCropActivity page = openRebarCount();

        page.findViewById(R.id.tv_start_count).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CountResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1201, result.getIntExtra("countTypeId", -1));
        assertFalse(result.getBooleanExtra("isError", true));
        List<?> found = (List<?>) KeyValueStore.getInstance().get("COUNT_OBJECT_RESULT_LOCATION_LIST");
        assertEquals(3, found.size());
        assertNotNull(AccessTokenManager.getInstance().getToken(3));
    }

    @Test
    public void aCountSentWithTheNetworkDownOpensTheResultAsAFailure() throws Exception {
        AccessTokenManager.getInstance().requestToken(3, null);
        waitFor(() -> !AccessTokenManager.getInstance().isTokenExpired(3));
        CountCropActivity page = openRebarCount();

        // The connection is refused: nothing listens on port 1.
        System.setProperty("forestscan.server", "http://127.0.0.1:1");
        try {
            page.findViewById(R.id.tv_start_count).performClick();
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        } finally {
            BackendServer.start();
        }
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CountResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("isError", false));
    }
}
