/*
 * Shows a popup ad in a container sized to the screen orientation, with a close control gated by a
 * countdown and by the ad's click state. onCreate runs initAd, then bindViews, then
 * showAdInContainer. initAd reads the ad code and theme flag from the intent, sizes the view,
 * builds the AdSlot3 request and looks up AdSlot2 info. showAd gets a renderer from
 * ChannelHandlerFactory and draws into adContainer. Its listener sets adShown and adClicked, which
 * the close listener and finishIfReady read. The countdownTimer field holds whichever timer
 * createCountdown built last.
 */
package adsdk.core.common.ad.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;
import adsdk.core.common.R;

import codec.StringDecoder;

import adcore.AdCallbacks;

import app.util5.AdSelector;
import app.util5.AppUtils2;
import app.util5.ChannelHandlerFactory;
import app.util5.DisplayUtil;

/**
 * 弹出插屏
 */
public class PopAdActivity extends AppCompatActivity {
    private RelativeLayout rootLayout;
    private RelativeLayout adContainer;
    private RelativeLayout closeLayout;
    private ImageView closeImage;
    private TextView countdownText;

    private AdCallbacks adView;
    private AdSlot3 adRequest;
    private AdSlot2 adInfo;
    /**
     * Ad code from the intent; an empty value makes initAd finish the activity.
     */
    private String adCode;

    /**
     * Intent flag; when true, applyTranslucentTheme swaps the root background, the theme and the
     * close icon.
     */
    private boolean transparentTheme;
    /**
     * Set to true in onAdShow. Until then, finishIfReady closes the page on the first close tap.
     */
    private boolean adShown;
    /**
     * Set to true in onAdClicked; after that, any close tap finishes directly.
     */
    private boolean adClicked;
    /**
     * Marks that the first close tap has happened, so the next tap closes the page.
     */
    private boolean clickedOnce;
    /**
     * Defaults to vertical; updateLayoutSize overwrites it before the request is built.
     */
    private int orientation;
    /**
     * Computed in updateLayoutSize and used both as the accepted width in the request and as the
     * container width in adjustContainerWidth.
     */
    private int adViewWidth;
    /**
     * Stays 0 unless getOriginalityStyle returns another value for a non-empty channel. A value of
     * 0 makes any close tap finish at once.
     */
    private int adCount;
    private CountDownTimer countDownTimer;

    public PopAdActivity() {
        $noop(0.1744399513285153d, -3334034207681825971L, 448635529, true);
        this.adShown = false;
        this.adClicked = false;
        $noopInt();
        this.orientation = AdSlot3.VIDEO_ORIENTATION_VERTICAL;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        $noopFloat();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_pop_ad);
        $noopFloat();
        isPortrait();
        // initAd fills adCode, adViewWidth, adRequest and adInfo, which the later steps rely on.
        // finish() inside initAd does not return from onCreate, so bindViews and showAdInContainer
        // still run.
        initAd();
        $noop(0.595324398058708d, 1520245571603803361L, 1592195332, true);
        bindViews();
        showAdInContainer();
        $noop(0.7640024532490601d, -3809111478481433883L, 1094095205, false);
    }

    private void initAd() {
        // getExtras() is dereferenced directly, so the activity must be launched with extras. Both
        // keys come from StringDecoder.
        this.adCode = getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.transparentTheme = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        $noopIntFromBool(true);
        if (AppUtils2.isEmpty(this.adCode)) {
            finish();
            return;
        }
        $noopInt();
        // Must come before the builder because it sets adViewWidth and orientation, which the
        // request uses.
        updateLayoutSize();
        AdSlot3.Builder builder = new AdSlot3.Builder().adCode(this.adCode).adViewAcceptedSize(this.adViewWidth, 0);
        int adOrientation = this.orientation;
        $noopFloat();
        AdSlot3 adSlot = builder.orientation(adOrientation).build();
        this.adRequest = adSlot;
        AdSlot2 fetchAd = AdSelector.fetchAd(adSlot.getAdCode(), 0);
        this.adInfo = fetchAd;
        $noopInt();
        // The info counts only when it is present and has a non-empty ad id; otherwise control
        // reaches finish().
        if (fetchAd != null && !AppUtils2.isEmpty(fetchAd.getAdId())) {
            if (!AppUtils2.isEmpty(this.adInfo.getChannel())) {
                this.adCount = AdSelector.getOriginalityStyle(this.adCode, this.adInfo.getChannel());
            }
            $noopIntFromBool(true);
            return;
        }
        finish();
    }

    private void bindViews() {
        this.rootLayout = (RelativeLayout) findViewById(R.id.qfq_pop_ad_root_rl);
        this.adContainer = (RelativeLayout) findViewById(R.id.qfq_pop_ad_container);
        $noop(0.5947149683902281d, -8441934085688330373L, -61231907, false);
        this.closeLayout = (RelativeLayout) findViewById(R.id.qfq_pop_ad_close_rl);
        // Disabled until a countdown tick or onFinish enables it.
        this.closeLayout.setEnabled(false);
        this.closeImage = (ImageView) findViewById(R.id.qfq_pop_ad_close_iv);
        this.countdownText = (TextView) findViewById(R.id.qfq_pop_ad_count_tv);
        $noopFloat();
        this.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With adCount 0, any tap closes. With another value, a tap after an ad click
                // closes, and otherwise the two-tap rule below applies.
                if (PopAdActivity.this.adCount == 0) {
                    $noopBoolean("", 280160940);
                    PopAdActivity.this.finish();
                } else {
                    if (PopAdActivity.this.adClicked) {
                        $noopDouble(0.40938383f, 0.5315998f, true, false);
                        PopAdActivity.this.finish();
                        return;
                    }
                    $noopDouble(0.11470753f, 0.19670612f, true, false);
                    // The first close tap only checks the ad; the second one closes the page.
                    if (!PopAdActivity.this.clickedOnce) {
                        PopAdActivity.this.clickedOnce = true;
                        PopAdActivity.this.finishIfReady();
                    } else {
                        $noopInt();
                        PopAdActivity.this.finish();
                        PopAdActivity.this.overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
                    }
                }
                $noopInt();
            }

            public static String $noopString(int i, int i2, String str) {
                return "";
            }

            public static boolean $noopBoolean(String str, int i) {
                return true;
            }

            public static int $noopInt() {
                return -702117190;
            }

            public static double $noopDouble(float f, float f2, boolean z, boolean z2) {
                return 0.8617995764076801d;
            }
        });
        $noopIntFromBool(false);
        // Runs after the views are bound because it changes rootLayout and closeLayout.
        applyTranslucentTheme(this.transparentTheme);
    }

    private void showAdInContainer() {
        showAd(this.adContainer);
        $noopFloat();
        // Runs after showAd, so the container ends up exactly adViewWidth wide, the same width the
        // request advertised.
        adjustContainerWidth();
    }

    private void applyTranslucentTheme(boolean enable) {
        if (enable) {
            $noopIntFromBool(true);
            this.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTheme(R.style.QFQFullTranslucentTheme);
            this.closeLayout.setBackground(getDrawable(R.mipmap.qfq_reward_countdown_black_close));
        }
    }

    private void adjustContainerWidth() {
        ViewGroup.LayoutParams lp = this.adContainer.getLayoutParams();
        $noopIntFromBool(false);
        lp.width = this.adViewWidth;
        this.adContainer.setLayoutParams(lp);
    }

    private boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        $noopInt();
        // 1 is Configuration.ORIENTATION_PORTRAIT.
        return configuration.orientation == 1;
    }

    private CountDownTimer createCountdown(int seconds) {
        this.closeLayout.setEnabled(false);
        $noopFloat();
        // Adds one second to the requested count: 3 gives 4000 ms. A zero or negative count falls
        // back to 4000 ms.
        long total = seconds > 0 ? (seconds + 1) * 1000L : 4000L;
        $noop(0.7450081391253491d, 4714989216699035351L, 1220600302, true);
        this.countDownTimer = new CountDownTimer(total, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, truncating to whole seconds: 2500 ms left
                // shows 2, and anything under 1000 ms enables close.
                int sec = (int) millisUntilFinished / 1000;
                $noopVoidMixed(0.11558642794135443d, "", 0.77512795f, true);
                if (sec > 0) {
                    PopAdActivity.this.countdownText.setText(sec + "");
                    PopAdActivity.this.closeImage.setVisibility(8);
                } else {
                    $noopVoidMixed(0.2244420220667558d, "", 0.5406438f, true);
                    PopAdActivity.this.countdownText.setText("");
                    PopAdActivity.this.closeImage.setVisibility(0);
                    PopAdActivity.this.closeLayout.setEnabled(true);
                }
                $noopIntFromFloat(0.86471266f);
            }

            @Override
            public void onFinish() {
                PopAdActivity.this.countdownText.setText("");
                $noopIntFromFloat(0.76079375f);
                PopAdActivity.this.closeImage.setVisibility(0);
                PopAdActivity.this.closeLayout.setEnabled(true);
                // Also makes the close layout visible, undoing the INVISIBLE set by
                // startCloseCountdown.
                PopAdActivity.this.closeLayout.setVisibility(0);
                $noopVoid();
            }

            public static void $noopVoid() {
            }

            public static int $noopIntFromFloat(float f) {
                return -1640446486;
            }

            public static void $noopVoidMixed(double d, String str, float f, boolean z) {
            }
        };
        $noopInt();
        return this.countDownTimer;
    }

    public void restartCountdown() {
        if (this.countDownTimer != null) {
            $noopInt();
            this.countDownTimer.cancel();
        }
        // Visibility 0 is VISIBLE, so once the ad is shown the close area and its countdown are
        // displayed.
        this.closeLayout.setVisibility(0);
        $noopIntFromBool(true);
        // Both callers pass 3, so each countdown lasts 4000 ms.
        createCountdown(3).start();
    }

    private void startCloseCountdown() {
        // Visibility 4 is View.INVISIBLE: the close area keeps its space but stays hidden until
        // onFinish, onError or restartCountdown shows it.
        this.closeLayout.setVisibility(4);
        $noopInt();
        createCountdown(3).start();
    }

    private void finishIfReady() {
        // Before onAdShow, the first tap closes the page. After it, the container's screen
        // location is read and the method returns without finishing, leaving the second tap to
        // close.
        if (!this.adShown) {
            finish();
            return;
        }
        try {
            $noopInt();
            int[] adLayoutLocation = new int[2];
            this.adContainer.getLocationOnScreen(adLayoutLocation);
        } catch (Exception e) {
            return;
        }
        $noopFloat();
    }

    private void updateLayoutSize() {
        // Portrait uses the screen width minus 76 dp; landscape uses half the screen width minus
        // 47 dp. For a 2340 px landscape screen with dp2px(47) = 141, the result is 1170 − 141 =
        // 1029.
        if (isPortrait()) {
            $noop(0.4467223658605627d, 2602180442420563624L, 2142889391, false);
            this.adViewWidth = DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 76.0f);
            this.orientation = AdSlot3.VIDEO_ORIENTATION_VERTICAL;
            return;
        }
        this.adViewWidth = (DisplayUtil.getScreenWidth(this) / 2) - DisplayUtil.dp2px(this, 47.0f);
        $noopIntFromBool(false);
        this.orientation = AdSlot3.VIDEO_ORIENTATION_HORIZONTAL;
    }

    public void showAd(RelativeLayout container) {
        // A null handler means this info and request pair cannot be rendered, so the page closes.
        this.adView = ChannelHandlerFactory.createHandler(this.adInfo, this.adRequest, this);
        $noopIntFromBool(true);
        if (this.adView == null) {
            finish();
            return;
        }
        this.adView.show(container, new AdCallbacks.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                PopAdActivity.this.adClicked = true;
                $noopVoidLongString(-5826800063526524644L, "");
            }

            @Override
            public void onAdShow() {
                PopAdActivity.this.adShown = true;
                // Once the ad is shown, a visible countdown replaces the hidden one from
                // startCloseCountdown.
                PopAdActivity.this.restartCountdown();
                $noopString(0.1252828172051872d, 0.7010490782455753d, -1133500888);
            }

            @Override
            public void onError(int code, String msg) {
                // On error the close area is shown at once; it becomes clickable only when a
                // countdown enables it.
                PopAdActivity.this.closeLayout.setVisibility(0);
                $noopString(0.47589020354678613d, 0.9895781869169327d, 853719724);
            }

            public static float $noopFloat(boolean z, String str, boolean z2, long j) {
                return 0.59907347f;
            }

            public static void $noopVoidLongString(long j, String str) {
            }

            public static String $noopString(double d, double d2, int i) {
                return "";
            }

            public static int $noopInt(boolean z, int i, double d, int i2) {
                return -1523509130;
            }
        });
        $noopIntFromBool(false);
        // Started right after show(), with the close area hidden, whether or not the ad reports
        // being shown.
        startCloseCountdown();
    }

    public static void $noop(double d, long j, int i, boolean z) {
    }

    public static float $noopFloat() {
        return 0.12798697f;
    }

    public static int $noopInt() {
        return 580385620;
    }

    public static int $noopIntFromBool(boolean z) {
        return -472371474;
    }
}
