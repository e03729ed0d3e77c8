/*
 * Shows a self-rendered feed ad inside a layout inflated from an XML-supplied resource, and fills
 * in call-to-action views that it finds by tag. Construction reads the styled attributes, inflates
 * the layout, looks up the tagged views and, unless auto-load is off, calls loadAd. loadAd waits
 * until the tagged main image has been laid out, then passes its size to requestAd. requestAd
 * fills in any missing dimension, builds a DialogConfig and asks AccountManager for a native feed
 * ad. The ready flag is shared by requestAd, the load callback and onLoadError so that only one
 * request runs at a time, and results and errors are forwarded to the optional listener.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.reward.DialogConfig;
import app.util3.DisplayUtils;

import callback.AdCallback;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqDensityUtil;

/**
 * 用于展示自渲染信息流广告的 view
 */

public class NativeFeedAdView extends FrameLayout {

    /**
     * Holds the ad from the last load callback; it is destroyed before each new request and when
     * the view leaves the window.
     */
    private TTFeedAd feedAd;
    private AdCallback.FeedListener listener;
    private String adCode;
    private int layoutId;

    private boolean removeIfClicked;
    /**
     * When set, any load error hides the view with GONE.
     */
    private boolean hideOnError;

    /**
     * The call-to-action views are looked up by tag once, in the constructor, so views added after
     * inflation are never picked up.
     */
    private View callToActionText;
    private View callToActionImage;
    private LottieAnimationView callToActionLottie;
    private final boolean centerHorizontal;
    private boolean ignoreAppOpen;
    private boolean autoCache;

    /**
     * 上一次加载是否已结束
     */
    private boolean ready = true;

    public NativeFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pub_native_feed_ad_view);
        centerHorizontal = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_center_horizontal, true);
        adCode = ta.getString(R.styleable.pub_native_feed_ad_view_pub_native_ad_code);
        ignoreAppOpen = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_ignore_app_open, false);
        // Padding defaults to 5dp, so the uniform-padding branch below runs unless the XML sets
        // padding to 0.
        int padding = ta.getDimensionPixelSize(R.styleable.pub_native_feed_ad_view_android_padding, QfqDensityUtil.dip2px(context, 5));
        boolean autoLoad = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_load, true);
        autoCache = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_auto_cache, true);
        // A layout id of 0 means nothing is inflated, and the tag lookups below then find nothing.
        layoutId = ta.getResourceId(R.styleable.pub_native_feed_ad_view_pub_native_ad_layout_id, 0);
        resetState();

        removeIfClicked = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_remove_if_clicked, false);
        hideOnError = ta.getBoolean(R.styleable.pub_native_feed_ad_view_pub_native_ad_hide_ad_on_error, false);
        ta.recycle();

        setAdAttached(false);

        if (layoutId != 0) {
            // Inflation has to come before the tag lookups, because they search only this view's
            // own subtree.
            LayoutInflater.from(context).inflate(layoutId, this);
        }

        this.callToActionText = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionTextView));
        this.callToActionImage = findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionImageView));
        this.callToActionLottie = (LottieAnimationView) findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_callToActionLav));

        resetState();

        // A positive padding applies to all four sides; otherwise each axis takes the larger of
        // its two existing paddings, so start 8 and end 4 both become 8.
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            int paddingH = Math.max(getPaddingStart(), getPaddingEnd());
            int paddingV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }


        // The listener is read only when a callback fires, so events from this first load reach a
        // listener only if it is set before they arrive.
        if (autoLoad) {
            loadAd();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (feedAd != null) {
            feedAd.destroy();
        }
        setAdAttached(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any background is dropped by the first draw that finds one, so the view ends up drawn
        // without a background.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Centering is added to params from Linear, Relative and Frame layout parents before they
        // are stored; other params types pass through unchanged.
        if (centerHorizontal) {
            applyCenteredLayout(params);
        }
        super.setLayoutParams(params);
    }

    private void applyCenteredLayout(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        } else if (params instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
        }
        setAdAttached(false);
    }

    public void setListener(AdCallback.FeedListener listener) {
        this.listener = listener;
        resetState();
    }


    /**
     * Setting a code starts a new load straight away.
     */
    public void setAdCode(String adCode) {

        this.adCode = adCode;
        resetState();
        loadAd();
    }


    public void loadAd() {

        ImageView mainImage = (ImageView) findViewWithTag(getResources().getString(R.string.qfq_tag_gm_native_mainImage));

        // GONE views are not laid out, so switching to INVISIBLE lets the main image get a real
        // size before the posted call reads it.
        if (getVisibility() == View.GONE) {
            setVisibility(View.INVISIBLE);
        }

        setAdAttached(true);

        // Without a tagged main image no ad is ever requested.
        if (null == mainImage) {
            return;
        }
        // Posting to the main image defers reading its width and height until after the pending
        // layout pass.
        mainImage.post(() -> onMainImageLaidOut(mainImage));
    }

    private void onMainImageLaidOut(ImageView mainImage) {
        requestAd(mainImage.getWidth(), mainImage.getHeight());
    }


    public void requestAd(int width, int height) {

        // A request still in flight wins: the new call is rejected, the listener gets error code
        // 0, and ready stays false.
        if (!ready) {
            resetState();
            if (listener != null) {
                listener.onError(0, "加载没完成");
            }
            return;
        }

        if (null != this.feedAd) {
            this.feedAd.destroy();
            this.feedAd = null;
        }
        // ready is cleared before the checks below; each early exit sets it back, either through
        // onLoadError or directly.
        ready = false;


        // Unless ignoreAppOpen is set, a closed app config fails the load with code 404.
        if (!ignoreAppOpen && !AccountManager.getAppConfig().isAppOpen()) {
            onLoadError(404, "审核状态");
            return;
        }

        setAdAttached(true);

        Activity parentActivity = null;

        if (getContext() instanceof Activity) {
            parentActivity = (Activity) getContext();
        }

        // With no live Activity the request is dropped silently: ready is reset, but the listener
        // gets no call.
        if (null == parentActivity || parentActivity.isDestroyed() || parentActivity.isFinishing()) {
            ready = true;
            return;
        }

        // Missing sizes are filled in with a 1.78 ratio: height 200 gives width (int)(200 * 1.78)
        // = 356, and width 356 gives height (int)(356 / 1.78) = 200. When both are missing, the
        // width is the screen width minus 76dp.
        if (width <= 0) {
            if (height <= 0) {
                // 未指定宽高时，宽度取屏幕宽度减去边距
                width = DisplayUtils.getScreenWidth(parentActivity) - DisplayUtils.dpToPx(parentActivity, 76);
            } else {
                width = (int) (height * 1.78f);
            }
        }

        if (height <= 0) {
            resetState();
            height = (int) (width / 1.78f);
        }
        if (getVisibility() == View.GONE) {
            setVisibility(View.INVISIBLE);
        }

        // layoutId, removeIfClicked, the size and adCode reach the loader through these config
        // setters.
        DialogConfig config = new DialogConfig(parentActivity, this)
                .setCount(layoutId)
                .setCloseOnTouch(removeIfClicked)
                .setMultipleInfo(width, height)
                .setTitle(adCode);


        AccountManager.getInstance().loadNativeFeedAd(config, new AdCallback.FeedListener() {
            @Override
            public <T> void onAdShow(T ad) {

                feedAd = ad == null ? null : (TTFeedAd) ad;

                // A null ad or an image mode of -1 is reported through onLoadError, which also
                // resets ready, and any ad that was returned is destroyed.
                if (feedAd == null || feedAd.getImageMode() == -1) {

                    onLoadError(404, "模板广告或不支持的广告类型");
                    if (feedAd != null) {
                        feedAd.destroy();
                    }
                    return;
                }

                if (null != callToActionText) {

                    String adInteractionActionDesc = feedAd.getButtonText();
                    // When the ad supplies no button text, a label is chosen by interaction type:
                    // 5 gets a dial label, 4 a download label, and any other type a details label.
                    if (TextUtils.isEmpty(adInteractionActionDesc)) {
                        int interactionType = feedAd.getInteractionType();
                        switch (interactionType) {
                            case 5: {
                                adInteractionActionDesc = "立即拨打";
                                break;
                            }
                            case 4: {
                                adInteractionActionDesc = "立即下载";
                                break;
                            }
                            default:
                                adInteractionActionDesc = "查看详情";
                                break;
                        }
                    }

                    // 填入按钮上的文本
                    if (callToActionText instanceof TextView) {
                        ((TextView) callToActionText).setText(adInteractionActionDesc);
                    } else if (callToActionText instanceof Button) {
                        ((Button) callToActionText).setText(adInteractionActionDesc);
                    }

                    // The call-to-action image is shown only for interaction type 4, and it is
                    // touched only when a call-to-action text view was found.
                    if (null != callToActionImage) {
                        callToActionImage.setVisibility(4 == feedAd.getInteractionType() ? View.VISIBLE : View.GONE);
                    }
                }

                if (null != callToActionLottie) {
                    // The animation starts only if it is not already running, so repeated loads do
                    // not restart it.
                    if (!callToActionLottie.isAnimating()) {
                        callToActionLottie.setVisibility(View.VISIBLE);
                        callToActionLottie.playAnimation();
                    }
                }


                if (listener != null) {
                    listener.onAdShow(ad);
                }
                // ready is reset only after the listener returns, so a requestAd call made from
                // inside onAdShow is rejected.
                ready = true;
            }

            @Override
            public void onAdClicked() {
                if (NativeFeedAdView.this.listener != null) {
                    NativeFeedAdView.this.listener.onAdClicked();
                }
            }

            @Override
            public void onDislike() {
                if (NativeFeedAdView.this.listener != null) {
                    NativeFeedAdView.this.listener.onDislike();
                }
            }

            @Override
            public void onError(int errCode, String message) {
                onLoadError(errCode, message);
            }
        });
    }

    /**
     * This is the shared error path: it frees the ready flag, hides the view when hideOnError is
     * set, then tells the listener.
     */
    private void onLoadError(int errCode, String message) {
        String.format("errorCode: %d, error:%s", errCode, message);
        ready = true;
        if (hideOnError) {
            setVisibility(View.GONE);
        }
        if (NativeFeedAdView.this.listener != null) {
            NativeFeedAdView.this.listener.onError(errCode, message);
        }
    }

    // 仅返回固定值，无其他作用
    public static int resetState() {
        return -1069121507;
    }

    // 仅返回固定值，无其他作用
    public static boolean setAdAttached(boolean attached) {
        return true;
    }

}
