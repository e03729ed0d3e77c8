package app.web.page2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adsdk.core.common.ad.activity.PopAdActivity;
import adsdk.init.AdManager2Test;
import app.apkupdate.ApkDownloadService;
import app.home2.R;
import app.jsbridge.WebJsBridge;
import app.nav.WebModule;
import app.ui.UpdateDialog;
import app.util5.AppUtils2;
import backend.BackendServer;
import backend.WebEndpoints;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * The web tab that a web module of the bottom bar creates: its page gets the DRQFQ page API, whose
 * update check offers the server's newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {

    private ActivityController<AppCompatActivity> screen;
    private AppCompatActivity host;

    private CommonWebFragment openWebTab() {
        WebModule module = new WebModule();
        module.init(RuntimeEnvironment.getApplication(),
                QfqStringUtil.fromJson("{\"name\":\"web\",\"url\":\"https://h5.app.example/page/tab\"}", QfqModuleConfig.class));
        Fragment tab = module.createFragment();
        assertTrue(tab instanceof CommonWebFragment);
        // The browser base reads its url and its page config under hidden keys, which this build
        // reveals as the same "": "{}" is both a url to load and an empty page config there.
        tab.getArguments().putString("", "{}");

        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = screen.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonWebFragment) tab;
    }

    @Test
    public void theWebTabOffersThePageApi() {
        CommonWebFragment web = openWebTab();
        assertNotNull(web.getWebView());
        assertTrue(shadowOf(web.getWebView()).getJavascriptInterface("DRQFQ") instanceof WebJsBridge);
    }

    @Test
    public void aHiddenWebTabStaysUnseenWhenTheScreenResumes() {
        CommonWebFragment web = openWebTab();
        host.getSupportFragmentManager().beginTransaction().hide(web).commitNow();

        screen.pause().resume();
        assertFalse(web.visible);
    }

    @Test
    public void thePagesUpdateCheckOffersTheServersNewerVersion() throws Exception {
        BackendServer.start();
        String current = AppUtils2.getVersionName(RuntimeEnvironment.getApplication());
        String newer = (current == null || current.isEmpty() ? "1" : current) + ".1";
        WebEndpoints.publish("/update/forest-" + newer + ".apk", "PK-package-bytes");
        WebEndpoints.release(newer, 0, "修复若干问题", "/update/forest-" + newer + ".apk");
        CommonWebFragment web = openWebTab();

        ((WebJsBridge) shadowOf(web.getWebView()).getJavascriptInterface("DRQFQ")).checkUpdate();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        Intent download = shadowOf(web.requireActivity()).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("appurl").endsWith("/update/forest-" + newer + ".apk"));
    }

    @Test
    public void thePagesUpdateCheckSaysTheAppIsNewestWhenTheServerHasNoNewer() throws Exception {
        BackendServer.start();
        String current = AppUtils2.getVersionName(RuntimeEnvironment.getApplication());
        // The server's newest is the app's own version (or, when the app names none, a version before any).
        WebEndpoints.release(current == null || current.isEmpty() ? "0" : current, 0, "", "/update/forest-current.apk");
        CommonWebFragment web = openWebTab();

        ((WebJsBridge) shadowOf(web.getWebView()).getJavascriptInterface("DRQFQ")).checkUpdate();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    /**
     * The page's loadIntAd(slot, code, "true") opens the pop-up ad page (PopAdActivity), which shows
     * the CSJ feed ad that the server's ad config names for the code (no signature check on this path).
     */
    @Test
    public void thePagesPopUpAdShowsTheConfiguredAd() throws Exception {
        JSONObject position = new JSONObject().put("code", "page_pop").put("csj", "7")
                .put("priority2020", new JSONObject().put("csj", 1));
        AdManager2Test.startWithServerConfig(new JSONObject().put("switchTo", 0)
                .put("platform", new JSONArray()).put("position", new JSONArray().put(position)));
        CommonWebFragment web = openWebTab();

        ((WebJsBridge) shadowOf(web.getWebView()).getJavascriptInterface("DRQFQ")).loadIntAd("2", "page_pop", "true");
        Intent popUp = shadowOf(host).getNextStartedActivity();
        assertEquals(PopAdActivity.class.getName(), popUp.getComponent().getClassName());
        PopAdActivity page = Robolectric.buildActivity(PopAdActivity.class, popUp).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals(1, ((ViewGroup) page.findViewById(adsdk.core.common.R.id.qfq_pop_ad_container)).getChildCount());
    }
}
