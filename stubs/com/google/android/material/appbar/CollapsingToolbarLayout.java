/*
 * Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout (Material Components):
 * a plain FrameLayout inside the AppBarLayout stand-in; its minimum height is what stays when the
 * bar is collapsed.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
