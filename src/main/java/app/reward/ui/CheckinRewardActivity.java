/*
 * Shows a check-in reward dialog whose headline comes from the shared check-in config. It runs a
 * rewarded video and posts the check-in to the server only when the video grants the reward.
 * onCreate builds the headline and arms an automatic open after 1500 ms, and a tap on the open
 * button takes the same path. requestCheckin clears that pending timer, so a tap followed by the
 * timer doesn't start a second video. The server reply is logged to statistics and shown in a
 * reward popup, and the activity closes once the request finishes or when the video isn't
 * rewarded.
 */
package app.reward.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import app.ad.feed.CheckinCallback;
import app.ad.feed.RequestBuilder;
import app.ad.feed.RewardBuilder;
import app.ad.feed.VideoAdHelper;
import app.device2.AdCache;
import app.device2.StatusBarUtils;
import app.device2.ToastHelper;
import app.feed.AppConfig;
import app.feed.MenuRepository;
import app.home2.R;
import app.http.HttpRequest;
import app.model2.CheckinConfig;
import app.reward2.AdHelper;

import ads.facade.AdLoaderFacade;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckinRewardActivity extends AppCompatActivity {

    /**
     * Set true in onCreate and false in the video's onResponse, whatever the outcome; it is
     * static, so other code can read it through the class.
     */
    public static boolean checkinRunning;
    /**
     * Handler bound to the constructing thread's looper that carries the delayed auto-open. Its
     * callbacks are cleared before a video is requested and again in onDestroy.
     */
    private Handler handler;

    public CheckinRewardActivity() {
        handler = new Handler();
    }

    public static void forwardCheckinResult(CheckinRewardActivity activity, int coinEarned, String event) {
        activity.reportCheckin(coinEarned, event);
    }

    /**
     * Sends one checkinWindows event, leaving out a zero coin count and an empty event; for
     * example, reportCheckin(0, "") sends the event with no parameters.
     */
    private void reportCheckin(int goldEarned, String event) {
        QfqStatistics statistics = QfqStatistics.create("checkinWindows");
        if (goldEarned != 0) {
            statistics.params("checkin_goldearned_number", goldEarned);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        statistics.send();
    }

    /**
     * Both the tap and the 1500 ms auto-open pass through QfqFunctionUtil.throttle, keyed on the
     * open button with 2000, so they share one throttle window.
     */
    private void scheduleOpen() {
        QfqFunctionUtil.throttle(findViewById(R.id.iv_open), () -> {
            requestCheckin();
        }, 2000);
    }

    private void requestCheckin() {
        // Drops the pending auto-open so that a tap which arrives first isn't followed by a second
        // video request.
        handler.removeCallbacksAndMessages(null);
        AdLoaderFacade.loadRewardedVideo(this, new RequestBuilder().setAdPosition("checkin_RP_reward").setShowLoading(false), new CheckinCallback() {
            @Override
            public void onVideoShow() {
                // Once the video is on screen, preloads the feed ad that the reward popup later
                // shows under the same checkin_multiple_feed code, unless it is already cached.
                if (!AdCache.isFeedCached(CheckinRewardActivity.this, "checkin_multiple_feed")) {
                    AdCache.cacheFeed(CheckinRewardActivity.this, "checkin_multiple_feed");
                }
            }

            @Override
            public void onVideoSkip() {
                VideoAdHelper.attach(this);
            }

            @Override
            public void onResponse(boolean rewarded, String codeId) {
                // Only a rewarded video leads to the server call; otherwise the dialog closes
                // without checking in.
                if (rewarded) {
                    fetchCheckinReward(codeId);
                } else {
                    finish();
                }
                checkinRunning = false;
            }
        });
    }

    /**
     * Posts the check-in with checkinType 1. The ad code, type 4 and screen value are added only
     * when a code id came back, so an empty code posts just the check-in type. onFinish closes the
     * activity whatever the outcome.
     */
    private void fetchCheckinReward(String codeId) {
        String codeIdText = "codeId:" + codeId;
        HttpRequest request = HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Home/Checkin").addParam("checkinType", 1);
        if (!TextUtils.isEmpty(codeId)) {
            request.addParam("adcode", codeId);
            request.addParam("adtype", 4);
            request.addParam("tadc", AdHelper.getScreenValue(4));
        }
        request.execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    // optInt yields 0 when coin is missing, and reportCheckin then leaves the
                    // count out of the event.
                    int coinEarned = data.optInt("coin");
                    CheckinRewardActivity.forwardCheckinResult(CheckinRewardActivity.this, coinEarned, "签到成功");
                    // The popup description formats the balances from MenuRepository; for example,
                    // 12345 coins and a cash balance of 1.2 give 12345≈1.20元.
                    AdLoaderFacade.showPopWindow(CheckinRewardActivity.this,
                            "",
                            new RewardBuilder().setTitle("获得奖励")
                                    .setRewardCount(coinEarned).setAdCode("checkin_multiple_feed").setDesc(String.format("%d≈%.2f元", MenuRepository.getInstance().getCoinBalance(), 1.0d * MenuRepository.getInstance().getCashBalance())).setNoCache(false).setVisible(true),
                            null);
                } else {
                    ToastHelper.showToastShort(getApplicationContext(), "签到失败，请稍后再试");
                }
            }

            @Override
            public void onError(String msg) {
                // Shows the server message when there is one, and the fixed failure text
                // otherwise.
                ToastHelper.showToastShort(getApplicationContext(), TextUtils.isEmpty(msg) ? "签到失败，请稍后再试" : msg);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Runs after success and error alike, so every completed request closes the
                // dialog.
                finish();
            }
        });
    }

    /**
     * Every close drops the window transition, so the dialog disappears without animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);
        checkinRunning = true;
        CheckinConfig reward = MenuRepository.getInstance().getCheckinConfig().getValue();
        if (reward == null) {
            finish();
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        int keepDay = reward.getCheckinKeepDays();
        // spanEnd marks where the enlarged number ends, and the span always starts at index 2,
        // just past the two-character prefix 最高. For 最高5元 the span covers 2..3, the single digit;
        // for 最高15元 it covers 2..4.
        int spanEnd = 3;
        if (keepDay == 4) {
            builder.append("最高5元");
        } else if (keepDay == 7) {
            builder.append("最高15元");
            spanEnd = 4;
        } else {
            if (reward.getCheckinCoinList() != null && reward.getCheckinCoinList().size() == 7) {
                try {
                    // The coin list is indexed by keep days and needs exactly 7 entries. If the
                    // lookup throws, the default 最高1元 is shown.
                    String maxCoin = reward.getCheckinCoinList().get(keepDay).toString();
                    builder.append("最高" + maxCoin + "金币");
                    // Covers the whole coin figure; for example, a maxCoin of 300 gives spanEnd 5.
                    spanEnd = "最高".length() + maxCoin.length();
                } catch (Exception e) {
                    builder.append("最高1元");
                }
            } else {
                builder.append("最高1元");
            }
        }

        builder.setSpan(new RelativeSizeSpan(1.8f), 2, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView contentText = findViewById(R.id.tv_content);
        contentText.setText(builder);
        findViewById(R.id.iv_open).setOnClickListener(this::onOpenClicked);
        // Opens automatically after 1500 ms unless a tap has already started the request.
        handler.postDelayed(() -> scheduleOpen(), 1500);
        // Preloads the rewarded video under the same position that requestCheckin later requests.
        if (!AdCache.isVideoCached(this, "checkin_RP_reward")) {
            AdCache.cacheVideo(this, "checkin_RP_reward");
        }
    }

    private void onOpenClicked(View view) {
        scheduleOpen();
    }

    @Override
    public void onDestroy() {
        // Stops a still-pending auto-open from firing after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
