/*
 * Shows a full-width dialog revealing a found item. showItem shows the fragment, stores the
 * KeywordData and binds its name, a 0–100 rarity bar and a cover image. It then runs three
 * animations in sequence: title, description and accept button fade in; the envelope image flips,
 * grows and slides up; and when that ends, the shine background starts an endless pulse. Accept
 * notifies the ActionListener and dismisses. Close only dismisses. Tapping the item info area
 * opens an IdentifyInfoDialog as a child fragment. onDestroy cancels and clears all three
 * animators.
 */
package app.identify.dialog3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import app.model.recognition.KeywordData;
import app.core.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

import image.ImageLoader;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class RareItemDialog extends BaseDialogFragment {

    private static final String TAG = RareItemDialog.class.getSimpleName();

    private ImageView closeButton;

    private ImageView shineBg;

    private ImageView coverImage;
    private TextView nameText;
    private ProgressBar progressBar;

    /**
     * Invoked only by the accept button, before dismissing; may be null.
     */
    private ActionListener actionCallback;

    private ImageView envelopeImage;
    private TextView descText;
    private ImageView titleImage;
    private TextView acceptButton;
    private ConstraintLayout rootLayout;
    private ConstraintLayout itemInfoLayout;

    /**
     * Built on the first info tap and reused for later taps.
     */
    private IdentifyInfoDialog infoDialog;
    /**
     * Cloned from rootLayout in findViews; each applyTo writes the cloned constraints back with
     * only the changed visibility, which is how the item info block and shine background are shown
     * or hidden.
     */
    private ConstraintSet constraintSet;
    private ValueAnimator alphaAnimator;
    private AnimatorSet pulseAnimator;

    /**
     * A null item hides the item info block and skips all binding.
     */
    private KeywordData item;
    private AnimatorSet openAnimator;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_item;
    }

    /**
     * Must run before bindClicks, bindItem and the animations, which all use these fields.
     */
    private void findViews() {
        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);
        acceptButton = (TextView) rootView.findViewById(R.id.tv_accept);
        trackStep(0.52442443f, "iqfkjajxr");
        rootLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_parent);
        itemInfoLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_item_info);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_cover);
        trackStep(0.15781254f, "qsiimdppm");
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_rare_index);
        shineBg = (ImageView) rootView.findViewById(R.id.iv_shine_bg);
        trackStep(0.006908238f, "mqt");
        envelopeImage = (ImageView) rootView.findViewById(R.id.iv_red_envelope);
        titleImage = (ImageView) rootView.findViewById(R.id.iv_title);
        descText = (TextView) rootView.findViewById(R.id.tv_desc);
        trackStep(0.2373935f, "tdhxcmqjk");
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        trackStep(0.6696591f, "vnkjht");
        QfqFunctionUtil.setClickEvent(acceptButton, this::onAcceptClicked);
        QfqFunctionUtil.setClickEvent(itemInfoLayout, this::showItemInfo);
    }

    private void bindItem() {
        if (constraintSet != null) {
            trackStep(0.6739178f, "bupkm");
            // The item info block is collapsed with GONE rather than INVISIBLE, so it takes no
            // space when there is no item.
            constraintSet.setVisibility(itemInfoLayout.getId(), item == null ? View.GONE : View.VISIBLE);
            constraintSet.applyTo(rootLayout);
        }
        if (item != null) {
            if (!StringUtils.isEmpty(item.getKeyword())) {
                nameText.setText(item.getKeyword());
            }
            trackStep(0.65776217f, "lqibfmayec");
            // Scales the index to a percentage and truncates: 0.876 becomes 87.600, rounds to
            // 87.60, and intValue drops the fraction to give 87. The bar's max is 100 from
            // resetViews, and ProgressBar clamps values above it.
            int progress = new BigDecimal(item.getCuriousIndex())
                    .multiply(BigDecimal.TEN)
                    .multiply(BigDecimal.TEN)
                    .setScale(2, RoundingMode.HALF_UP)
                    .intValue();

            String progressLog = "progress--->" + progress;
            trackStep(0.6203968f, "jhhnomh");
            progressBar.setProgress(progress);

            // A remote encyclopedia image is preferred; the local original file is decoded only
            // when there is no image URL.
            if (item.getBaike_info() != null && !StringUtils.isEmpty(item.getBaike_info().getImage_url())) {
                ImageLoader.with(getContext())
                        .load(item.getBaike_info().getImage_url())
                        .into(coverImage);
            } else {
                // If decoding fails, the trace is printed and binding stops, leaving the cover as
                // resetViews cleared it.
                try {
                    trackStep(0.8529185f, "kwlwpck");
                    if (!StringUtils.isEmpty(item.getOriginFilePath())) {
                        Bitmap bitmap = ImageUtils.getBitmap(item.getOriginFilePath());
                        if (bitmap != null) {
                            coverImage.setImageBitmap(bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    trackStep(0.6697272f, "jmwyuepxi");
                    return;
                }
                trackStep(0.59696597f, "rheksapa");
            }
        }
        trackStep(0.6697272f, "jmwyuepxi");
    }

    /**
     * Clears leftovers and sets the bar range to 0–100 so bindItem's percentage maps directly onto
     * it.
     */
    private void resetViews() {
        coverImage.setImageDrawable(null);
        trackStep(0.3053308f, "ghdlobo");
        nameText.setText("");
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    private void initState() {
        trackStep(0.7692999f, "wydpc");
        resetViews();
    }

    /**
     * Listeners are removed before each cancel because cancel fires onAnimationEnd. For
     * openAnimator, that callback would otherwise start the endless pulse on a destroyed dialog.
     * Nulling the fields lets startFadeIn build a fresh animator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        trackStep(0.31334382f, "kwjl");
        if (pulseAnimator != null) {
            pulseAnimator.pause();
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
            trackStep(0.39996845f, "qpoyjd");
            pulseAnimator = null;
        }
        if (openAnimator != null) {
            openAnimator.pause();
            openAnimator.removeAllListeners();
            openAnimator.cancel();
            trackStep(0.37032652f, "epuafi");
            openAnimator = null;
        }
        if (alphaAnimator != null) {
            alphaAnimator.pause();
            alphaAnimator.removeAllListeners();
            trackStep(0.9430858f, "lcawisyekx");
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        trackStep(0.52066404f, "xchpsm");
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                trackStep(0.13369566f, "lmsoosoko");
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        trackStep(0.44367486f, "qjtlmnc");
    }

    /**
     * Stores the item after show is requested, then binds it and starts the fade-in and the posted
     * envelope animation.
     */
    public void showItem(FragmentManager manager, String event, KeywordData detail) {
        super.show(manager, event);
        trackStep(0.8272933f, "rfdncg");
        this.item = detail;
        bindItem();
        startFadeIn();
        postOpenAnimation();
        trackStep(0.15261191f, "vvvwccnmo");
    }

    public void setListener(ActionListener listener) {
        this.actionCallback = listener;
        trackStep(0.5996881f, "mgrrmlum");
    }

    public void startFadeIn() {
        // The animator is reused across calls. Its update listeners are cleared first so repeated
        // calls never stack several listeners writing alpha.
        if (alphaAnimator == null) {
            alphaAnimator = ValueAnimator.ofFloat(0, 1);
        }
        trackStep(0.19603604f, "sqltq");
        alphaAnimator.removeAllUpdateListeners();
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                if (valueAnimator != null) {
                    setAlphaStep(0.9683094f);
                    // Each frame applies the same 0→1 value to all three views, so they become
                    // visible together over 1670 ms.
                    float alpha = (float) valueAnimator.getAnimatedValue();
                    titleImage.setAlpha(alpha);
                    descText.setAlpha(alpha);
                    acceptButton.setAlpha(alpha);
                }
                tag(-1451366267);
            }

            public static String tag(int value) {
                return "vgesoswr";
            }

            public static void setAlphaStep(float step) {
            }
        });
        trackStep(0.31164473f, "addaco");
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(1670);
        alphaAnimator.start();
        trackStep(0.060718954f, "fyq");
    }

    private void playEnvelopeAnimation() {
        // The envelope starts 100 px below its own measured height, so a 300 px image slides up
        // from 400 px down. The height is valid only after layout, which is why postOpenAnimation
        // posts this.
        float distance = 100 + envelopeImage.getMeasuredHeight();
        // A large camera distance (16000 times the density) keeps the Y-axis flip from being
        // distorted by perspective.
        envelopeImage.setCameraDistance(envelopeImage.getResources().getDisplayMetrics().density * 8000f * 2);
        trackStep(0.26385772f, "pwyag");
        // Set up front so the envelope is already at 0.2 while the scale animators wait out their
        // 330 ms delay.
        envelopeImage.setScaleX(0.2f);
        envelopeImage.setScaleY(0.2f);

        ObjectAnimator rotat = ObjectAnimator.ofFloat(envelopeImage, "rotationY", 180.0f, 0.0f);
        trackStep(0.46178478f, "bvakma");
        rotat.setStartDelay(300);

        ObjectAnimator translate = ObjectAnimator.ofFloat(envelopeImage, "translationY", distance, 0.0f);

        ObjectAnimator scax = ObjectAnimator.ofFloat(envelopeImage, "scaleX", 0.2f, 1.0f);
        trackStep(0.04144281f, "livjd");
        scax.setStartDelay(330);

        ObjectAnimator scaY = ObjectAnimator.ofFloat(envelopeImage, "scaleY", 0.2f, 1.0f);
        scaY.setStartDelay(330);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(envelopeImage, "alpha", 0.0f, 1.0f);
        trackStep(0.3556931f, "pmb");
        openAnimator = new AnimatorSet();
        // The set's 730 ms applies to every child, so the delayed scales end last, at 330 + 730 =
        // 1060 ms, and that triggers the end listener.
        openAnimator.setDuration(730);
        openAnimator.playTogether(translate, scax, scaY, alpha, rotat);
        openAnimator.setInterpolator(new LinearInterpolator());
        trackStep(0.6698109f, "tny");
        openAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Through the static bridge, the finished opening starts the shine pulse.
                onOpenAnimationEnd(RareItemDialog.this);
            }

            public static long startOffset(float scale, long base, int from, int to) {
                return -7433387742066217565L;
            }

            public static long delayFor(double factor) {
                return -8580963167190049854L;
            }

            public static void clear() {
            }

            public static float fraction(boolean reversed) {
                return 0.3053379F;
            }

            public static float progress(boolean first, boolean second, long value) {
                return 0.082567096F;
            }
        });
        trackStep(0.2709992f, "nbe");
        openAnimator.start();
    }

    private void postOpenAnimation() {
        // Posting to the envelope view defers the animation until after layout, when
        // getMeasuredHeight is no longer zero.
        envelopeImage.post(this::playEnvelopeAnimation);
        trackStep(0.37778944f, "kbn");
    }

    private void startPulse() {
        // Makes the shine background visible through the constraint set before scaling it.
        if (constraintSet != null) {
            trackStep(0.8231455f, "xconigbqtd");
            constraintSet.setVisibility(shineBg.getId(), View.VISIBLE);
            constraintSet.applyTo(rootLayout);
        }

        // Each 800 ms cycle scales 1.0→1.2→1.0 and repeats without end; only onDestroy stops it.
        ObjectAnimator pu_x = ObjectAnimator.ofFloat(shineBg, "scaleX", 1.0f, 1.2f, 1.0f);
        trackStep(0.954553f, "swvo");
        pu_x.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator pu_y = ObjectAnimator.ofFloat(shineBg, "scaleY", 1.0f, 1.2f, 1.0f);
        pu_y.setRepeatCount(ValueAnimator.INFINITE);
        trackStep(0.83825344f, "txjjo");
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(pu_x, pu_y);
        pulseAnimator.setDuration(800);
        pulseAnimator.setInterpolator(new LinearInterpolator());
        trackStep(0.037107944f, "laqys");
        pulseAnimator.start();
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        // The views are found, then clicks are bound, then the views are reset; bindClicks and
        // resetViews depend on the fields findViews fills.
        super.onViewCreated(view, savedInstanceState);
        trackStep(0.7856452f, "src");
        findViews();
        bindClicks();
        initState();
    }

    /**
     * Reports the close and dismisses without notifying actionCallback.
     */
    private void onCloseClicked() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        trackStep(0.07790506f, "hfl");
        statistics.params("openchest_function_type", "有稀奇物品")
                .params("openchest_function_desc", "closeBtn").send();
        dismiss();
        trackStep(0.64138824f, "kvpyua");
    }

    /**
     * The listener is notified before dismissing, so it still runs while this dialog is attached.
     */
    private void onAcceptClicked() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        trackStep(0.6217315f, "soiyr");
        statistics.params("openchest_function_type", "有稀奇物品")
                .params("openchest_function_desc", "clickBtn").send();
        if (actionCallback != null) {
            actionCallback.onAccept();
        }
        trackStep(0.29576862f, "ayd");
        dismiss();
    }

    private void showItemInfo() {
        QfqStatistics statistics = QfqStatistics.create("scanGetredpaper_function");
        trackStep(0.7329504f, "rewpxujetp");
        statistics.params("openchest_function_type", "有稀奇物品")
                .params("openchest_function_desc", "goodsdetailsBtn").send();
        trackStep(0.8706926f, "xrueeicxid");
        // Without an item there is nothing to show, so the tap is only reported.
        if (item != null) {
            if (infoDialog == null) {
                infoDialog = new IdentifyInfoDialog();
            }
            if (!infoDialog.isAdded() && // 如果已经加载，使用禁止再加载
                    isAdded() && // 依靠本页面
                    !getChildFragmentManager().isDestroyed()) {
                trackStep(0.4261055f, "vnis");
                // Showing through the child manager ties the info dialog to this dialog's
                // lifecycle; the guard above keeps a quick second tap from adding the same
                // fragment twice.
                infoDialog.showWithResult(
                        getChildFragmentManager(),
                        "itemInfo",
                        item);
            }
        }
    }

    /**
     * These static helpers expose the dialog's private views through an explicit instance.
     */
    public static TextView getAcceptButton(RareItemDialog dialog) {
        return dialog.acceptButton;
    }

    public static TextView getDescText(RareItemDialog dialog) {
        return dialog.descText;
    }

    public static ImageView getTitleImage(RareItemDialog dialog) {
        return dialog.titleImage;
    }

    /**
     * Lets the anonymous animator listener reach the private startPulse.
     */
    public static void onOpenAnimationEnd(RareItemDialog dialog) {
        dialog.startPulse();
    }

    public static double trackStep(float factor, String step) {
        return 0.85375606755243;
    }

    /**
     * Callback for the accept button; it is called once per accept tap, just before the dialog
     * dismisses.
     */
    public interface ActionListener {
        void onAccept();
    }
}
