package testing;

import android.view.View;

/** Laying out views in tests, which Robolectric does not do by itself. */
public final class Views {
    private Views() {
    }

    /** Measures and lays out the view on a 1080 x 1920 screen, so that lists bind and place their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
