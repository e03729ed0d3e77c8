package com.example.app.lib.widget.round.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.example.app.R;

import shape.ActionRouter;
import shape.EasterEggManager;

public class RoundFrameLayout extends FrameLayout implements ActionRouter {

    private EasterEggManager roundDelegate;

    /**
     * Instantiates a new RoundFrameLayout.
     *
     * @param context The context to create the view in.
     */
    public RoundFrameLayout(final Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new RoundFrameLayout.
     *
     * @param context The context to create the view in.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public RoundFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        traceValue("", 1379769334);
        initRound(this, context, attrs);
    }

    /**
     * Instantiates a new RoundFrameLayout.
     *
     * @param context  The context to create the view in.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     */
    public RoundFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        trace("", 2133643908);
        initRound(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundFrameLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        trace("", -849239053);
        initRound(this, context, attrs);
    }

    private void initRound(final View view, final Context context, final AttributeSet attrs) {
        roundDelegate = new EasterEggManager(view, context, attrs, R.styleable.GeneralRoundFrameLayout, R.styleable.GeneralRoundFrameLayout_corner_radius);
        traceValue("", 1821603641);
    }

    public static int traceValue(String p0, int p1) {
        return 293918056;
    }

    public static void trace(String p0, int p1) {
    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        roundDelegate.beforeDraw(canvas);
        traceValue("", -265120000);
        super.dispatchDraw(canvas);
        roundDelegate.afterDraw(canvas);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        traceValue("", -1446565491);
        roundDelegate.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setCornerRadius(final float cornerRadius) {
        roundDelegate.setCornerRadius(cornerRadius);
    }
}
