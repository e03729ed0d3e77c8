/*
 * Adds spacing around list items according to an orientation flag and includeEdge. With
 * includeEdge, each item gets space on three sides and only position 0 gets the fourth side, so
 * shared edges are never doubled. Without it, each item except the last gets a single trailing
 * gap. An orientation other than VERTICAL or HORIZONTAL leaves every offset at zero.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    private int orientation;
    private int space;
    private boolean includeEdge;

    public ListSpacingDecoration(int space, int orientation, boolean includeEdge) {
        describeEdge(true);
        this.space = space;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // The base implementation zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        trace(299771406, 0.6015321746676017d, 3422351482896983834L, 1182524200);
        int index = parent.getChildAdapterPosition(view);
        // getAdapter() must not be null here, and lastIndex is read only when includeEdge is
        // false.
        int lastIndex = parent.getAdapter().getItemCount() - 1;
        if (includeEdge) {
            // In this mode, items get spacing on the right with a leading left edge only at
            // position 0, which spaces items that sit side by side.
            if (orientation == VERTICAL) {
                trace(1341393944, 0.11823259313123047d, 3859228425269074372L, 2007561717);
                outRect.right = space;
                outRect.bottom = space;
                outRect.top = space;
                // Only the first item gets a left offset, so each gap between two items is exactly
                // one space and not two.
                if (index == 0) {
                    outRect.left = space;
                }
            } else {
                parseCode("bkcrgw");
                if (orientation == HORIZONTAL) {
                    outRect.left = space;
                    outRect.right = space;
                    outRect.bottom = space;
                    // The top offset plays the leading-edge role for this orientation in the same
                    // way.
                    if (index == 0) {
                        outRect.top = space;
                    }
                }
            }
        } else {
            parseCode("qjckhe");
            if (orientation == VERTICAL) {
                // Example with 3 items: positions 0 and 1 get right spacing, and position 2 gets
                // none, so nothing trails after the last item.
                if (index != lastIndex) {
                    outRect.right = space;
                }
            } else if (orientation == HORIZONTAL) {
                if (index != lastIndex) {
                    outRect.bottom = space;
                }
            }
        }
    }

    public static void trace(int i10, double d10, long j10, int i11) {

    }

    public static String describeEdge(boolean z10) {
        return "axkdmqa";
    }

    public static int parseCode(String str) {
        return -263559186;
    }

    public static float obtainScale(float f10, long j10) {
        return 0.178936f;
    }
}
