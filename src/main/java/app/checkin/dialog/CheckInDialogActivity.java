/*
 * Shows a seven-day check-in dialog with a red-packet button, a normal button, a broadcast line
 * that refreshes itself, and optional five-second auto sign-in countdowns. A button press or the
 * end of a countdown goes through closeWithResult or finishSign. While the activity is paused,
 * both only set isLoading so that onResume can run them again; otherwise they either finish or
 * start signing. The red-packet route preloads and shows a reward video, opens
 * VideoRewardActivity, and submits the sign-in when the video succeeds; the normal route calls
 * submitSignIn. The showDialog override shows the sign-in result, and its dialog can lead to a
 * further ad and to sendSignRequest before the activity finishes.
 */
package app.checkin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.newcomer.sdk.R;
import app.reward.ui.VideoRewardActivity;
import app.newcomer.dialog.base.SignInActivity;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import callback.AdCallback;

import app.device2.ScreenHelper;
import app.util3.RequestBuilder;
import app.device2.ToastHelper;

import crypto.StringDecryptor;

import adsdk.init.AdManager2;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;
import sdk.core.CallbackDispatcher;

import model.CheckInState;

import listener.AdCloseListener;
import listener.RewardAdListener2;

import app.reward.RewardInfo;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialogActivity extends SignInActivity {
  /**
   * Delay in seconds before the next broadcast refresh, drawn from 2 to 5 in generateCode.
   */
  private int retryDelay;
  /**
   * The pending broadcast refresh task. It is removed before a new one is posted, so only one
   * refresh chain runs on the handler.
   */
  private Runnable delayRunnable;
  private ImageButton redPacketButton;
  private Button normalButton;

  /**
   * 返回布局id
   *
   * @return
   */
  @Override
  public int getLayoutId() {
    return R.layout.pub_newcomer_4_dialog_checkin_v1;
  }

  /** 初始化控件 */
  @Override
  public void onCloseClicked() {
    // Both buttons must be looked up before setupViews runs, because the setup methods change
    // their visibility, background and click handlers without null checks.
    redPacketButton = (ImageButton) findViewById(R.id.btn_red_packet);
    normalButton = (Button) findViewById(R.id.btn_normal);
    generateCode();
    setupViews();
  }

  /**
   * 红包签到按钮被点击了
   */
  private void onRedPacketClick() {
    // Passing false means that if the activity is paused, the click is dropped rather than queued
    // for onResume.
    closeWithResult(false);
  }

  /** 随机生成播报文案，并定时刷新 */
  private void generateCode() {
    // Builds one broadcast line and then schedules itself again. Each call makes a six-letter
    // lowercase suffix, a number from 100 to 998, and a content string picked by a random ratio.
    Random random = new Random();
    String randomSuffix = "";
    for (int i = 0; i < 6; i++) {
      // Math.random() * 26 + 97 falls in [97, 123), and the cast truncates it to 97..122, the
      // ASCII codes of 'a'..'z'.
      randomSuffix += (char) (int) (Math.random() * 26 + 97);
    }
    int code = random.nextInt(899) + 100;
    // ratio is an int from 0 to 99, so the fractional bounds below act as whole-number cutoffs.
    // The buckets are 0-15 (16 values), 16-23 (8), 24-32 (9), 33-41 (9), 42-61 (20), 62-70 (9),
    // 71-80 (10) and 81-99 (19).
    int ratio = random.nextInt(100);
    String content;
    if (ratio <= 15) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 23.75) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 32.5) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 41.25) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 61.25) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 70) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else if (ratio <= 80) {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    } else {
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
    String str =
        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + randomSuffix + code
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + content
            + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    SpannableStringBuilder builder = new SpannableStringBuilder(str);
    ForegroundColorSpan redSpan =
        new ForegroundColorSpan(
            Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    // The red span starts at the fixed offset 14 and covers exactly content.length() characters.
    // It lands on content only if the text before content is 14 characters long. The six letters
    // and three digits take nine of those, so the decrypted pieces must make up the remaining
    // five.
    builder.setSpan(
        redSpan,
        14,
        14 + content.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    setViewText(R.id.broastTv, builder);
    // Gives 2 to 5 seconds. For example, nextInt returning 3 gives 5, and the refresh is posted
    // 5000 ms later.
    retryDelay = random.nextInt(4) + 2;
    if (delayRunnable != null) {
      // Cancels any refresh still queued, so a repeated call does not leave two chains running at
      // once.
      handler.removeCallbacks(delayRunnable);
    }
    delayRunnable =
        new Runnable() {
          @Override
          public void run() {
            // 开启下条广播播报
            generateCode();
          }
        };
    handler.postDelayed(delayRunnable, retryDelay * 1000);
  }

  /** 启动对话框 */
  public static void launch(Activity activity, boolean flag) {
    // isActive is a static flag, so a second launch while a dialog is already showing is ignored.
    if (isActive) {
      return;
    }
    Intent intent = new Intent(activity, CheckInDialogActivity.class);
    // The boolean flag travels under a decrypted extra key, which the receiving side must read
    // with the same key.
    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    activity.startActivity(intent);
  }

  /** 设置UI */
  private void setupViews() {
    setupRedPacketButton();
    updateNormalButton();
  }

  /**
   * 设置红包按钮显示和点击事件
   */
  private void setupRedPacketButton() {
    // With red packets disabled, the button is hidden and no click handler or countdown is
    // attached.
    if (!signData.enableRedPacket) {
      redPacketButton.setVisibility(View.GONE);
      return;
    }
    if (signData.canSignToday()) {
      redPacketButton.setBackgroundResource(
          R.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);
      animScaleIn(redPacketButton);
      // 倒计时自动签到
      if (signData.autoRun) {
        // dayIndex serves as the countdown counter here. The first tick runs at once and goes from
        // 5 to 4. Each later tick comes one second apart, until the tick that finds 0, about five
        // seconds in, calls closeWithResult(true).
        dayIndex = 5;
        // refreshTask is assigned inside the post call, so onRedPacketTick can repost the same
        // task, and the close paths can remove it by reference.
        handler.post(refreshTask = () -> onRedPacketTick());
      }
    } else {
      redPacketButton.setBackgroundResource(
          R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
    }
    QfqFunctionUtil.setClickEvent(redPacketButton, () -> onRedPacketClick());
    redPacketButton.setVisibility(View.VISIBLE);
  }

  private void onRedPacketTick() {
    // countdownStopped halts the countdown early. Either way, the else branch triggers the close
    // once the loop stops.
    if (dayIndex > 0 && !countdownStopped) {
      dayIndex--;
      handler.postDelayed(refreshTask, 1000);
    } else {
      closeWithResult(true);
    }
  }

  /**
   * 设置普通签到按钮样式和文本
   */
  private void updateNormalButton() {
    // The normal button is hidden when it is disabled. It is also hidden when red packets are
    // enabled but today cannot be signed, because the red-packet button then offers the sign-more
    // state on its own.
    if (!signData.enableNormal
        || (signData.enableRedPacket && !signData.canSignToday())) {
      normalButton.setVisibility(View.GONE);
      return;
    }
    // When it appears alongside the red-packet button, the normal button is shown as plain text
    // with no background. The text includes the premium amount only when that amount is positive.
    if (signData.enableRedPacket) {
      normalButton.setBackground(null);
      if (signData.redPacketMoneyPremium > 0) {
        normalButton.setText(
            String.format(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                signData.redPacketMoneyPremium));
      } else {
        normalButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
    } else {
      if (!signData.canSignToday()) {
        normalButton.setBackgroundResource(
            R.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
      } else {
        animScaleIn(normalButton);
        normalButton.setBackgroundResource(
            R.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
        // 倒计时自动签到
        if (signData.autoRun) {
          // Same five-second countdown as the red-packet button, but ending in finishSign(true).
          // If both buttons auto-run, this assignment replaces refreshTask.
          dayIndex = 5;
          handler.post(refreshTask = () -> onCountdownTick());
        }
      }
      normalButton.setText(null);
    }
    // 更新顶片间距
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) normalButton.getLayoutParams();
    // 2 dp of top margin when the red-packet button sits above, 18 dp when the normal button
    // stands alone.
    params.topMargin =
        ScreenHelper.dpToPx(this, signData.enableRedPacket ? 2.0f : 18.0f);
    normalButton.setLayoutParams(params);
    normalButton.setVisibility(View.VISIBLE);
    QfqFunctionUtil.setClickEvent(normalButton, () -> onNormalClick());
  }

  /**
   * 启动按钮动画
   */
  private void animScaleIn(View view) {
    if (view == null) {
      return;
    }
    // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5, so the view grows from its center to
    // 110% over 500 ms. It then reverses, and repeats without end.
    ScaleAnimation scale = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f);
    scale.setDuration(500);
    scale.setFillAfter(true);
    scale.setRepeatMode(Animation.REVERSE);
    scale.setRepeatCount(-1);
    AlphaAnimation alpha = new AlphaAnimation(1f, 0.9f); // 透明度变化
    alpha.setDuration(500);
    alpha.setRepeatCount(1);
    alpha.setRepeatMode(Animation.REVERSE);
    alpha.setRepeatCount(-1);
    alpha.setFillAfter(true);

    // Passing true makes the set share one interpolator, so the scale and the alpha pulse move in
    // step.
    AnimationSet animSet = new AnimationSet(true);
    animSet.addAnimation(scale);
    animSet.addAnimation(alpha);

    // Clearing first stops a running pulse before a new one starts, for example when setupViews
    // runs again after the countdown timer finishes.
    view.clearAnimation();
    view.startAnimation(animSet);
  }

  /**
   * 启动签到流程
   */
  private void startSignFlow() {
    // startRewardFlow runs through QfqFunctionUtil.throttle under a decrypted key with a 2000 ms
    // window.
    QfqFunctionUtil.throttle(
        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
        () -> {
          startRewardFlow(); // 播放视频广告
        }, 2000L);
  }

  /**
   * 处理点击普通签到按钮
   */
  private void onNormalClick() {
    finishSign(false);
  }

  /**
   * 处理关闭逻辑
   */
  private void closeWithResult(boolean doReward) {
    // While paused, the action is only recorded: doReward sets isLoading so that onResume calls
    // this method again once the activity is back. Without it, a countdown that ends in the
    // background would be lost.
    if (paused) {
      if (doReward) {
        isLoading = true;
      }
      return;
    }
    isLoading = false;
    // Stops the auto countdown, so it cannot fire a second close after this one.
    if (refreshTask != null) {
      handler.removeCallbacks(refreshTask);
    }
    // When today can still be signed, the statistics event is reported and the video sign flow
    // starts. Otherwise a different event is reported and the dialog closes.
    if (signData.canSignToday()) {
      reportStatistics(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      startSignFlow();
    } else {
      reportStatistics(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      finish();
    }
  }

  /**
   * 启动激励广告
   */
  private void startRewardFlow() {
    // If the server already marks today as signed, the video is skipped and submitSign is called
    // directly with no error message.
    if (signData.isSignedToday()) {
      AdManager2.getInstance().showVideoEnd(activityRef.get());
      submitSign(false, false, null);
      return;
    }
    // Preloads the reward video now. showVideoAd runs two seconds later, giving the load a head
    // start.
    AdManager2.getInstance()
        .loadRewardVideo(
            activityRef.get(), getAdTypeValue(), getSceneName(), getChannelCode(),
            getPlacementName());

    // 延迟 2 秒启动视频广告
    handler.postDelayed(
        () -> {
          showVideoAd();
        }, 2000L);

    String label;
    // Days 4 and 7 have their own labels. Any other day reads dayRewards at index currentDay - 1,
    // so day 1 maps to index 0. currentDay must therefore lie within the list, or get throws.
    switch (signData.currentDay) {
      case 4:
        label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        break;
      case 7:
        label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        break;
      default:
        int reward = signData.dayRewards.get(signData.currentDay - 1);
        // A positive reward is put into a format string. A reward of 0 or less uses a fixed text
        // instead.
        label = reward > 0
            ? String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), reward)
            : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        break;
    }
    Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), label);
    startActivity(intent);
  }

  /**
   * 启动广告并请求签到详情（如第二次弹窗信息
   */
  private void showRewardAd(String first) {
    // Shows the second ad offered from the result dialog. When the ad is shown, onAdShown sends
    // the sign request; a failed response shows a toast and closes the dialog.
    AdManager2.getInstance()
        .showAd(
            activityRef.get(),
            getAdTypeValue(),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            getPlacementName(),
            () -> onAdShown(first),
            new AdCallback.ResponseCallback() {
              @Override
              public void onAdVideoBarClick() {
                AdCallback.ResponseCallback.super.onAdVideoBarClick();
              }

              @Override
              public void onVideoSkip() {
                AdCallback.ResponseCallback.super.onVideoSkip();
              }

              @Override
              public void onVideoShow(String errorMsg) {
                AdManager2.getInstance().showVideoEnd(activityRef.get());
              }

              @Override
              public void onRewardVerify() {
                AdCallback.ResponseCallback.super.onRewardVerify();
              }

              @Override
              public void onResponse(boolean success, String errorMsg) {
                if (success) {
                  // On success, the sign detail request is sent with the same first value taken
                  // from the result data.
                  sendSignRequest(first);
                } else {
                  ToastHelper.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  CheckInDialogActivity.this.finish();
                }
              }
            },
            new AdCloseListener(this, first));
  }

  private String getSceneName() {
    return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  /**
   * 通过 AdManager 判断并返回广告类型
   */
  private int getAdTypeValue() {
    // Returns -1 when AdManager2 reports it is ready. Otherwise it returns the ad type id stored
    // in signData.
    return AdManager2.getInstance().isReady()
        ? -1
        : signData.adTypeId;
  }

  /**
   * 请求签到详情（如第二次弹窗信息
   */
  private void sendSignRequest(String first) {
    // Requests sign details from the account API URL, passing first as the single parameter.
    RequestBuilder request =
        RequestBuilder.getRequest(
                AccountManager.getInstance().getApiUrl(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
            .addParam(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), first);
    request.send(
        new ApiCallback.JsonCallback<JSONObject>() {
          // Any action from the reward dialog closes this activity.
          private void onRewardDialogClosed(String action) {
            CheckInDialogActivity.this.finish();
          }

          @Override
          public Class<JSONObject> getClazz() {
            return JSONObject.class;
          }

          @Override
          public void onSuccess(JSONObject data) {
            // moneyCount stays 0 when data is null, which leads to the toast-and-close branch.
            int moneyCount = 0;
            if (null != data) {
              moneyCount = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (moneyCount > 0) {
              String mText;
              String showMore;
              // Amounts above 10000 are divided by 10000 as a float before formatting, so 25000
              // becomes 2.5. Amounts of 10000 or less are formatted as they are, and each case
              // uses its own second line of text.
              if (moneyCount > 10000) {
                mText =
                    String.format(
                        Locale.getDefault(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        moneyCount / 10000f);
                showMore = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
              } else {
                mText =
                    String.format(
                        Locale.getDefault(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        moneyCount);
                showMore = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
              }
              Activity activity = activityRef.get();
              CheckinResultDialog.launch(activity, new RewardInfo()
                  .setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                  .setRewardCount(mText)
                  .setRewardText2(showMore)
                  .setAdCode(
                      getTargetUrl())
                  .setText1(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                  .setText2(
                      StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                  .setTime(1)
                  .setNoCache(true), CheckInDialogActivity.this.sourceTag,
                  action -> onRewardDialogClosed(action));
            } else {
              ToastHelper.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
              CheckInDialogActivity.this.finish(); // 关闭弹窗
            }
          }

          @Override
          public void notifyError(int code, String message, JSONObject data) {
            ToastHelper.showToast(message);
            CheckInDialogActivity.this.finish(); // 关闭弹窗
          }

          @Override
          public void onError(int code, String message) {
            // The remaining callbacks hand their arguments to CallbackDispatcher, so errors,
            // finish and raw responses are handled there rather than in this dialog.
            CallbackDispatcher.notifyError(this, code, message);
          }

          @Override
          public void onError(String message) {
            CallbackDispatcher.notifyFailure(this, message);
          }

          @Override
          public void onExtResponse(JSONObject data) {
            CallbackDispatcher.reportResult(this, data);
          }

          @Override
          public void onFinish(boolean success) {
            CallbackDispatcher.notifyFinish(this, success);
          }

          @Override
          public void onResponse(JSONObject data) {
            CallbackDispatcher.notifySuccess(this, data);
          }

          @Override
          public String getModelKey() {
            return CallbackDispatcher.readToken(this);
          }

          @Override
          public String getStatusKey() {
            return CallbackDispatcher.readMessage(this);
          }
        });
  }

  private void onCloseRequested(String action) {
    finish();
  }

  private void showVideoAd() {
    // Shows the preloaded reward video. The result is routed to reportAndClose, and
    // RewardAdListener2 is also given this activity.
    AdManager2.getInstance()
        .showRewardAd(
            activityRef.get(),
            getAdTypeValue(),
            getSceneName(),
            getChannelCode(),
            getPlacementName(),
            false,
            null,
            new AdCallback.ResponseCallback() {
              @Override
              public void onAdVideoBarClick() {
                AdCallback.ResponseCallback.super.onAdVideoBarClick();
              }

              @Override
              public void onVideoSkip() {
                AdCallback.ResponseCallback.super.onVideoSkip();
              }

              @Override
              public void onVideoShow(String errorMsg) {
                AdManager2.getInstance().showVideoEnd(activityRef.get());
              }

              @Override
              public void onRewardVerify() {
                AdCallback.ResponseCallback.super.onRewardVerify();
              }

              @Override
              public void onResponse(boolean success, String errorMsg) {
                reportAndClose(success, errorMsg);
              }
            },
            new RewardAdListener2(this));
  }

  /**
   * 上报签到结果
   */
  private void reportAndClose(boolean success, String errorMsg) {
    // A successful video submits the sign-in, passing the ad's error message along. A failed video
    // closes the dialog without signing.
    if (success) {
      submitSign(false, false, errorMsg); // 上报奖励
    } else {
      finish();
    }
  }

  private void handleVideoResult(boolean success) {
    reportAndClose(success, null);
  }

  /**
   * Public entry point for a video result from outside this class; it leads to the same path as
   * the ad callback.
   */
  public void onVideoResult(boolean success) {
    handleVideoResult(success);
  }

  @Override
  public void finish() {
    // onFeedFinished runs before the activity is torn down, on every finish path in this class.
    onFeedFinished();
    super.finish();
  }

  /**
   * 启动广告或激励视频后，节目回来后在回调
   */
  @Override
  public void onResume() {
    super.onResume();
    // Runs again an action that was deferred while paused. With red packets enabled it resumes
    // closeWithResult; otherwise it resumes finishSign, both with the queued flag set to true.
    if (!paused && isLoading) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
          + signData.enableRedPacket;
      if (signData.enableRedPacket) {
        closeWithResult(true);
      } else {
        finishSign(true);
      }
    }
  }

  /**
   * The normal-button counterpart of closeWithResult, with the same pause deferral and countdown
   * cancel. It then finishes if today cannot be signed, or else shows a reward video, reports
   * statistics and calls submitSignIn.
   */
  private void finishSign(boolean isSign) {
    if (paused) {
      if (isSign) {
        isLoading = true;
      }
      return;
    }
    isLoading = false;
    if (refreshTask != null) {
      handler.removeCallbacks(refreshTask);
    }
    if (!signData.canSignToday()) {
      finish();
      return;
    }

    AdManager2.getInstance().showRewardVideo(activityRef.get());
    // isSign picks the statistics label: true for the countdown or a deferred retry, false for a
    // direct click.
    reportStatistics(0, isSign
        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    submitSignIn();
  }

  private void onCountdownTick() {
    // Mirrors onRedPacketTick: about five seconds after it starts, the countdown ends in
    // finishSign(true).
    if (dayIndex > 0 && !countdownStopped) {
      dayIndex--;
      handler.postDelayed(refreshTask, 1000);
    } else {
      finishSign(true);
    }
  }

  /**
   * 获取渠道 统计
   */
  private String getChannelCode() {
    return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  private String getTargetUrl() {
    return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  /**
   * 获取广告位
   */
  private String getPlacementName() {
    return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }

  @Override
  public void setDayReward(int day, int score) {
    // day is 1-based, so day 1 uses dayViews[0]. Days 3 and 7 skip the coin text, and day 7 uses
    // the large background variants.
    View dayView = dayViews[day - 1];
    ImageView dayIcon;
    TextView dayTitle;
    String content = "";
    dayTitle = (TextView) dayView.findViewById(R.id.tv_day_title);
    dayIcon = (ImageView) dayView.findViewById(R.id.iv_day_bg);
    boolean isLargeDay = day == 7;
    if (day != 3 && day != 7) {
      ((TextView) dayView.findViewById(R.id.tv_day_coin))
          .setText(String.valueOf(score));
    }
    int currentDay = signData.currentDay;
    // Today is styled as current only when it has a positive reward. If day equals currentDay but
    // todayReward is 0, day > currentDay is false, so the day falls into the past style. For
    // example, currentDay 2 with todayReward 0 renders day 2 gray.
    if (day == currentDay && signData.todayReward > 0) {
      // 今天
      dayTitle.setBackgroundResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big
              : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green);
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + signData.todayReward
          + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      dayTitle.setText(content);
      LottieAnimationView lv_day = (LottieAnimationView) dayView.findViewById(R.id.lv_day);
      // The animation starts only if it is not already running, so repeated binds do not restart
      // it. Its repeat count is then set to loop without end.
      if (!lv_day.isAnimating()) {
        lv_day.setVisibility(View.VISIBLE);
        lv_day.playAnimation();
        lv_day.setRepeatCount(-1);
      }
      dayIcon.setImageResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red
              : day == 3
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red
              : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
    } else if (day > currentDay) {
      // 今天之后的几天
      content = String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), day);
      dayTitle.setText(content);
      dayTitle.setBackgroundResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big
              : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange);
      dayIcon.setImageResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_red
              : day == 3
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_red
              : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
    } else {
      // 已过天
      content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      dayTitle.setText(content);
      dayTitle.setBackgroundResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big
              : R.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray);
      dayIcon.setImageResource(
          isLargeDay
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray
              : day == 3
              ? R.mipmap.pub_newcomer_4_checkin_v1_day_five_gray
              : R.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark);
    }
  }

  /** 签到结果返回后弹出结果弹窗 */
  @Override
  public void showDialog(boolean success, JSONObject data) {
    // The check-in panel is hidden but keeps its layout space while the result dialog is shown.
    // data must be non-null here, because optInt is called on it directly.
    findViewById(R.id.ll_parent).setVisibility(View.INVISIBLE);
    int coin = data.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (success) {
      JSONObject extra = data.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // first and the extra coin amount come from a nested object. They default to an empty string
      // and 0 when that object is absent.
      String first = extra != null
          ? extra.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          : "";
      int extraCoin = extra != null
          ? extra.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : 0;
      Activity activity = activityRef.get();
      RewardInfo info = new RewardInfo()
          .setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setRewardCount(coin)
          .setAdCode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setMultipleText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setText1(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setText2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setTime(1)
          .setMultipleCount(extraCoin)
          .setExtraText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setVideo(true);
      // The success dialog passes first and coin through, so a matching action can start the extra
      // ad. The failure dialog below closes on any action.
      CheckinResultDialog.launch(activity, info.setNoCache(true), sourceTag,
          action -> onSignDialogAction(first, coin, action));
    } else {
      Activity activity = activityRef.get();
      RewardInfo info = new RewardInfo()
          .setTitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setRewardCount(coin)
          .setAdCode(getTargetUrl())
          .setText1(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
          .setText2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      CheckinResultDialog.launch(activity, info.setTime(1).setNoCache(true), sourceTag,
          action -> onCloseRequested(action));
    }
  }

  /** 结果弹窗按钮回调：匹配时播放广告并上报 */
  private void onSignDialogAction(String first, int coin, String action) {
    // Only the action equal to the decrypted string starts showRewardAd and reports the coin
    // amount. Any other action closes the dialog.
    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(action)) {
      showRewardAd(first);
      reportStatistics(coin, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    } else {
      finish();
    }
  }

  /**
   * 签到弹窗 点击回调
   */
  public void onResultCallback(String resultData, boolean reportOnly) {
    // The second argument is passed to handleAdResult, which treats it as success: true sends the
    // sign request, false shows a toast and closes.
    handleAdResult(resultData, reportOnly);
  }

  private void handleAdResult(String first, boolean success) {
    if (success) {
      sendSignRequest(first);
    } else {
      ToastHelper.showToast(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      finish();
    }
  }

  private void onAdShown(String first) {
    // Called when the extra ad is shown: it ends the video state in AdManager2, then sends the
    // sign detail request with first.
    AdManager2.getInstance().showVideoEnd(activityRef.get());
    sendSignRequest(first);
  }

  @Override
  public void bindDayViews() {
    super.bindDayViews();
    TextView check_infoTv = (TextView) findViewById(R.id.tv_check_in_info);
    long remainSeconds = signData.remainSeconds;
    // The info line is hidden only when no time remains and today already has a reward. With no
    // reward today, a fixed text is shown instead of the countdown.
    if (remainSeconds <= 0 && signData.todayReward > 0) {
      check_infoTv.setVisibility(View.GONE);
      return;
    }
    check_infoTv.setVisibility(View.VISIBLE);
    if (signData.todayReward <= 0) {
      check_infoTv.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      return;
    }
    if (countDownTimer != null) {
      // Cancels any earlier timer so that two timers never write to the same view.
      countDownTimer.cancel(); // 防止重复启动
    }
    countDownTimer =
        new CountDownTimer(
            300L + remainSeconds * 1000L, 1000L) {
          @Override
          public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, so the result is whole
            // seconds rounded down.
            check_infoTv.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + formatDuration((int) millisUntilFinished / 1000));
          }

          @Override
          public void onFinish() {
            // Zeroes the remaining time and re-runs setupViews, so both buttons are set up again
            // once the countdown ends.
            signData.remainSeconds = 0L;
            setupViews();
          }
        };
    countDownTimer.start();
  }

  @Override
  public void onDialogShown() {}
}
