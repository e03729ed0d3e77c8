package app.ui.tabs;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.Views;

/** The tab bar's container that paints its own white background with a raised circle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleDividerLayoutTest {

    @Test
    public void paintsItsWhiteBackgroundInsideAParent() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        parent.addView(new CircleDividerLayout(context));
        Views.layOut(parent);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(10, 1000));
    }
}
