package widget.bouncing;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The floating view that drifts and bounces inside its range. */
@RunWith(RobolectricTestRunner.class)
public class BouncingViewTest {

    @Test
    public void hidingInvisiblyRevealsItAtARandomPlaceNotTheCorner() {
        Context context = RuntimeEnvironment.getApplication();
        BouncingView view = new BouncingView(context);
        view.layout(0, 0, 100, 100);
        view.setMovingRange(new Rect(0, 0, 1000, 1000));
        view.hide(true);
        // The corner is x = 900, y = 0; a random place has x below 900
        assertTrue(view.getX() < 900);
    }
}
