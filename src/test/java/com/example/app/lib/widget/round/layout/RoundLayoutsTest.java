package com.example.app.lib.widget.round.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shape.ActionRouter;
import testing.Views;

/** The layouts that clip their content to rounded corners, built in code with only a context. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundLayoutsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void assertRoundsItsCorners(ViewGroup layout) {
        View child = new View(layout.getContext());
        child.setBackgroundColor(Color.RED);
        layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Views.layOut(layout);
        ((ActionRouter) layout).setCornerRadius(100);

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(Color.RED, bitmap.getPixel(540, 960));
    }

    @Test
    public void frameLayoutRoundsItsCorners() {
        assertRoundsItsCorners(new RoundFrameLayout(context));
    }

    @Test
    public void relativeLayoutRoundsItsCorners() {
        assertRoundsItsCorners(new RoundRelativeLayout(context));
    }

    @Test
    public void linearLayoutRoundsItsCorners() {
        assertRoundsItsCorners(new RoundLinearLayout(context));
    }
}
