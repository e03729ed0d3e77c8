/*
 * Hosts a feed ad loaded through AccountManager and paints a white rounded rectangle behind it.
 * The constructor sets up the paint, reads the styled attributes, normalizes padding and computes
 * a fixed width from the screen width, then calls loadAd unless auto-load is off. onMeasure forces
 * that width, and dispatchDraw paints the rectangle across it before drawing the children. loadAd
 * passes the ad code and the cache and backup flags to the loader and forwards each callback to
 * the listener field.
 */
package ads.banner;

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

import com.adsdk.common.R;

import app.reward.DialogConfig;
import app.util3.DisplayUtils;

import callback.AdCallback;

import sdk.core.AccountManager;

/**
 * 带白色圆角背景的信息流广告 view
 */
public class RoundedFeedAdView extends FrameLayout {

    /**
     * A white, anti-aliased fill used for the rounded background.
     */
    private final Paint paint;
    /**
     * Computed once in the constructor and forced on every measure, so it does not follow later
     * padding or screen-size changes.
     */
    private final int width;
    private final boolean centerHorizontal;
    private final int cornerRadius;
    private String adCode;
    private AdCallback.ListenerCallback listener;
    private boolean autoBackup;
    private boolean ignoreAppOpen;
    private boolean autoCache;

    public RoundedFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public RoundedFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundedFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_feed_ad_view);
        // The corner radius defaults to 6dp and the padding to 5dp.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_pub_radius, DisplayUtils.dpToPx(context, 6));
        centerHorizontal = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_center_horizontal, true);
        adCode = ta.getString(R.styleable.pub_feed_ad_view_pub_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_ignore_app_open, false);
        int padding = ta.getDimensionPixelSize(R.styleable.pub_feed_ad_view_android_padding, DisplayUtils.dpToPx(context, 5));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_load, true);
        autoBackup = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_backup, true);
        autoCache = ta.getBoolean(R.styleable.pub_feed_ad_view_pub_auto_cache, true);
        ta.recycle();


        // A positive padding applies to all sides; otherwise each axis takes the larger of its two
        // existing paddings, so the content stays centered.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int paddingH = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        // For example, a 1080px screen at density 3 with the default 5dp padding gives 1080 - 228
        // + 15 + 15 = 882px.
        width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 76) + getPaddingStart() + getPaddingEnd();


        if (autoLoad) {
            loadAd();
        }

    }

    private void applyCenteredLayout(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        int height = getHeight();
        // The background is painted only when there is height beyond the vertical padding, so an
        // empty view stays blank; painting before super keeps the children on top.
        if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
            canvas.drawRoundRect(0, 0, width, height, cornerRadius, cornerRadius, paint);
        }

        super.dispatchDraw(canvas);
    }


    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width constraint is ignored in favor of the fixed width, while the height
        // spec is passed through unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

        if (centerHorizontal) {
            applyCenteredLayout(params);
        }
        super.setLayoutParams(params);
    }


    /**
     * Only stores the listener; no load is started.
     */
    public void setListener(AdCallback.ListenerCallback listener) {
        this.listener = listener;
    }

    /**
     * Setting a code starts a new load straight away.
     */
    public void setAdCode(String adCode) {

        this.adCode = adCode;
        loadAd();
    }


    public void loadAd() {
        // A closed app config, or a context that is not an Activity, ends the load silently with
        // no listener callback.
        if (!ignoreAppOpen && !AccountManager.getAppConfig().isAppOpen()) {
            return;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            DialogConfig config = new DialogConfig((Activity) context, this)
                    .setTitle(adCode)
                    .setAutoCache(autoCache)
                    .setAutoBackup(autoBackup);

            // Each callback reads the listener field when it fires, so a listener set after loadAd
            // still receives later events.
            AccountManager.getInstance().loadFeedAd(config, new AdCallback.ListenerCallback() {
                @Override
                public void onAdShow() {
                    if (RoundedFeedAdView.this.listener != null) {
                        RoundedFeedAdView.this.listener.onAdShow();
                    }
                }

                @Override
                public void onAdClicked() {
                    if (RoundedFeedAdView.this.listener != null) {
                        RoundedFeedAdView.this.listener.onAdClicked();
                    }
                }

                @Override
                public void onError(int errCode, String message) {
                    if (RoundedFeedAdView.this.listener != null) {
                        RoundedFeedAdView.this.listener.onError(errCode, message);
                    }
                }
            });
        }
    }

}
