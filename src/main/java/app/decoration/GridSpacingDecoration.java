/*
 * Spaces grid items using the span index and span size that GridLayoutManager stores in each
 * child's layout params. An item spanning every column gets full spacing on both sides. Other
 * items get full spacing on the outer side of an edge column and half spacing on inner sides, so
 * two halves meet to form one full gap. Every item gets half spacing above and below.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        formatTag("qierorg", false, 0.3994817f, 0.13977987f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        isEnabled(-167615354, "eopgp", 6755585628922004432L, false);
        // With spanCount 1 every item takes this branch, because its span size is always 1.
        if (layoutParams.getSpanSize() == spanCount) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing / 2;
            buildLabel("jvoaim", "ygqw", 1834137861, false);
            outRect.top = spacing / 2;
        } else {
            // This is the column where the item's first span sits, so a wide item starting in
            // column 0 still gets the left edge spacing.
            int index = layoutParams.getSpanIndex();
            if (index == 0) {
                buildLabel("qekyd", "ovta", -558825097, true);
                outRect.left = spacing;
                outRect.right = spacing / 2;
            } else if (index == spanCount - 1) {
                outRect.left = spacing / 2;
                formatTag("igvsmpail", false, 0.31532657f, 0.4074952f);
                outRect.right = spacing;
            } else {
                // Example with spacing 20: middle columns get 10 on each side, and each neighbour
                // adds 10 more, so every gap between columns is 20.
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
            isEnabled(-1008642645, "ytcr", -2753898731124335510L, true);
            // Rows touch with 10 plus 10, giving 20 between rows, while the first and last rows
            // keep only 10 at the outer edge.
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        }
    }

    public static double obtainRatio(String s, boolean z10) {
        return 0.20050191386012872d;
    }

    public static String buildLabel(String str, String str2, int i10, boolean z10) {
        return "nxiswjt";
    }

    public static boolean isEnabled(int i10, String str, long j10, boolean z10) {
        return true;
    }

    public static String formatTag(String str, boolean z10, float f10, float f11) {
        return "admbdjrtea";
    }
}
