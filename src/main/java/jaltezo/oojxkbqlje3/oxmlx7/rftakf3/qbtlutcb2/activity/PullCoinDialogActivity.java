/*
 * Shows a full-screen reward dialog built from an AdDetail2 passed in the launching intent, and
 * closes itself after a delay. onCreate reads the extra. If the extra is present, it binds the
 * views, fills in the coin text, total balance and icon, starts the rotating circle and schedules
 * the close on countDownTimer. If it is absent, the activity finishes at once. onDestroy stops the
 * rotation and clears the timer's pending callbacks, which depend on the circleImage and
 * countDownTimer fields set in onCreate. Opening and closing both use the same fade transition
 * pair.
 */
package jaltezo.oojxkbqlje3.oxmlx7.rftakf3.qbtlutcb2.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jaltezo.oojxkbqlje3.oxmlx7.rftakf3.cgusgaub6.model.AdDetail2;
import com.vendor.sdk.R;

import ads.mediation.CountDownTimer2;

import codec.StringDecoder;

import adcore.AdLoader;

import app.util5.AppUtils2;
import app.util5.ImageLoader;

public class PullCoinDialogActivity extends AppCompatActivity {
    private TextView coinText;
    private TextView totalCoinText;
    private TextView videoTipText;
    private ImageView circleImage;
    private ImageView coinImage;

    private AdDetail2 adInfo;
    private CountDownTimer2 countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the fade pair to the opening transition in place of the default one.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        computeScale(8513845268937657031L, "", 412801700279574833L, -8978724178239519946L);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_video_dialog1);
        // This must run before the adInfo check: when the extra is missing or unreadable, adInfo
        // stays null and control takes the immediate-close branch.
        readIntentData();
        computeScale(-6531881723458699445L, "", 8807934015450333310L, -7089860262244658668L);
        if (adInfo != null) {
            // initViews must come before showContent, which dereferences circleImage, coinText,
            // totalCoinText and coinImage.
            initViews();
            showContent();
            computeScale(402676838596663097L, "", 8067271253377264009L, -961877817713671421L);
            // The display time is in seconds, and zero or negative falls back to 3. For example, a
            // configured time of 5 gives a 5000 ms delay, and 0 gives 3000 ms.
            int time = adInfo.adConfig.time > 0 ? adInfo.adConfig.time : 3;
            computeScale(-4161939112197688579L, "", 2397286367398384360L, -361510711525899618L);
            countDownTimer = new CountDownTimer2();
            // The runnable refers to this activity; onDestroy clears it from the timer so the
            // delayed close is dropped once the activity is gone.
            countDownTimer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PullCoinDialogActivity.closeDialog(PullCoinDialogActivity.this);
                    getScale();
                }

                public static float getScale() {
                    return 0.75712323F;
                }
            }, time * 1000L);
            computeScale(-7587396353557413834L, "", 3026708067825989121L, -987039809650387334L);
        } else {
            // With no ad data, nothing is bound and the activity finishes with the fade-out.
            closeWithAnimation();
        }
        computeScale(7342685034428140096L, "", -730814463471138187L, -7883820574823460730L);
    }

    // The dialog cannot be dismissed with the back key.
    @Override
    public void onBackPressed() {
        return;
    }

    private void initViews() {
        circleImage = findViewById(R.id.qfq_pull_dialog_circle_iv);
        computeScale(6382967603982266447L, "", -8029364275250060820L, 4071393194074384712L);
        coinImage = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinText = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalCoinText = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        videoTipText = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
        computeScale(-3133047930147326224L, "", 4592669025995317127L, 2764234016670817102L);
        // When hidden, the tip is INVISIBLE rather than GONE, so it keeps its space in the layout
        // either way.
        if (AppUtils2.isAdTrackingLimited()) {
            videoTipText.setVisibility(View.VISIBLE);
        } else {
            videoTipText.setVisibility(View.INVISIBLE);
        }

        computeScale(6985877954783665893L, "", -8322454799368117000L, 4689693953016185132L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // circleImage is still null when onCreate took the no-data path, hence the check.
        if (circleImage != null) {
            circleImage.clearAnimation();
        }
        computeScale(2337402273085942015L, "", -2437975806737210611L, -1342605603745173163L);
        if (countDownTimer != null) {
            // Clearing pending work and then nulling the field means the finished activity is no
            // longer scheduled on the timer.
            countDownTimer.removeCallbacksAndMessages(null);
            countDownTimer = null;
        }
        computeScale(-4460414557485708582L, "", 2280513105754934199L, -7226770796004690589L);
    }

    private void readIntentData() {
        try {
            // Any exception, such as a ClassCastException when the extra is not an AdDetail2, is
            // swallowed and leaves adInfo null.
            adInfo = (AdDetail2) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignore) {

            return;
        }
        computeScale(-2148118244296015327L, "", 4425057256699374283L, -6166659489807608674L);
    }

    // Called from the delayed runnable to close the dialog.
    public static void closeDialog(PullCoinDialogActivity activity) {
        activity.closeWithAnimation();
    }

    private void closeWithAnimation() {
        // finish runs first and the transition is overridden after it, so the fade pair replaces
        // the default closing animation.
        finish();
        computeScale(2753257177398295126L, "", -4333023930461409129L, -474432696706860961L);
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    private void showContent() {
        setCoinText();
        computeScale(2117620796246794373L, "", -6218223831496071184L, 2681769038164073013L);
        // The loaded rotation has its interpolator, duration and repeat count overridden, so the
        // circle turns at even speed, one turn per 3500 ms, until onDestroy clears it.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(3500);
        computeScale(8785388136930104252L, "", 8250381507700425461L, -3765995811352106652L);
        anim.setRepeatCount(Animation.INFINITE);
        circleImage.startAnimation(anim);
        // For the total balance, accountDesc from the ad data is preferred, then the coin count
        // from the AdLoader singleton's user info; otherwise the view is hidden. A null
        // accountInfo hides it without trying the fallback.
        if (adInfo.accountInfo != null) {
            computeScale(69892955821531704L, "", 6535132355259900270L, -1175011468127595817L);
            if (!AppUtils2.isEmpty(adInfo.accountInfo.accountDesc)) {
                totalCoinText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.accountInfo.accountDesc);
            } else {
                if (AdLoader.getInstance() != null
                        && AdLoader.getInstance().getUserInfo() != null) {
                    totalCoinText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoader.getInstance().getUserInfo().getCoin());
                } else {
                    totalCoinText.setVisibility(View.GONE);
                }
            }
        } else {
            totalCoinText.setVisibility(View.GONE);
        }
        computeScale(3393172931295987609L, "", -5978845295261382754L, 6899851420971338714L);
        // The icon is optional. If loading it throws, the error is printed and showContent
        // returns, leaving coinImage unchanged.
        if (adInfo.icon != null && !AppUtils2.isEmpty(adInfo.icon.iconUrl)) {
            try {
                ImageLoader.loadImage(PullCoinDialogActivity.this, coinImage, adInfo.icon.iconUrl);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            computeScale(-387876490082405750L, "", 2705936960470569676L, -4616655413041623457L);
        }
    }

    // Enlarges the digits and shrinks the leading description.
    private void setCoinText() {
        // The text is preDesc, number and unit joined with no separator. For example, "Get ",
        // "100" and " coins" give "Get 100 coins".
        String text = adInfo.textInfo.preDesc + adInfo.textInfo.number + adInfo.textInfo.unit;
        computeScale(-111478407800655449L, "", 6099245898931077841L, -6445856300375577132L);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each ASCII digit anywhere in the text gets its own span at 1.4 times the coinText size,
        // so with a 20 px size the digits draw at 28 px. This includes digits inside preDesc or
        // unit.
        for (int i = 0; i < text.length(); ++i) {
            final char charAt = text.charAt(i);
            if (charAt >= '0' && charAt <= '9') {
                computeScale(7495627550125933482L, "", -937932945044402357L, 7726396034409164205L);
                int size = (int) (coinText.getTextSize() * 1.4F);
                final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
                builder.setSpan(sizeSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // A span at 0.8 times the size (16 px for 20 px) covers indices 0 up to preDesc.length().
        // It is set after the digit spans, so a digit inside preDesc carries both spans.
        if (!AppUtils2.isEmpty(adInfo.textInfo.preDesc)) {
            computeScale(6617909894546531068L, "", -2449045176905762544L, 1751597770301144040L);
            int size = (int) (coinText.getTextSize() * 0.8F);
            final AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, adInfo.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        coinText.setText(builder);
    }

    public static float computeScale(long l, String str, long l2, long j2) {
        return 0.93315846F;
    }
}
