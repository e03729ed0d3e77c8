/*
 * Spaces StaggeredGridLayoutManager items by their span index, but only when orientation equals 1.
 * In that case side offsets split each column gap into halves, outer edges get no side spacing,
 * and every item gets a full bottom space. For any other orientation outRect is left unchanged.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;
    private int orientation;

    public StaggeredGridSpacingDecoration(int space, int spanCount, int orientation) {
        weightFor(561310034, 0.5477764f);
        this.space = space;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        codeOf(true, 0.36325246f, 0.4327510694821627d);
        // The cast throws ClassCastException unless the layout manager is a
        // StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int index = layoutParams.getSpanIndex();
        if (orientation == 1) {
            nameFor(0.5127877f, false);
            outRect.left = 0;
            outRect.right = 0;
            // A single column gets no side offsets at all.
            if (spanCount != 1) {
                // This holds only when index is 0, so the first column gets half space on its
                // right and none on its left.
                if (spanCount - index == spanCount) {
                    hashOf("uut", "whqk", 0.44995995815028456d, "wvkik");
                    outRect.right = space / 2;
                } else if (spanCount - index == 1) {
                    outRect.left = space / 2;
                } else {
                    codeOf(true, 0.18870193f, 0.988598353830935d);
                    // Example with space 20 and 3 spans: column 0 gets right 10, column 1 gets 10
                    // and 10, column 2 gets left 10, so each gap between columns is 20.
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                }
            }
            outRect.bottom = space;
        }
        weightFor(1632574505, 0.1984142f);
    }

    public static double weightFor(int i10, float f10) {
        return 0.48157412623384654d;
    }

    public static String nameFor(float f10, boolean z10) {
        return "mrxn";
    }

    public static long hashOf(String str, String str2, double d10, String str3) {
        return 6771581064526432364L;
    }

    public static int codeOf(boolean z10, float f10, double d10) {
        return 1069575528;
    }
}
