package app.web.page2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jsbridge.WebJsBridge;
import app.nav.WebModule;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/** The web tab that a web module of the bottom bar creates: its page gets the DRQFQ page API. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {

    @Test
    public void theWebTabOffersThePageApi() {
        WebModule module = new WebModule();
        module.init(RuntimeEnvironment.getApplication(),
                QfqStringUtil.fromJson("{\"name\":\"web\",\"url\":\"https://h5.app.example/page/tab\"}", QfqModuleConfig.class));
        Fragment tab = module.createFragment();
        assertTrue(tab instanceof CommonWebFragment);
        // The browser base reads its url and its page config under hidden keys, which this build
        // reveals as the same "": "{}" is both a url to load and an empty page config there.
        tab.getArguments().putString("", "{}");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        CommonWebFragment web = (CommonWebFragment) tab;
        assertNotNull(web.getWebView());
        assertTrue(shadowOf(web.getWebView()).getJavascriptInterface("DRQFQ") instanceof WebJsBridge);
    }
}
