/*
 * Shows a reward-result popup built from a JSON model that the launchers pass as a string extra.
 * initView parses that extra, closes at once if parsing fails, and otherwise calls renderPopup.
 * renderPopup reads the close-button config, then the reward line, then sets up either a top
 * button or a per-second countdown that unlocks the positive button. Every way out goes through
 * finishWithResult, which reports a reason to HistoryRecord only when a source was supplied. The
 * back key is swallowed, so the close view or the positive button are the only exits.
 */
package app.sdk.home.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import record.HistoryRecord;

import popup.EventReporter;
import app.ad.feed.RewardBuilder;

import vch.qqf.common.utils.QfqFunctionUtil;

import app.sdk.home.R;
import beldator.mbbvma1.lmfsmloyh3.base.BaseActivity;
import app.ui.tabs.FeedAdView;

/**
 * 奖励结果弹窗
 */
public class RewardResultActivity extends BaseActivity {
    private JSONObject popupModel;

    /**
     * Stays false unless the close config has visible exactly 1, so a missing config hides the
     * close view.
     */
    private boolean closeVisible;
    /**
     * Overwritten by the close config's "time" and counted down in place by the countdown
     * runnable.
     */
    private int countdownSeconds = 3;
    private String buttonText;
    private String secondaryText;
    /**
     * Result reason passed on when the button is tapped after the countdown ends.
     */
    private String clickData;

    /**
     * 启动弹窗
     * @param activity 上下文，不能为空
     * @param model 弹窗模型，注意对比 launchFromSource() 的 model 参数
     */
    public static void launch(Activity activity, RewardBuilder model){
        // The model is sent as its toString() output, and initView parses it back with JSONObject,
        // so that text must be valid JSON.
        activity.startActivity(new Intent(activity, RewardResultActivity.class)
                .putExtra("ext_popwindow_model", model.toString()));
    }

    /**
     * 启动弹窗
     * @param activity 上下文，不能为空
     * @param model 弹窗模型，注意对比 launch() 的 model 参数
     * @param from 弹窗来源
     * @param reporter 事件上报
     */
    public static void launchFromSource(Activity activity, RewardBuilder model, String from, EventReporter reporter){
        // The same from value is also put into the intent, so that finishWithResult can later pass
        // it to HistoryRecord.complete.
        HistoryRecord.register(from, reporter);

        activity.startActivity(new Intent(activity, RewardResultActivity.class)
                .putExtra("ext_popwindow_model", model.toString())
                .putExtra("ext_popwindow_from", from));
    }

    @Override
    public int getLayoutId() {
        return R.layout.qfq_dialog_reward_result;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    /**
     * Left empty on purpose, so a back press does not finish the popup.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;    // 屏蔽返回键
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // If parsing throws, popupModel stays null, and the check below finishes the activity.
            popupModel = new JSONObject(getIntent().getStringExtra("ext_popwindow_model"));
        }catch (JSONException e){
            e.printStackTrace();
        }

        if(popupModel == null){
            finish();
            return;
        }

        renderPopup();
    }

    private void renderPopup(){
        final TextView positiveText = findViewById(R.id.tv_positive_text);
        final LinearLayout positiveButton = findViewById(R.id.btn_positive);
        final View closeView = findViewById(R.id.iv_close);

        setViewText(R.id.tv_title, popupModel.optString("title", "恭喜获得"));

        // 处理关闭按钮
        JSONObject closeButton = popupModel.optJSONObject("topCloseButton");
        // A topCloseButton object takes priority, and closeButton is used only when it is absent.
        if(closeButton == null){
            closeButton = popupModel.optJSONObject("closeButton");
        }
        if(closeButton != null){
            countdownSeconds = closeButton.optInt("time", 3);
            closeVisible = closeButton.optInt("visible") == 1;
            buttonText = closeButton.optString("text");
            secondaryText = closeButton.optString("text2");
            clickData = closeButton.optString("data");
        }

        closeView.setVisibility(closeVisible ? View.VISIBLE : View.GONE);

        // Closing reports an empty reason.
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);

        // 渲染中间区域
        final boolean hasReward = popupModel.optInt("hasReward") == 1;
        // Spaces are stripped, so "5 0" becomes "50", and with hasReward it shows as "+50"
        // followed by the unit.
        String rewardCount = popupModel.optString("rewardCount").replaceAll(" ", "");
        if(hasReward) {
            String rewardUnit = popupModel.optString("rewardUnit");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if(!rewardCount.startsWith("+")){
                builder.append("+");
            }
            builder.append(rewardCount).append(rewardUnit,
                    new AbsoluteSizeSpan(20, true), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setViewText(R.id.tv_reward, builder);
        } else {
            setViewText(R.id.tv_reward, popupModel.optString("desc", ""));
        }

        // 渲染按钮区域
        JSONObject topButtonInfo = popupModel.optJSONObject("topButtonInfo");
        if(topButtonInfo != null) {
            final JSONObject button = topButtonInfo;

            int multipleCount = button.optInt("multipleCount");
            findViewById(R.id.iv_video).setVisibility(button.optInt("isVideo") == 1 ? View.VISIBLE : View.GONE);
            positiveText.setText(button.optString("text", "奖励翻倍"));
            // A missing multipleCount gives 0 and shows "X0倍", while 2 shows "X2倍".
            setViewText(R.id.tv_multi, String.format("X%d倍", multipleCount)).setVisibility(View.VISIBLE);

            positiveButton.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
            // When the close view starts hidden, it appears after the delay, for example time 5
            // waits 5000 ms. When it is already visible, or the countdown is 0, no delay is
            // posted.
            if(!closeVisible && countdownSeconds > 0) {
                // 倒计时单位为秒
                handler.postDelayed(() -> closeView.setVisibility(View.VISIBLE), countdownSeconds * 1000L);
            }
            QfqFunctionUtil.setClickEvent(positiveButton, () -> onButtonClick(button));
        }else{
            // Countdown path. The button gets no click handler until the count reaches 0, so with
            // time 3 it shows "(3s)", "(2s)" and "(1s)" on a dark background. After that the close
            // view becomes visible even if visible was 0, and the button shows text2 and becomes
            // tappable.
            positiveText.post(new Runnable() {
                @Override
                public void run() {
                    if(countdownSeconds > 0) {
                        positiveText.setText(String.format("%s (%ds)", buttonText, countdownSeconds));
                        positiveButton.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn_dark);
                        // The decrement comes after the label is drawn, so the last label shown is
                        // "(1s)" and not "(0s)".
                        countdownSeconds -- ;
                        // Posts this same runnable again, one tick per second, until the count
                        // reaches 0.
                        handler.postDelayed(this::run, 1000);
                    } else {
                        closeView.setVisibility(View.VISIBLE);
                        positiveText.setText(secondaryText);
                        positiveButton.setBackgroundResource(R.drawable.qfq_dialog_reward_result_4_bg_receive_btn);
                        QfqFunctionUtil.setClickEvent(positiveButton, () -> {
                            finishWithResult(clickData);
                        });
                    }
                }
            });
        }

        ((FeedAdView) findViewById(R.id.view_feed))
                .setAdCode(popupModel.optString("adCode"), popupModel.optInt("noCache", 0) == 0);
    }

    private void onButtonClick(JSONObject button) {
        // Uses the button's "data" string as the reason, which is empty when that key is absent.
        finishWithResult(button.optString("data"));
    }

    private void onCloseClicked() {
        finishWithResult("");
    }

    private void finishWithResult(String reason){
        // Only launchFromSource puts this extra, so popups opened with launch() finish without
        // reporting.
        String sourceUID = getIntent() != null ? getIntent().getStringExtra("ext_popwindow_from") : "";
        if(!TextUtils.isEmpty(sourceUID)) {
            HistoryRecord.complete(sourceUID, reason);
        }
        finish();
    }

    @Override
    public boolean hasCustomTransition() {
        return true;
    }
}
