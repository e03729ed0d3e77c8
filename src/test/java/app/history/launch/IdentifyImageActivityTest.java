package app.history.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;
import static testing.Views.layOut;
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
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;
import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.flashlight.KeyValueStore;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.identify.scan.RecognitionScreensTest;
import app.model.recognition.CarResult;
import app.model.recognition.ObjectResult;
import app.module.identify.R;
import app.startup.ForestScanApp;
import app.util3.RequestBuilder;
import backend.BackendServer;
import sdk.core.AccountManager;
import sdk.core.ApiCallback;

/**
 * Identify from a picked photo: crop, token, recognition by the (stand-in) service, result page —
 * for the types the page offers; a token the service refuses keeps the page and is renewed; a
 * signed-in user who never paid passes the ad gate first, though another member has paid.
 * The app's own Application registers the services (HTTP, hosts) the flow goes through; the
 * pictures are real pixels (native graphics), since the recognizer reads their colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentifyImageActivityTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Before
    public void grantPermissions() {
        BackendServer.start();
        // Nobody is signed in unless a test signs in (an earlier test in this sandbox may have).
        MenuRepository.getInstance().setUserInfo(null);
        // No token kept from an earlier test (perhaps issued by another sandbox's back end).
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void signOut() {
        MenuRepository.getInstance().setUserInfo(null);
    }

    private static Uri photo(int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + colour + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the page the way IdentifyManager does, picks the photo, crops and confirms. */
    private IdentifyImageActivity identify(int type, Uri picture) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IdentifyManager.getInstance().openIdentifyListPage(host, type, new int[]{3, 4, 5, 6});
        Intent opened = shadowOf(host).getNextStartedActivity();
        ActivityController<IdentifyImageActivity> controller = Robolectric.buildActivity(IdentifyImageActivity.class, opened);
        IdentifyImageActivity page = controller.setup().get();
        View root = page.getWindow().getDecorView();
        layOut(root);

        page.findViewById(R.id.iv_album).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(page).clearNextStartedActivities();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
        layOut(root);
        assertEquals(View.VISIBLE, page.findViewById(R.id.crop_container).getVisibility());

        page.findViewById(R.id.tv_confirm).performClick();
        return page;
    }

    @Test
    public void plantPhotoIsRecognizedAndTheResultPageOpens() throws Exception {
        IdentifyImageActivity page = identify(4, photo(Color.rgb(58, 125, 44)));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(IdentifyResultActivity2.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("IDENTIFY_TYPE", -1));
        ObjectResult stored = (ObjectResult) KeyValueStore.getInstance().get("IDENTIFY_IMG_DATA");
        assertEquals("绿萝", stored.getResult().get(0).getName());
        assertNotNull(AccessTokenManager.getInstance().getToken(2));
    }

    @Test
    public void aPhotoWhoseProviderGivesNoFilePathIsRecognized() throws Exception {
        Robolectric.setupContentProvider(RecognitionScreensTest.Picker.class, "picker");
        IdentifyImageActivity page = identify(4, Uri.parse("content://picker/" + photo(Color.rgb(58, 125, 44)).getLastPathSegment()));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(IdentifyResultActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTypeGoesToItsOwnRecognizer() throws Exception {
        int[][] cases = {{3, Color.rgb(215, 38, 30)}, {5, Color.rgb(43, 43, 43)}, {6, Color.rgb(31, 79, 168)}};
        String[] expected = {"番茄", "熊猫", "蓝色跑车"};
        for (int i = 0; i < cases.length; i++) {
            IdentifyImageActivity page = identify(cases[i][0], photo(cases[i][1]));
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
            shadowOf(page).getNextStartedActivity();
            String name = cases[i][0] == 6
                    ? ((CarResult) KeyValueStore.getInstance().get("IDENTIFY_CAR_DATA")).getResult().get(0).getName()
                    : ((ObjectResult) KeyValueStore.getInstance().get("IDENTIFY_IMG_DATA")).getResult().get(0).getName();
            assertEquals(expected[i], name);
        }
    }

    @Test
    public void aRefusedTokenKeepsThePageAndIsRenewed() throws Exception {
        MMKV.defaultMMKV().encode("IMG_TOKEN_KEY", "{\"access_token\":\"stale\",\"expires_in\":3600,\"expiresTime\":-1}");
        IdentifyImageActivity page = identify(4, photo(Color.rgb(58, 125, 44)));
        waitFor(() -> ShadowToast.shownToastCount() > 0
                && !"stale".equals(AccessTokenManager.getInstance().getToken(2)));
        assertTrue(lastToast().startsWith("errorCode:110"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNotNull(AccessTokenManager.getInstance().getToken(2));
    }

    @Test
    public void aRecognitionSentWithTheNetworkDownEndsInItsFailureMessage() throws Exception {
        AccessTokenManager.getInstance().requestToken(2, null);
        waitFor(() -> !AccessTokenManager.getInstance().isTokenExpired(2));
        // The connection is refused: nothing listens on port 1.
        System.setProperty("forestscan.server", "http://127.0.0.1:1");
        try {
            IdentifyImageActivity page = identify(4, photo(Color.rgb(58, 125, 44)));
            String failed = page.getString(R.string.pub_identify_request_fail);
            waitFor(() -> failed.equals(lastToast()));
            assertNull(shadowOf(page).getNextStartedActivity());
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void aSignedInUserWhoNeverPaidPassesTheAdGateAfterAnotherPaid() throws Exception {
        // Another member buys a quarter through the app's pay request; Alipay is told it is paid.
        UserInfo payer = new UserInfo();
        payer.userId = "payer-1";
        MenuRepository.getInstance().setUserInfo(payer);
        JSONObject order = answer(RequestBuilder.getRequest(AccountManager.getInstance().getBaseUrl(), "pay/pay-record")
                .addParam("amount", "30").addParam("channel", "2"));
        PayTask.setTestResultStatus("9000");
        new PayTask(null).payV2(order.getJSONObject("addPayRecordResult").getJSONObject("data").getString("orderInfo"), false);
        PayTask.setTestResultStatus(null);

        UserInfo user = new UserInfo();
        user.userId = "u-1";
        MenuRepository.getInstance().setUserInfo(user);
        IdentifyImageActivity page = identify(4, photo(Color.rgb(58, 125, 44)));
        // The back end has no membership on record for this user: the gate comes up instead of the recognition.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("AdVipCommonTipDialog") != null);
        assertNull(shadowOf(page).peekNextStartedActivity());

        AdVipCommonTipDialog gate = (AdVipCommonTipDialog) page.getSupportFragmentManager().findFragmentByTag("AdVipCommonTipDialog");
        assertEquals("Watch an ad to use function for free once",
                ((TextView) gate.getView().findViewById(com.app.identify.R.id.tv_tip)).getText().toString());
        gate.getView().findViewById(com.app.identify.R.id.ll_experience).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(IdentifyResultActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The member who paid is one (asked as UserVipManager asks, without its cache).
        MenuRepository.getInstance().setUserInfo(payer);
        assertTrue(answer(RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "pay/pay-user-detail"))
                .getBoolean("isVip"));
    }

    /** The model of the back end's answer to a request sent through the app's request layer. */
    private static JSONObject answer(RequestBuilder request) throws InterruptedException {
        AtomicReference<JSONObject> model = new AtomicReference<>();
        request.send(new ApiCallback.JsonCallback<JSONObject>() {
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }

            @Override
            public void onSuccess(JSONObject data) {
                model.set(data);
            }
        });
        waitFor(() -> model.get() != null);
        return model.get();
    }
}
