/*
 * Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components, whose AAR's
 * resources don't link here): a vertical LinearLayout that can be expanded or collapsed and tells
 * its offset listeners the new vertical offset (0 expanded, -getTotalScrollRange() collapsed).
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar can scroll: its children's heights above their minimum heights. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            range += Math.max(0, child.getHeight() - child.getMinimumHeight());
        }
        return range;
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    /**
     * animate is ignored: the bar jumps at once, where Material's AppBarLayout animates it.
     */
    public void setExpanded(boolean expanded, boolean animate) {
        offset = expanded ? 0 : -getTotalScrollRange();
        setTranslationY(offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }
}
