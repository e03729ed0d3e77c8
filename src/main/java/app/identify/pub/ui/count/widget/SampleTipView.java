/*
 * Shows a tip card with a sample image, a try label and a close button, and can collapse it with a
 * one-shot animation. The constructor inflates the layout into this frame, then looks up the child
 * views and binds clicks; findViews depends on the inflate happening first. startEnterAnimation
 * plays five animators together for 750 ms. They fade the try text out and the description in,
 * narrow the image, slide the whole view sideways and pull the close button into its corner. When
 * the set ends it hides the triangle and tells the listener; reset puts those properties back and
 * re-arms the animation.
 */
package app.identify.pub.ui.count.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.identify.pub.R;

import app.annotations.BundleTag;
import app.annotations.Nullable2;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class SampleTipView extends FrameLayout {
    private AnimatorSet animatorSet;
    /**
     * Set when the enter animation ends. While it is true startEnterAnimation does nothing, and
     * only reset clears it.
     */
    private boolean animationDone;
    private TextView tryText;
    private TextView descText;
    private ImageView sampleImage;
    private ImageView closeButton;
    private ImageView triangleImage;
    private LinearLayout imgLayout;
    private Listener listener;
    /**
     * Horizontal distance the view slides, computed each time the animation starts; it is 0 until
     * then.
     */
    private int diff;

    //默认样例图片
    private int resId = R.drawable.pub_identify_4_sample_rebar;

    public SampleTipView(@NonNull @Nullable2 Context context) {
        this(context, null);
    }

    public SampleTipView(@NonNull @Nullable2 Context context,
                         @Nullable @BundleTag AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SampleTipView(@NonNull @Nullable2 Context context,
                         @Nullable @BundleTag AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationDone = false;
        // Attaches the inflated layout to this view, so init can find the children by id straight
        // after.
        LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_count_sample, this, true);
        init();
    }

    public int getResId() {
        return this.resId;
    }

    private void onCloseClicked() {
        if (listener != null) {
            listener.close();
        }
    }

    private void bindClicks() {
        // The whole view handles the sample click, while the close button has its own handler for
        // closing.
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(this, this::onSampleClicked);
    }

    private void onSampleClicked() {
        // The statistics event is sent before the listener check, so it is recorded even when no
        // listener is set.
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "clickPic")
                .send();
        if (listener != null) {
            listener.onTryClicked();
        }
    }

    private void findViews() {
        sampleImage = findViewById(R.id.iv_sample);
        closeButton = findViewById(R.id.iv_close);
        tryText = findViewById(R.id.tv_try);
        descText = findViewById(R.id.tv_desc);
        triangleImage = findViewById(R.id.iv_triangle);
        imgLayout = findViewById(R.id.ll_img);
    }

    private void init() {
        findViews();
        bindClicks();
    }

    public int getDiff() {
        return diff;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSampleImg(int resid) {
        // A zero id is ignored. resId is assigned before the image is set, so if setting the
        // resource throws, the exception is printed and resId still holds the new id.
        try {
            if (resid != 0) {
                this.resId = resid;
                sampleImage.setImageResource(resid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startEnterAnimation() {
        // Runs only when the view is visible, not already running and not yet finished; reset is
        // needed to run it again.
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }

        if (animationDone) {
            return;
        }

        // These casts require the children to sit in a ConstraintLayout; any other parent would
        // throw ClassCastException.
        ViewGroup.MarginLayoutParams lp =
                (ConstraintLayout.LayoutParams) imgLayout.getLayoutParams();
        int padding = lp.leftMargin + lp.rightMargin + imgLayout.getPaddingLeft()
                + imgLayout.getPaddingRight();

        // Half the screen width minus half of 67 dp plus the image row's margins and padding, then
        // minus 9 dp. Example: 1080 px screen, density 3, padding 0 gives 540 - 100.5 = 439.5,
        // truncated to 439, minus 27 = 412.
        diff = (int) ((ScreenUtils.getScreenWidth() / 2.0f) - ((SizeUtils.dp2px(20 + 47) + padding) /
                2.0f)) - SizeUtils.dp2px(15 - 6);
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(this, "translationX", 0, diff);

        ObjectAnimator tryAnim = ObjectAnimator.ofFloat(tryText, "alpha", 1.0f, 0.0f);
        ObjectAnimator descAnim = ObjectAnimator.ofFloat(descText, "alpha", 0.0f, 1.0f);

        //图片尺寸变化
        ValueAnimator sizeAnim = ValueAnimator.ofInt(SizeUtils.dp2px(123), SizeUtils.dp2px(20 + 47));

        sizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                //图片尺寸变化
                int v = (int) valueAnimator.getAnimatedValue();
                // If the image view is missing, that frame is skipped and the width is left
                // unchanged.
                if (sampleImage == null) {
                    return;
                }

                ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
                lp.width = v;

                sampleImage.setLayoutParams(lp);
            }
        });

        ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        // The original margins are captured once, so each frame multiplies the starting value by a
        // fraction going from 1 to 0 instead of shrinking an already shrunk margin.
        final int topMargin = lp2.topMargin;

        final int rightMargin = lp2.rightMargin;
        ValueAnimator buttonSizeAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
        buttonSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float v = (float) valueAnimator.getAnimatedValue();
                ViewGroup.MarginLayoutParams params =
                        (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();

                params.topMargin = (int)(topMargin * v);
                params.rightMargin = (int)(rightMargin * v);
                closeButton.setLayoutParams(params);
            }
        });

        animatorSet = new AnimatorSet();
        // The set's duration and linear interpolator apply to every child animator, so all five
        // change in step.
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(tryAnim, descAnim, sizeAnim, moveAnim, buttonSizeAnim);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires when the set is cancelled, so a cancel counts as done
                // as well.
                SampleTipView.this.animationDone = true;
                if (triangleImage != null) {

                    triangleImage.setVisibility(View.INVISIBLE);
                }

                if (listener != null) {
                    listener.onAnimationEnd2();
                }
            }
        });

        animatorSet.start();
    }

    public void reset() {

        // Restores fixed values rather than the margins captured at animation start: image width
        // 123 dp, both close-button margins 20 dp, no translation, triangle visible.
        this.clearAnimation();
        tryText.setAlpha(1.0f);
        descText.setAlpha(0.0f);

        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) sampleImage.getLayoutParams();
        lp.width = SizeUtils.dp2px(123);
        sampleImage.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams lp2 = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();
        lp2.topMargin = SizeUtils.dp2px(20);
        lp2.rightMargin = SizeUtils.dp2px(20);
        closeButton.setLayoutParams(lp2);

        setTranslationX(0);
        triangleImage.setVisibility(View.VISIBLE);
        // Re-arms startEnterAnimation.
        animationDone = false;
    }

    /**
     * onTryClicked comes from a click on the view outside the close button, close comes from the
     * close button, and onAnimationEnd2 comes after the enter animation ends.
     */
    public interface Listener {
        void onTryClicked();

        void onAnimationEnd2();

        void close();
    }
}
