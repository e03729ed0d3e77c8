/*
 * Hosts a feed ad inside a fixed-width white card. The constructor reads styled attributes, makes
 * the padding symmetric and derives the card width, then calls loadAd unless auto-load is turned
 * off. loadAd passes this view as the container in a RequestBuilder to AdLoaderFacade.loadFeed.
 * Show, click and error events go to whatever listener is set at the moment each one fires.
 * onMeasure forces the width to adWidth, dispatchDraw paints a rounded card of that width behind
 * the children, onDraw strips any ordinary background, and setLayoutParams can center the view in
 * its parent.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.feed.AdShowListener;
import app.ad.feed.RequestBuilder;

import callback.AdCallback;

import app.device2.SdkConfigAccess;
import app.device2.ScreenHelper;

import ads.facade.AdLoaderFacade;
import app.sdk.core.R;

/**
 * 信息流广告
 */
public class FeedAdView extends FrameLayout {

    /**
     * Fill paint for the rounded card, set to opaque white in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    /**
     * Card width in pixels, fixed once in the constructor from the screen width minus 76dp plus
     * the final side paddings. For example, a 1080 px screen, 76dp converted to 228 px and 15 px
     * padding per side gives 1080 - 228 + 30 = 882 px. It is not recomputed if padding or screen
     * width change later.
     */
    private final int adWidth;
    private final boolean centerHorizontal;
    private boolean ignoreAppOpen;
    private String adCode;
    private boolean autoCache;
    private boolean autoBackup;
    /**
     * Null until setListener is called, so every ad callback null-checks it when the event
     * arrives.
     */
    private AdCallback.ListenerCallback listener;

    public FeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        radius = ta.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, ScreenHelper.dpToPx(context, 6.0F));
        centerHorizontal = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = ta.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_ignore_app_open, false);
        // Defaults to 5dp when the attribute is absent, so the else branch below runs only when
        // android:padding is set to zero or less.
        final int padding = ta.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, ScreenHelper.dpToPx(context, 5.0F));
        final boolean autoLoad = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_cache, true);
        autoBackup = ta.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_backup, true);
        ta.recycle();
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // Keeps the larger side of each axis. For example, paddingStart 4 and paddingEnd 12
            // become 12 on both sides.
            final int h = Math.max(getPaddingStart(), getPaddingEnd());
            final int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }
        // 宽度 = 屏幕宽度 - 76dp + 左右内边距
        adWidth = ScreenHelper.getScreenWidth(context) - ScreenHelper.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();

        // Runs last so adCode, autoCache and autoBackup are already read. No listener exists yet,
        // so events from this load reach one only if it is set before they fire.
        if (autoLoad) loadAd();
    }

    // center view
    private void centerLayout(ViewGroup.LayoutParams p) {
        // Edits the given params in place; params of any other layout type are left unchanged.
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (p instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) p).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (p instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) p).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Static accessor the anonymous AdShowListener in loadAd uses to read the current listener.
     */
    public static AdCallback.ListenerCallback getListener(FeedAdView feedAdView) {
        return feedAdView.listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Height inside the vertical padding. The card is skipped when there is no room, e.g.
        // height 30 with 15 top and 15 bottom gives 0.
        int minHeight = getHeight() - (getPaddingTop() + getPaddingBottom());
        if (minHeight > 0) {
            // 绘制白色背景
            canvas.drawRoundRect(0, 0, adWidth, getHeight(), radius, radius, paint);
        }
        // Children draw after the card, so the ad appears on top of the white background.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 移除背景
        if (getBackground() != null) {
            // Clearing it leaves the white card painted in dispatchDraw as the only backdrop.
            setBackground(null);
        }
    }

    // 固定宽度, 复杂布局应该避免设置此项。
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always exactly adWidth whatever the parent offers; the height spec passes
        // through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The gravity or rule is added before super stores the params, so the parent lays the view
        // out centered.
        if (centerHorizontal) {
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(AdCallback.ListenerCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the code and cache flag and reloads at once; autoBackup keeps its attribute value.
     */
    public void setAdCode(String adCode, boolean autoCache) {
        this.autoCache = autoCache;
        this.adCode = adCode;
        loadAd();
    }

    public void loadAd() {
        // No request unless ignoreAppOpen is set or SdkConfigAccess.isFlagOneEnabled() returns
        // true.
        if (!ignoreAppOpen && !SdkConfigAccess.isFlagOneEnabled()) return;

        final Context ctx = getContext();
        // Only an Activity context loads; any other context makes this call do nothing.
        if (ctx instanceof Activity) {

            RequestBuilder b = new RequestBuilder().setAdContainer(this).setAdCode(adCode).setAutoCache(autoCache).setAutoBackup(autoBackup);
            AdLoaderFacade.loadFeed((Activity) ctx, b, new AdShowListener() {

                @Override
                public void onAdShow() {
                    // Each callback runs the AdShowListener base behaviour first, then forwards
                    // the event to the listener if one is set.
                    super.onAdShow();
                    if (FeedAdView.getListener(FeedAdView.this) != null)
                        FeedAdView.getListener(FeedAdView.this).onAdShow();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (FeedAdView.getListener(FeedAdView.this) != null)
                        FeedAdView.getListener(FeedAdView.this).onAdClicked();
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    if (FeedAdView.getListener(FeedAdView.this) != null)
                        FeedAdView.getListener(FeedAdView.this).onError(code, msg);
                }
            });
        }
    }

    /**
     * Same reload as setAdCode, but it keeps the current autoCache value.
     */
    public void setAdCodeAndLoad(String adCode) {
        this.adCode = adCode;
        loadAd();
    }

}
