package app.util5;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.mobile.ad.sdk.ui.activity.AdDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.core.ui.widget.RewardTipView;

/** The reward tip that OverlayLifecycleHandler lays over the ad networks' screens. */
@RunWith(RobolectricTestRunner.class)
public class OverlayLifecycleHandlerTest {

    @Test
    public void aLaterAdScreenGetsATipOfItsOwn() {
        OverlayLifecycleHandler tips = new OverlayLifecycleHandler(RuntimeEnvironment.getApplication());
        tips.restart();
        Robolectric.buildActivity(AdDetailActivity.class).setup().destroy();
        tips.restart();
        AdDetailActivity second = Robolectric.buildActivity(AdDetailActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) second.getWindow().getDecorView();
        View tip = decor.getChildAt(decor.getChildCount() - 1);
        assertSame(RewardTipView.class, tip.getClass());
        assertSame(second, tip.getContext());
    }
}
