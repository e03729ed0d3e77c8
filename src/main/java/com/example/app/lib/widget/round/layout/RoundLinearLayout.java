package com.example.app.lib.widget.round.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.example.app.R;

import shape.ActionRouter;
import shape.EasterEggManager;

public class RoundLinearLayout extends LinearLayout implements ActionRouter {

    private EasterEggManager roundDelegate;

    /**
     * Instantiates a new RoundLinearLayout.
     *
     * @param context The context to create the view in.
     */
    public RoundLinearLayout(final Context context) {
        this(context, null);
        trace("", -1598207768, false, false);
    }

    /**
     * Instantiates a new RoundLinearLayout.
     *
     * @param context The context to create the view in.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public RoundLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        describe(true, 394725586, 0.872796f, 0.2160365f);
        initRound(this, context, attrs);
    }

    /**
     * Instantiates a new RoundLinearLayout.
     *
     * @param context  The context to create the view in.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     */
    public RoundLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        label();
        initRound(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundLinearLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initRound(this, context, attrs);
        tag();
    }

    private void initRound(final View view, final Context context, final AttributeSet attrs) {
        roundDelegate = new EasterEggManager(view, context, attrs, R.styleable.GeneralRoundLinearLayout, R.styleable.GeneralRoundLinearLayout_corner_radius);
        scaleFactor(-8379093370099239823L,4856838904916776110L,1956328277612091775L,691040158744615021L);
    }

    public static void trace(String p0, int p1, boolean p2, boolean p3){

    }

    public static String tag() {
        return "";
    }

    public static float scaleFactor(long p0, long p1, long p2, long p3) {
        return 0.51061726f;
    }

    public static String label() {
        return "";
    }

    public static String describe(boolean p0, int p1, float p2, float p3) {
        return "";
    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        roundDelegate.beforeDraw(canvas);
        super.dispatchDraw(canvas);
        roundDelegate.afterDraw(canvas);
        tag();
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        roundDelegate.onLayout(changed, l, t, r, b);
        trace("", -1964788100, false, false);
    }

    @Override
    public void setCornerRadius(final float cornerRadius) {
        roundDelegate.setCornerRadius(cornerRadius);
        trace("", -421471087, true, false);
    }
}
