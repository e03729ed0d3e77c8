package ads.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.EasterEggManager;
import ads.mediation.SdkBootstrap;
import ads.mediation.adapter.pangle.MediationAdAdapter;
import backend.BackendServer;
import callback.AdCallback;
import com.adsdk.common.R;
import sdk.core.AccountManager;
import sdk.core.AdPlatform;

/**
 * The check-in dialogs' feed view (RoundedFeedAdView), declared as the layouts do (its code, loaded
 * even in review): the code goes through the app's ad service (AccountManager's AdPlatform,
 * MediationAdAdapter) to the ad loader; with the server's unsigned config there is no ad, and the
 * view's listener hears the error with nothing shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundedFeedAdViewTest {

    @Test
    public void withoutAnAdTheViewReportsTheError() {
        // Starts the local backend that answers the SDK's config request.
        BackendServer.start();
        SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new EasterEggManager.Builder().build());
        // Registers the ad service so the view's load reaches MediationAdAdapter.
        AccountManager.getInstance().registerService(AdPlatform.class, new MediationAdAdapter());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // auto_load is off, so the load starts only from setAdCode below.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pub_ignore_app_open, "true")
                .addAttribute(R.attr.pub_auto_load, "false")
                .build();
        RoundedFeedAdView view = new RoundedFeedAdView(activity, attrs);
        activity.setContentView(view);
        List<String> heard = new ArrayList<>();
        view.setListener(new AdCallback.ListenerCallback() {
            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onError(int code, String message) {
                heard.add("error");
            }
        });

        view.setAdCode("feed_pos");
        // Runs queued main-thread work so the callback is delivered before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), heard);
        // No ad view was added to the feed view.
        assertEquals(0, view.getChildCount());
    }
}
