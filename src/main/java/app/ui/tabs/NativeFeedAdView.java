/*
 * Hosts a self-rendered feed ad built from an inflated layout resource. The constructor reads
 * styled attributes, inflates layoutId into this view and makes the padding symmetric, then
 * auto-loads only when a layout was given. loadAd checks the flag and the Activity, makes a gone
 * view invisible so it gets laid out, and finds the main image by tag. It posts renderAd on that
 * image so the image size is read after layout. renderAd hides the view and hands layout,
 * container, size and ad code to AdLoaderFacade.loadFeedInternal, whose callback hides the view on
 * error and relays events to the current listener.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import feed.JsCallback;

import app.device2.SdkConfigAccess;
import app.device2.ScreenHelper;

import app.home2.AppContextHolder;
import ads.facade.AdLoaderFacade;
import app.sdk.core.R;

/**
 * 自渲染广告
 */
public class NativeFeedAdView extends FrameLayout {

    private final boolean centerHorizontal;

    /**
     * Events are forwarded only while this is non-null, read at the moment each event fires.
     */
    private JsCallback listener;

    private boolean ignoreAppOpen;

    private String adCode;

    private boolean autoCache;

    /**
     * Layout resource the ad is rendered from; 0 means none was given.
     */
    private int layoutId;

    /**
     * Read from attributes and passed to the loader as is.
     */
    private boolean removeIfClicked;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqNativeFeedAdView);
        centerHorizontal = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_center_horizontal, true);
        adCode = ta.getString(R.styleable.QfqNativeFeedAdView_qfq_native_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_ignore_app_open, false);
        // Falls back to 5dp when unset, so only an explicit padding of zero or less takes the else
        // branch below.
        final int padding = ta.getDimensionPixelSize(R.styleable.QfqNativeFeedAdView_android_padding, ScreenHelper.dpToPx(context, 5.0F));
        final boolean autoLoad = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_auto_cache, true);
        layoutId = ta.getResourceId(R.styleable.QfqNativeFeedAdView_qfq_native_ad_layout_id, 0);
        removeIfClicked = ta.getBoolean(R.styleable.QfqNativeFeedAdView_qfq_native_ad_remove_if_clicked, false);

        ta.recycle();

        // Inflates before padding is set and before loadAd. layoutId defaults to 0 when the
        // attribute is missing, in which case nothing is inflated and nothing is auto-loaded.
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this);
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // For example, paddingTop 2 and paddingBottom 10 become 10 on both sides.
            final int h = Math.max(getPaddingStart(), getPaddingEnd());
            final int v = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(h, v, h, v);
        }

        // Must follow inflation, because loadAd looks up the main image among the inflated
        // children.
        if (autoLoad && layoutId != 0) loadAd();
    }

    // center view
    private void centerLayout(ViewGroup.LayoutParams p) {
        // Edits params in place; other layout types are left as they are.
        if (p instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) p).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (p instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) p).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (p instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) p).gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Static accessor used by the anonymous JsCallback in renderAd.
     */
    public static JsCallback getListener(NativeFeedAdView nativeFeedAdView) {
        return nativeFeedAdView.listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 移除背景
        if (getBackground() != null) {
            // No replacement backdrop is painted here, so only the inflated ad layout shows.
            setBackground(null);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering is applied before super, so the parent sees it.
        if (centerHorizontal) {
            centerLayout(params);
        }
        super.setLayoutParams(params);
    }

    public void setListener(JsCallback listener) {
        this.listener = listener;
    }

    /**
     * Only stores the code; loadAd must be called afterwards to request with it.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void loadAd() {
        // Skips the request unless ignoreAppOpen is set or SdkConfigAccess.isFlagOneEnabled()
        // returns true.
        if (!ignoreAppOpen && !SdkConfigAccess.isFlagOneEnabled()) return;

        final Activity activity;
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        } else {
            activity = null;
        }
        // Returns without loading for a non-Activity context or for an Activity that is finishing
        // or destroyed.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

        // A gone view gets no size, while an invisible one takes part in layout, so the main image
        // can be measured before renderAd reads it. A visible view is left as is.
        if (getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }
        // The lookup uses a tag string resource, so the inflated layout must carry that tag on an
        // ImageView.
        final ImageView img = findViewWithTag(AppContextHolder.context.getResources().getString(R.string.qfq_tag_gm_native_mainImage));
        // Posting to the image defers renderAd until after the pending layout pass, so getWidth
        // and getHeight return measured values rather than 0.
        img.post(() -> renderAd(img, activity));
    }

    private void renderAd(ImageView img, Activity activity) {

        // The size is read before the view is hidden and is passed to the loader as the width and
        // height.
        final int width = img.getWidth();
        final int height = img.getHeight();
        // 请求前先隐藏
        setVisibility(GONE);

        JsCallback cb = new JsCallback() {

            @Override
            public void onAdShow() {
                if (NativeFeedAdView.getListener(NativeFeedAdView.this) != null) {
                    NativeFeedAdView.getListener(NativeFeedAdView.this).onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (NativeFeedAdView.getListener(NativeFeedAdView.this) != null) {
                    NativeFeedAdView.getListener(NativeFeedAdView.this).onAdClicked();
                }
            }

            @Override
            public void onAdError(int code, String message) {
                String.format("errorCode: %d, error:%s", code, message);
                // Keeps the view gone when no ad can be shown, then forwards the error.
                NativeFeedAdView.this.setVisibility(GONE);

                if (NativeFeedAdView.getListener(NativeFeedAdView.this) != null) {
                    NativeFeedAdView.getListener(NativeFeedAdView.this).onAdError(code, message);
                }
            }

        };
        // Passes this view as the container, together with layoutId, removeIfClicked, the image
        // size and the current adCode.
        AdLoaderFacade.loadFeedInternal(activity, layoutId, this, removeIfClicked, width, height, adCode, cb);

    }

}
