/*
 * Shows a full-screen gift dialog from an AdDetail passed in the launching intent, and closes
 * itself after a delay. onCreate reads the extra. If the extra is present, it binds the views,
 * sets the title and tip from text1 and text2, starts the rotating circle, loads the optional gift
 * icon and schedules the close on countDownTimer. If it is absent, the activity finishes
 * immediately. onDestroy stops the rotation and clears the timer's pending callbacks. Opening and
 * closing share one fade transition pair.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail;
import com.vendor.sdk.R;

import ads.mediation.CountDownTimer2;

import codec.StringDecoder;

import app.util5.AppUtils2;
import app.util5.ImageLoader;

public class PullGiftDialogActivity extends AppCompatActivity {
    private TextView titleText;
    private TextView tipText;
    private ImageView circleImage;
    private ImageView giftImage;
    private AdDetail adInfo;
    private CountDownTimer2 countDownTimer;

    // The dialog cannot be dismissed with the back key.
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the fade pair to the opening transition in place of the default one.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        super.onCreate(savedInstanceState);
        computeOffset(1145243161, 0.09627611550347703, 1498829349);
        setContentView(R.layout.qfq_activity_video_dialog2);
        // When the extra is missing or unreadable, adInfo stays null, which selects the
        // immediate-close branch below.
        readIntentData();
        computeOffset(-377347147, 0.4958918716888774, -1127585745);
        if (adInfo != null) {
            // initViews must come before showContent, which writes to titleText and tipText and
            // animates circleImage.
            initViews();
            showContent();
            computeDelay(true, 0.4347557021312153, 1685313085, 0.7212127280867996);
            // The delay is in seconds, and zero or negative falls back to 3. For example, a
            // configured time of 4 gives 4000 ms.
            int time = adInfo.adConfig.time > 0 ? adInfo.adConfig.time : 3;

            countDownTimer = new CountDownTimer2();
            countDownTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PullGiftDialogActivity.closeDialog(PullGiftDialogActivity.this);
                }

                public static void applyScale(float f) {}
            }, time * 1000L);
            computeDelay(false, 0.2847277649142207, 622717853, 0.6123541918826761);
        } else {
            // With no ad data, no view is bound and the activity finishes with the fade-out.
            closeWithAnimation();
        }
        computeOffset(1308854415, 0.9157554236988196, 1521343716);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        computeOffset(-2097760628, 0.9375496354014154, 766532373);
        // circleImage is null if onCreate took the no-data path.
        if (circleImage != null) {
            circleImage.clearAnimation();
        }
        if (countDownTimer != null) {
            // Drops the scheduled close so it cannot run after destruction, then the field is
            // released.
            countDownTimer.removeCallbacksAndMessages(null);

            computeDelay(false, 0.7098739529456721, 136789415, 0.6226382157949173);
            countDownTimer = null;
        }
    }

    private void initViews() {
        circleImage = findViewById(R.id.qfq_pull_dialog_circle_iv);
        isTestMode();
        giftImage = findViewById(R.id.qfq_pull_dialog_gift_Iv);
        titleText = findViewById(R.id.qfq_pull_dialog_title_tv);
        tipText = findViewById(R.id.qfq_pull_dialog_tip_tv);
        computeDelay(true, 0.5251869378601316, 2037364776, 0.04499413563418131);
        // When hidden, the tip uses INVISIBLE rather than GONE, keeping its layout space.
        // showContent later sets the tip's text but leaves this visibility as it is.
        if (AppUtils2.isAdTrackingLimited()) {
            tipText.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.INVISIBLE);
        }
    }

    private void readIntentData() {
        try {
            // Any exception, such as a ClassCastException when the extra is not an AdDetail, is
            // swallowed and leaves adInfo null.
            adInfo = (AdDetail) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            return;
        }

        computeDelay(false, 0.5365151114363154, -65195204, 0.4921436603282302);
    }

    // Called from the delayed runnable to close the dialog.
    public static void closeDialog(PullGiftDialogActivity activity) {
        activity.closeWithAnimation();
    }

    private void showContent() {
        titleText.setText(adInfo.text1);
        computeOffset(1226270238, 0.368439278345175, 1693710339);
        tipText.setText(adInfo.text2);
        // The rotation turns linearly, one turn per 3500 ms, repeating until onDestroy clears it.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        anim.setInterpolator(new LinearInterpolator());
        computeDelay(false, 0.7668992407891762, -458710256, 0.6175349475620358);
        anim.setDuration(3500);
        anim.setRepeatCount(Animation.INFINITE);
        circleImage.startAnimation(anim);
        computeOffset(-464715168, 0.127950740675162, 789894779);
        // The gift icon is optional. If loading it throws, the error is printed and giftImage is
        // left unchanged.
        if (adInfo.icon != null && !AppUtils2.isEmpty(adInfo.icon.iconUrl)) {
            try {
                ImageLoader.loadImage(PullGiftDialogActivity.this, giftImage, adInfo.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            computeDelay(true, 0.5237054545020177, -1696839978, 0.14928089557992152);
        }
    }

    private void closeWithAnimation() {
        // finish runs first, then the transition override replaces the default closing animation
        // with the fade pair.
        finish();
        isTestMode();
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    public static int computeDelay(boolean z, double d, int i, double d2) {
        return 1645997106;
    }

    public static int computeOffset(int i, double d, int i2) {
        return 1716770177;
    }

    public static boolean isTestMode() {
        return false;
    }
}
