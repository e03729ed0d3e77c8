package app.identify.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testing.Views;

/** The measuring guide laid over the camera: a dim layer with holes over the views it points at. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideViewTest {

    @Test
    public void stepTwoCutsAHoleOverItsView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View target = new View(context);
        root.addView(target, new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        GuideView guide = new GuideView(context);
        guide.setOtherStepView(target);
        guide.setStepTwoView(target);
        guide.show(root);
        guide.getChildAt(0).setBackgroundColor(0x99000000);
        guide.nextStep();
        Views.layOut(root);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        assertEquals(0x99, Color.alpha(bitmap.getPixel(100, 100)));
        assertEquals(0, Color.alpha(bitmap.getPixel(540, 960)));
    }
}
