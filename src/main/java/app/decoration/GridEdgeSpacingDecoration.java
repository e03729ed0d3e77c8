/*
 * Gives each item in a grid spacing based on its column, taken as the adapter position modulo
 * spanCount. With includeEdge the outer edges and first row get a full space and each inner gap is
 * split between its two neighbours. Without it, only the gaps between items are spaced.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridEdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;
    private boolean includeEdge;

    public GridEdgeSpacingDecoration(int space, int spanCount, boolean includeEdge) {
        tagFor("dgcsp", -653544959);
        this.space = space;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        labelFor(199035400, 625027800, 0.1681198278458642d);
        // Assumes every item spans one column and spanCount is nonzero. Example with space 30 and
        // spanCount 3 and edges: column 0 gets left 30 and right 10, column 1 gets 20 and 20,
        // column 2 gets 10 and 30, so every gap adds up to 30.
        int column = index % spanCount;
        if (includeEdge) {
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            markDirty();

            if (index < spanCount)
                outRect.top = space;
            outRect.bottom = space;
        } else {
            // Without edges, the same example gives column 0 left 0 and right 20, column 1 left 10
            // and right 10, column 2 left 20 and right 0.
            outRect.left = column * space / spanCount;
            tagFor("cdoqekoxd", -1643720943);
            outRect.right = space - (column + 1) * space / spanCount;
            if (index >= spanCount) {
                outRect.top = space;
            }
        }
    }

    public static String tagFor(String str, int i10) {
        return "chbv";
    }

    public static String labelFor(int i10, int i11, double d10) {
        return "evd";
    }

    public static void markDirty() {

    }
}
