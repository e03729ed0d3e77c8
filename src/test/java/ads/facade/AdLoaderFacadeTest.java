package ads.facade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adcore.BannerAd;
import adcore.InterstitialPresenter;
import ads.EasterEggManager;
import ads.mediation.SdkBootstrap;
import app.ad.feed.ActionRouter;
import app.ad.feed.AdShowListener;
import app.ad.feed.RequestBuilder;
import backend.BackendServer;

/**
 * The app's ad entry point (AdLoaderFacade) through the ad loader and its factory: the server's
 * config carries no valid signature here (its digest name is hidden), so no network gets a request
 * and every format answers "no ad" to its caller: the reward video's router (false, no id), the
 * banner's and the interstitial's listeners their error, the feed its error; nothing is put in the
 * containers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFacadeTest {

    @Test
    public void withoutASignedConfigEveryFormatAnswersNoAd() {
        BackendServer.start();
        SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new EasterEggManager.Builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> heard = new ArrayList<>();

        AdLoaderFacade.loadRewardVideoById(activity, "reward_pos", new ActionRouter() {
            @Override
            public void onResponse(boolean success, String id) {
                heard.add("reward:" + success + ":" + id);
            }

            @Override
            public void onVideoSkip() {
                heard.add("reward:skip");
            }
        });
        AdLoaderFacade.showBanner(activity, "banner_pos", container, new BannerAd.BannerAdListener() {
            @Override
            public void onAdShow() {
                heard.add("banner:show");
            }

            @Override
            public void onError(int code, String message) {
                heard.add("banner:error");
            }
        });
        AdLoaderFacade.loadInteractionAd(activity, 3, "interaction_pos", false, new InterstitialPresenter.InterstitialAdListener() {
            @Override
            public void onAdShow() {
                heard.add("interaction:show");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onError(int code, String message) {
                heard.add("interaction:error");
            }
        });
        AdLoaderFacade.loadFeed(activity, new RequestBuilder().setCode("feed_pos").setContainer(container), new AdShowListener() {
            @Override
            public void onAdShow() {
                heard.add("feed:show");
            }

            @Override
            public void onError(int code, String msg) {
                heard.add("feed:error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("reward:false:null", "banner:error", "interaction:error", "feed:error"), heard);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void theVideoDialogAnswersItsCallerWhenItsProviderCannotReadTheDialog() {
        // The dialog's model reads its ad config under a hidden key, so here it finds none.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();

        AdLoaderFacade.showSubTitleDialog(activity, 1, "reward_pos", "Double your coins", "Watch a video", new ActionRouter() {
            @Override
            public void onResponse(boolean success, String id) {
                heard.add("dialog:" + success + ":" + id);
            }

            @Override
            public void onVideoSkip() {
                heard.add("dialog:skip");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("dialog:false:null"), heard);
    }
}
