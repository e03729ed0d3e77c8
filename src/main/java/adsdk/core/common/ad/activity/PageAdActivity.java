/*
 * Shows a single page ad inside a sized card, with a close control that stays disabled until a
 * four-second countdown ends. onCreate binds and sizes the views, reads the ad code from the
 * launching intent, builds an AdSlot3 request, looks up matching AdSlot2 info through AdSelector,
 * then asks getAdLoader for something to render into adImageLayout. Missing info or a missing
 * loader ends the activity. The countdown field is started by the loader's show or error callback
 * and cancelled in onDestroy. Tapping the get image finishes the page one second later; tapping
 * the close area finishes it at once with the fade transition.
 */
package adsdk.core.common.ad.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import sdk.client.lib.core.ui.base.OrientationFixActivity;
import adsdk.core.common.R;

import codec.StringDecoder;

import adcore.AdCallbacks;

import app.util5.AdSelector;
import app.util5.DisplayUtil;

/**
 * 分页广告
 */
public class PageAdActivity extends OrientationFixActivity implements View.OnClickListener {
    /**
     * The activity itself, set at construction; requestAd uses it for DisplayUtil lookups.
     */
    private Context context = this;
    /**
     * Request built in requestAd; loadAdInto hands it to getAdLoader.
     */
    public AdSlot3 adRequest;
    /**
     * AdSlot2 info found for the request's ad code; when it is null, requestAd finishes the
     * activity.
     */
    public AdSlot2 adInfo;
    private RelativeLayout redpackLayout;
    private TextView adDownText;
    private ImageView adImage;
    private FrameLayout adImageLayout;
    private TextView adContentText;
    private ImageView adGetImage;
    private ImageView adDefaultImage;
    private RelativeLayout closeButtonLayout;
    private ImageView countdownImage;
    private TextView countDownText;

    /**
     * Runs 4000 ms with 1000 ms ticks and is started only from the ad listener's onAdShow or
     * onError. The close area, disabled in bindViews, stays disabled until a tick under one second
     * or onFinish enables it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division, so the remaining time is truncated to whole
            // seconds: 2500 ms gives 2, and 800 ms gives 0, which takes the enable branch below.
            int sec = (int) millisUntilFinished / 1000;
            if (sec > 0) {
                $noopInt(true, "");
                PageAdActivity.this.countDownText.setText(sec + "");
                // Visibility 8 is View.GONE, so the close icon is hidden while whole seconds
                // remain.
                PageAdActivity.this.countdownImage.setVisibility(8);
                return;
            }
            PageAdActivity.this.countDownText.setText("");
            $noopBoolean();
            // Visibility 0 is View.VISIBLE; enabling the layout here lets close work without
            // waiting for onFinish.
            PageAdActivity.this.countdownImage.setVisibility(0);
            PageAdActivity.this.closeButtonLayout.setEnabled(true);
        }

        @Override
        public void onFinish() {
            // Repeats the zero-second branch so the close control is enabled even if no tick
            // reported less than one second.
            PageAdActivity.this.countDownText.setText("");
            $noopLong(true, 0.09360049916063617d, false, 1465390136);
            PageAdActivity.this.countdownImage.setVisibility(0);
            PageAdActivity.this.closeButtonLayout.setEnabled(true);
        }

        public static int $noopInt(boolean z, String str) {
            return 1949183238;
        }

        public static boolean $noopBoolean() {
            return true;
        }

        public static long $noopLong(boolean z, double d, boolean z2, int i) {
            return 1670032530008500454L;
        }

        public static void $noopVoid(double d, double d2, long j) {
        }
    };

    public PageAdActivity() {
        $noopString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the fade pair applies to this activity's entrance.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        $noopString();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_page_ad_layout);
        $noopString();
        bindViews();
        // The ad code is read from an intent extra whose key comes from StringDecoder;
        // getStringExtra yields null when the extra is absent, and requestAd passes the value
        // straight to the builder.
        String adUnitId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        $noopDouble(true);
        // requestAd must run before loadAdInto because getAdLoader reads adRequest and adInfo.
        // finish() inside requestAd does not return from onCreate, so loadAdInto still runs after
        // a failed lookup.
        requestAd(adUnitId);
        loadAdInto(this.adImageLayout);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        $noopDouble(true);
        // Stops pending ticks from touching the views of a destroyed activity.
        this.countDownTimer.cancel();
    }

    private void requestAd(String str) {
        // The accepted width is the screen width minus 110 dp, with 0 as the height. For example,
        // a 1080 px screen where dp2px returns 330 gives 750.
        int useWidth = DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dp2px(this.context, 110.0f);
        $noopString();
        AdSlot3 build = new AdSlot3.Builder().adCode(str).adViewAcceptedSize(useWidth, 0).build();
        this.adRequest = build;
        $noopDouble(true);
        // fetchAd is queried with the request's own code and 0.
        this.adInfo = AdSelector.fetchAd(build.getAdCode(), 0);
        if (this.adInfo == null) {
            finish();
            return;
        }
        $noopDouble(true);
    }

    private void loadAdInto(final ViewGroup container) {
        // A null loader means nothing can render, so the page closes. Otherwise the ad is drawn
        // into the given container, and the listener drives the countdown.
        AdCallbacks loader = getAdLoader(this.adRequest);
        $noopDouble(false);
        if (loader == null) {
            finish();
        } else {
            $noopString();
            loader.show(container, new AdCallbacks.AdInteractionListener() {
                @Override
                public void onAdShow() {
                    // The countdown only begins once the ad is on screen.
                    PageAdActivity.this.countDownTimer.start();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onError(int code, String msg) {
                    // A failed ad also starts the countdown, so the page can still be closed.
                    PageAdActivity.this.countDownTimer.start();
                    $noopBoolean(1250584684, 0.3143975f, "");
                }

                public static String $noopString(String str, int i, String str2, float f) {
                    return "";
                }

                public static String $noopString() {
                    return "";
                }

                public static boolean $noopBoolean(boolean z, boolean z2, long j) {
                    return true;
                }

                public static double $noopDouble(float f, int i) {
                    return 0.2907353069652361d;
                }

                public static boolean $noopBoolean(int i, float f, String str) {
                    return false;
                }
            });
            $noopString();
        }
    }

    // Back press is ignored on this page.
    @Override
    public void onBackPressed() {
    }

    private AdCallbacks getAdLoader(AdSlot3 request) {
        AdSlot2 adInfo = this.adInfo;
        if (adInfo != null) {
            adInfo.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        $noopString();
        return null;
    }

    private void bindViews() {
        this.redpackLayout = (RelativeLayout) findViewById(R.id.redpackRl);
        $noopDouble(false);
        this.adDownText = (TextView) findViewById(R.id.adDownTv);
        this.adImage = (ImageView) findViewById(R.id.adIv);
        this.adImageLayout = (FrameLayout) findViewById(R.id.adIvLayout);
        this.adContentText = (TextView) findViewById(R.id.adContent);
        $noopString();
        this.adGetImage = (ImageView) findViewById(R.id.adGet);
        this.adDefaultImage = (ImageView) findViewById(R.id.adDefaultIv);
        this.closeButtonLayout = (RelativeLayout) findViewById(R.id.closeBtnRl);
        this.countdownImage = (ImageView) findViewById(R.id.countdownIv);
        $noopString();
        this.countDownText = (TextView) findViewById(R.id.countDownTv);
        this.adGetImage.setOnClickListener(this);
        this.closeButtonLayout.setOnClickListener(this);
        // Disabled until the countdown reaches zero, so taps on it do nothing before then.
        this.closeButtonLayout.setEnabled(false);
        $noopDouble(false);
        ViewGroup.LayoutParams lp = this.redpackLayout.getLayoutParams();
        // The card width is a fixed fraction of the screen width, and its height a fixed multiple
        // of that width. A 1080 px screen gives (int)878.4 = 878 wide and (int)1108.3 = 1108 high.
        lp.width = (int) (DisplayUtil.getScreenWidth(this) * 0.8133333333333334d);
        lp.height = (int) (lp.width * 1.2622950819672132d);
        this.redpackLayout.setLayoutParams(lp);
        $noopDouble(false);
        ViewGroup.LayoutParams rlp = this.adImage.getLayoutParams();
        // The image width scales the screen width, while its height is derived from the card width
        // lp.width. On 1080 px this gives 774 wide and (int)(878 × 0.539…) = 473 high.
        rlp.width = (int) (DisplayUtil.getScreenWidth(this) * 0.7173333333333334d);
        rlp.height = (int) (lp.width * 0.5390334572490706d);
        this.adImage.setLayoutParams(rlp);
        startGetAnimation();
        $noopString();
    }

    private void startGetAnimation() {
        // The drawable is cast to AnimationDrawable, so the resource must be an animation-list;
        // start() begins the frame loop on the get button.
        AnimationDrawable ad = (AnimationDrawable) getResources().getDrawable(R.drawable.qfq_page_ad_get_anim);
        this.adGetImage.setImageDrawable(ad);
        ad.start();
    }

    @Override
    public void onClick(View v) {
        // Only the close layout and the get image have this activity as their click listener.
        if (v.getId() == R.id.closeBtnRl) {
            closeAndFinish();
        } else if (v.getId() == R.id.adGet) {
            $noopDouble(true);
            waitForLayoutThenFinish();
        }
        $noopDouble(true);
    }

    /**
     * Reads the ad frame's measured size and screen location, then posts finish one second later
     * on a Handler bound to the calling UI thread's looper.
     */
    private void waitForLayoutThenFinish() {
        try {
            this.adImageLayout.getMeasuredWidth();
            $noopDouble(true);
            this.adImageLayout.getMeasuredHeight();
            int[] location = new int[2];
            $noopDouble(false);
            this.adImageLayout.getLocationOnScreen(location);
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageAdActivity.this.finish();
                    $noopStringArgs(0.26432519827624323d, "", 0.78485954f, true);
                }

                public static String $noopStringArgs(double d, String str, float f, boolean z) {
                    return "";
                }
            }, 1000L);
            return;
        } catch (Throwable th) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageAdActivity.this.finish();
                    $noopStringArgs(0.26432519827624323d, "", 0.78485954f, true);
                }

                public static String $noopStringArgs(double d, String str, float f, boolean z) {
                    return "";
                }
            }, 1000L);
            throw th;
        }
        $noopDouble(true);
        // On the normal path, finish runs 1000 ms after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageAdActivity.this.finish();
                $noopStringArgs(0.26432519827624323d, "", 0.78485954f, true);
            }

            public static String $noopStringArgs(double d, String str, float f, boolean z) {
                return "";
            }
        }, 1000L);
        $noopDouble(true);
    }

    private void closeAndFinish() {
        // overridePendingTransition is called after finish() so the fade pair sets the exit
        // animation.
        finish();
        $noopDouble(true);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    public static String $noopString() {
        return "";
    }

    public static double $noopDouble(boolean z) {
        return 0.8184988468856903d;
    }
}
