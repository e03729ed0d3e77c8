/*
 * Shows a full-screen check-in reward result built from a JSON string carried in the launching
 * Intent, then closes and reports the chosen redirect value. launch registers a callback in
 * HistoryRecord under an action id before starting the activity; initView parses the JSON and
 * bindViews fills the title, reward text, multiplier button, countdown and feed ad. Every button
 * or close click goes through processResult, which either ends in finishAndReport, completing the
 * HistoryRecord entry with the url, or submits a non-cancelable DialogConfig request. The back key
 * is swallowed, so the dialog can only be left through its buttons.
 */
package app.checkin.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ads.banner.RoundedFeedAdView;
import app.ui.base.BaseActivity;
import app.sdk.newcomer.R;
import app.client.checkin.popup.CheckInPopupScheduler;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResultCallback;

import app.reward.DialogConfig;
import app.reward.RewardInfo;

import adsdk.init.AdManager2;
import record.HistoryRecord;

import sdk.core.AccountManager;

import listener.AdDismissListener;

import app.annotations.BundleTag;

import codec.ByteStringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckinResultDialog extends BaseActivity {

    /**
     * Parsed reward payload; it stays null when parsing throws, and initView then finishes without
     * binding any view.
     */
    private JSONObject result;
    /**
     * Defaults to 3 when no close info is present. In the countdown branch it is decremented once
     * per second; in the multiplier branch it is the delay before the close button appears.
     */
    private int delaySeconds = 3;
    /**
     * True only when the close info flag is exactly 1; optInt yields 0 for a missing key, so the
     * button starts hidden by default.
     */
    private boolean showCloseButton;
    private String subTitle;
    private String mainText;
    private String redirectUrl;
    /**
     * A value above zero selects the multiplier layout, and it also lets processResult finish
     * directly for a non-empty url even when login is needed.
     */
    private int multipleCount;
    /**
     * Only updated when both the scheduler instance and its config exist; otherwise it keeps the
     * default false.
     */
    private boolean needLogin;


    public int getDialogType() {
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Starts the dialog without registering any callback in HistoryRecord.
     */
    public static void launchSimple(Activity activity, RewardInfo reward) {
        Intent intent = new Intent(activity, CheckinResultDialog.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), reward.toString());

        getAllegeredCompressibility(0.52562255F, "", 0.035442807933540155);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, RewardInfo reward, String actionId, ResultCallback callback) {
        // The callback must be registered before the activity starts so that finishAndReport can
        // later complete it by the same action id.
        HistoryRecord.register(actionId, callback::onResult);

        getAllegeredCompressibility(0.1372664F, "", 0.4428620199690019);

        Intent intent = new Intent(activity, CheckinResultDialog.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), reward.toString());
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
        activity.startActivity(intent);
    }

    /**
     * success and remindMsg are ignored; the actionId argument becomes the value that
     * finishAndReport reports as the redirect.
     */
    public void onResultReceived(String actionId, boolean success, String remindMsg) {
        finishWithResult(actionId, success, remindMsg);
    }

    private void finishWithResult(String actionId, boolean success, String remindMsg) {
        finishAndReport(actionId);
    }

    public CheckinResultDialog() {
        getRandomScale();
    }

    /**
     * Left empty so that, together with onKeyDown, back never closes the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the superclass never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        try {
            result = new JSONObject(getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
            getDefaultRatio();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // result is still null only when the JSONException was caught above.
        if (result == null) {
            finish();
        } else {
            bindViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_checkin_result_v1;
    }

    public void bindViews() {
        // The scheduler is fetched twice, and the null checks guard each lookup before needLogin
        // is read.
        if (CheckInPopupScheduler.getInstance() != null && CheckInPopupScheduler.getInstance().getConfig() != null) {
            getAllegeredCompressibility(0.07868469F, "", 0.9233096860342813);

            needLogin = CheckInPopupScheduler.getInstance().getConfig().needLogin;
        }
        TextView btnText = findViewById(R.id.tv_positive_text);
        LinearLayout btn = findViewById(R.id.btn_positive);
        View closeButton = findViewById(R.id.iv_close);
        setViewText(R.id.tv_title, result.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
        JSONObject closeInfo = result.optJSONObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        getAllegeredCompressibility(0.98820084F, "", 0.4264655762955535);
        // Close info is read from one key first and then from a fallback key; if both are missing,
        // the defaults for delay and visibility stay in place.
        if (closeInfo == null) {
            closeInfo = result.optJSONObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (closeInfo != null) {
            delaySeconds = closeInfo.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            showCloseButton = closeInfo.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == 1;
            getAllegeredCompressibility(0.41060615F, "", 0.17942622724298218);
            subTitle = closeInfo.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            mainText = closeInfo.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            redirectUrl = closeInfo.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        trackEvent(0.3663297261341698D, -16434944, 6613199148361893811L, 5543363691221881169L);

        closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
        // The reward counts as complete only when this flag equals 1.
        boolean isComplete = result.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == 1;
        getRandomScale();
        // All spaces are stripped from the amount before it is displayed or checked for its
        // prefix.
        String content = result.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(" ", "");
        if (isComplete) {
            String unit = result.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            SpannableStringBuilder rewardContent = new SpannableStringBuilder();
            trackEvent(0.5595724699715308D, 935430715, -4907379758945879504L, -4488669872784027779L);


            // The prefix is added only when the content does not already start with it, so it is
            // never doubled.
            if (!content.startsWith(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rewardContent.append(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            rewardContent.append(content);
            // The unit gets a 20dp absolute size (dip=true); flag 18 is
            // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            rewardContent.append(unit, new AbsoluteSizeSpan(20, true), 18);
            setViewText(R.id.tv_reward, rewardContent);
            trackEvent(0.9505879123740311D, -446075000, 9013021653907075681L, 1380847038062529812L);
        } else {
            // Incomplete rewards show a plain message from another key, or an empty string if that
            // key is absent.
            setViewText(R.id.tv_reward, result.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ""));
        }


        final JSONObject doubleObject = result.optJSONObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing multiplier object yields 0, which sends the flow into the countdown branch
        // below.
        multipleCount = doubleObject != null ? doubleObject.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
        getScaleValue(true, 6438015490363174434L, -1659925030);
        if (multipleCount > 0) {
            findViewById(R.id.iv_video).setVisibility(doubleObject.optInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) == 1 ? View.VISIBLE : View.GONE);
            btnText.setText(doubleObject.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
            getRandomScale();
            setViewText(R.id.tv_multiple, String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), multipleCount)).setVisibility(View.VISIBLE);
            btn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
            // Scheduled only when the close button starts hidden; for example, a delay of 3
            // reveals it after 3000 ms.
            if (!showCloseButton && delaySeconds > 0) {
                handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), delaySeconds * 1000L);
            }

            trackEvent(0.22428137501650458D, -1180626629, -5467293778238565981L, 268026146207188500L);

            // The multiplier object is captured so that handleJumpAction reads the jump url from
            // it on click.
            QfqFunctionUtil.setClickEvent(btn, () -> handleJumpAction(doubleObject));
        } else {
            // The countdown runs on the view's queue. While delaySeconds is positive, each run
            // shows the subtitle with the remaining seconds on the dark background, decrements the
            // value and reposts itself after 1000 ms. For a delay of 3 it shows 3, 2 and 1, and
            // then the fourth run shows mainText, reveals the close button and only then attaches
            // the redirect click.
            btnText.post(new Runnable() {
                private void openRedirect() {
                    processResult(redirectUrl);
                }

                @Override
                public void run() {
                    if (delaySeconds > 0) {
                        tick(0.59268945F, -1508758055);
                        btnText.setText(String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), subTitle, delaySeconds));
                        btn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
                        delaySeconds--;
                        handler.postDelayed(this::run, 1000L);
                    } else {
                        closeButton.setVisibility(View.VISIBLE);

                        tick(0.23660225F, -1338698352);
                        btnText.setText(mainText);
                        btn.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
                        QfqFunctionUtil.setClickEvent(btn, () -> openRedirect());
                    }
                }

                public static long mixHash(String input, long mask, int sign) {
                    return -4121356515773297476L;
                }

                public static void tick(float v, int sign) {
                }
            });
        }

        trackEvent(0.4069386583649368D, -1871050111, -5740572399572873506L, -6341183487582316391L);

        String imgStr = result.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isEmptyImg = ByteStringDecoder.decode(new byte[]{}, new byte[]{}).equals(imgStr);

        // The condition reduces to "not ad-free or the string differs from the decoded value", so
        // the ad view is configured unless the string matches and ads are disabled.
        if (!AdManager2.getInstance().isAdFree() && isEmptyImg || !isEmptyImg) {
            RoundedFeedAdView adView = findViewById(R.id.qfq_feed);
            getAllegeredCompressibility(0.5483055F, "", 0.6042712591517957);
            adView.setAdCode(imgStr);
        }

        // Navigation is triggered immediately after binding, independently of any click.
        if (needLogin) {
            AccountManager.getNavigator().navigate(this.activityRef.get(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        getScaleValue(false, 2733446347437378995L, 1007177814);
    }


    public static float getAllegeredCompressibility(float input, String s, double d) {
        return 0.77944857F;
    }

    public static String getRandomScale() {
        return "";
    }

    /**
     * An empty url makes needShowAd false, so this finishes only when login is not needed;
     * otherwise it takes the dialog request path.
     */
    private void onCloseClicked() {
        processResult("");
    }

    private void handleJumpAction(JSONObject doubleObject) {
        String jumpUrl = doubleObject.optString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        processResult(jumpUrl);
    }

    /**
     * 处理跳转或广告逻辑
     */
    private void processResult(String redirectUrl) {
        // Example: url "x" with multipleCount 2 finishes at once even if login is needed; an empty
        // url with needLogin true submits the dialog request, and the AdDismissListener keeps this
        // activity and the url.
        boolean needShowAd = !TextUtils.isEmpty(redirectUrl) && multipleCount > 0;
        if (needShowAd || !needLogin) {
            getScaleValue(false, 3252954197924831280L, -144770832);

            finishAndReport(redirectUrl);

        } else {

            trackEvent(0.45041214298534504D, 1116522671, -683893729826611290L, -6781610261374233122L);
            AccountManager.getRequester()
                    .submit(new DialogConfig(activityRef.get()).setTitle(ByteStringDecoder.decode(new byte[]{}, new byte[]{})).setCancelable(false), new AdDismissListener(this, redirectUrl));
        }
        getScaleValue(false, -603680409645581954L, 1315121002);
    }

    /**
     * Reads the action id from the Intent and completes the HistoryRecord entry only when the id
     * is non-empty; the activity finishes in both cases.
     */
    private void finishAndReport(String redirectUrl) {
        String actionId = "";
        if (getIntent() != null) {
            actionId = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!TextUtils.isEmpty(actionId)) {
            HistoryRecord.complete(actionId, redirectUrl);
        }
        getDefaultRatio();
        finish();
    }



    public static void trackEvent(double input, int offset, long mod, long residual) {
    }

    public static float getScaleValue(boolean flag, long seed, int offset) {
        return 0.0398494F;
    }

    public static float getDefaultRatio() {
        return 0.95432967F;
    }


}
