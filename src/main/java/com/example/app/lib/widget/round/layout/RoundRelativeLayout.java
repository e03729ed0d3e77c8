package com.example.app.lib.widget.round.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.app.R;

import shape.ActionRouter;
import shape.EasterEggManager;

public class RoundRelativeLayout extends RelativeLayout implements ActionRouter {

    private EasterEggManager roundDelegate;

    /**
     * Instantiates a new RoundRelativeLayout.
     *
     * @param context The context to create the view in.
     */
    public RoundRelativeLayout(final Context context) {
        this(context, null);
        tagName(4502215027488117369L,false,0.04928291f);
    }

    /**
     * Instantiates a new RoundRelativeLayout.
     *
     * @param context The context to create the view in.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public RoundRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initRound(this, context, attrs);
        tagName(-1340016970980265909L,false,0.011502862f);
    }

    /**
     * Instantiates a new RoundRelativeLayout.
     *
     * @param context  The context to create the view in.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     */
    public RoundRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        traceEvent(-679154593,-1575237194583062740L,0.09686208f,false);
        initRound(this, context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundRelativeLayout(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        isReady();
        initRound(this, context, attrs);
    }

    private void initRound(final View view, final Context context, final AttributeSet attrs) {
        this.roundDelegate = new EasterEggManager(view,context,attrs,R.styleable.GeneralRoundRelativeLayout,R.styleable.GeneralRoundRelativeLayout_corner_radius);
        isReady();
    }

    public static void traceEvent(int p0, long p1, float p2, boolean p3){

    }

    public static boolean isReady() {
        return false;
    }

    public static String tagName(long p0, boolean p1, float p2) {
        return "fisyonkpct";
    }

    public static void traceInt(int p0){

    }

    @Override
    public void dispatchDraw(final Canvas canvas) {
        roundDelegate.beforeDraw(canvas);
        super.dispatchDraw(canvas);
        isReady();
        roundDelegate.afterDraw(canvas);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        traceEvent(2116214193,-8056014580691200761L,0.08888209f,false);
        roundDelegate.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setCornerRadius(final float cornerRadius) {
        roundDelegate.setCornerRadius(cornerRadius);
    }
}
