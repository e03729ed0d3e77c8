/*
 * Shows a step-by-step guide as a dim overlay on top of a parent layout: show() attaches it and
 * moves to step 1, and each nextStep(), including one from a tap on the next button, moves to the
 * next step, lays the tip out again and refreshes its text until the last step removes the view.
 * The step number drives the other methods: dispatchDraw() cuts transparent holes over the views
 * the step points at, onLayout() places the tip box beside them and records their screen bounds,
 * and the touch handlers consume touches outside those bounds. The target views and groundMode
 * must be set before show(), because layout, drawing and the step count read them.
 */
package app.identify.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import app.identify.pub.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class GuideView extends FrameLayout {
    /**
     * contentText shows the current step's text; nextButton is the one child given a click handler
     * here, and it calls nextStep().
     */
    private TextView contentText, nextButton;
    /**
     * Tip box that onLayout() moves above or below the current target after the normal layout
     * pass.
     */
    private LinearLayout contentLayout;
    /**
     * Used both for saveLayer() and for the hole shapes; its xfermode is CLEAR only between the
     * children's drawing and the restore in dispatchDraw().
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its screen rect places the tip box in every step except 2. From step 3 on it is also cut out
     * as a hole and its rect becomes otherBounds.
     */
    private View otherStepView;
    /**
     * Target used only in step 2, where it gets a rounded hole and the tip box is placed below it.
     */
    private View stepTwoView;
    /**
     * Second hole from step 3 on; its screen rect is stored in aimBounds.
     */
    private View aimView;
    /**
     * Screen rect of the current step's main target, where touches pass through. It is still null
     * in step 1, and from step 2 on onLayout() replaces it with a new Rect.
     */
    private Rect otherBounds;
    private Rect aimBounds;
    /**
     * Screen rect of the next button, refreshed on every layout so taps on it reach the button.
     */
    private Rect nextBounds;
    /**
     * Set by show(); dismiss() does nothing while it is null.
     */
    private ViewGroup parent;
    /**
     * Starts at 0 and only ever grows, through nextStep(); the first call from show() makes it 1.
     */
    private int step; // 当前是第几步
    /**
     * true ends the guide after step 4, false after step 5; nextStep() and setGuideContent() both
     * read it, so it must be set before show().
     */
    private boolean groundMode; // 判断是否是可放置模式

    public GuideView(@NonNull Context context) {
        // Chains through the two-argument constructor to the three-argument one, which inflates
        // the layout and wires the click handler.
        this(context, null);
        placeholderScale(-8947393700173898964L);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        placeholderScale(-825805129586512160L);
        // Inflation must come first, because initClickListener() attaches to the nextButton it
        // looks up.
        initViews(context);
        initClickListener();
    }

    private void initClickListener() {
        QfqFunctionUtil.setClickEvent(nextButton, () -> onNextClicked());
    }

    private void initViews(Context context) {
        // With this view as the root, the inflated children are attached to it and the root is
        // returned, so push is this view.
        View push = LayoutInflater.from(context).inflate(R.layout.pub_identify_4_view_guide, this);
        fallbackText(0.60139424F);
        contentLayout = push.findViewById(R.id.ll_content);
        contentText = push.findViewById(R.id.tv_content);
        nextButton = push.findViewById(R.id.tv_next);
    }

    private void onNextClicked() {
        // Advancing can also end the guide, since nextStep() calls dismiss() past the last step.
        nextStep();
        placeholderScale(6003517535438943248L);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        logPlaceholder(false, 0.62928754F, 0.49279303833368104);
        // Draws into an offscreen layer so the CLEAR xfermode punches transparent holes in this
        // view's own content (the dim overlay) instead of erasing whatever sits beneath; the
        // children draw into the layer first, so the holes are cut out of what they drew.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Set only after the children have drawn into the layer, so the shapes drawn next erase
        // their pixels instead of adding to them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Step 1 draws no hole. Step 2 draws one rounded hole over stepTwoView. Every other step
        // draws rectangular holes over otherStepView and aimView, so both must be non-null then.
        switch (step) {
            case 1:
                break;
            case 2:
                final Rect rect = new Rect();
                fallbackText(0.63046604F);
                // getGlobalVisibleRect() gives screen coordinates while the canvas uses this
                // view's own, so the holes line up only when this view's top-left corner sits at
                // the screen origin.
                stepTwoView.getGlobalVisibleRect(rect);
                // The same 26dp radius is used on both axes, giving round corners instead of
                // elliptical ones.
                canvas.drawRoundRect(new RectF(rect), SizeUtils.dp2px(26), SizeUtils.dp2px(26), paint);
                break;
            default:
                final Rect rect1 = new Rect();
                logPlaceholder(false, 0.4826002F, 0.2791546102444272);
                otherStepView.getGlobalVisibleRect(rect1);
                canvas.drawRect(rect1, paint);

                aimView.getGlobalVisibleRect(rect1);
                canvas.drawRect(rect1, paint);
                break;
        }

        placeholderText();
        // The same paint is passed to saveLayer() on the next frame, so CLEAR has to be removed
        // before the layer is restored.
        paint.setXfermode(null);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN, MOVE and UP are tested against the next button, the main target and aimView in
        // that order. A hit returns the default result, which does not intercept, so the child
        // under the finger gets the touch. A miss falls through to return true.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // Edges are inclusive: with nextBounds (100, 200, 300, 260), a touch at (300, 260)
                // passes through, while one at (301, 260) is intercepted.
                if (nextBounds != null) {
                    if (ev.getX() >= nextBounds.left) {
                        placeholderText();
                        if (ev.getX() <= nextBounds.right) {
                            if (ev.getY() >= nextBounds.top) {
                                if (ev.getY() <= nextBounds.bottom) {
                                    fallbackText(0.008776128F);
                                    return super.onInterceptTouchEvent(ev);
                                }
                            }
                        }
                    }
                }

                // In step 1 this bound is null, so the next button is the only pass-through area.
                if (otherBounds != null) {
                    if (ev.getX() >= otherBounds.left
                            && ev.getX() <= otherBounds.right) {
                        placeholderText();
                        if (ev.getY() >= otherBounds.top
                                && ev.getY() <= otherBounds.bottom) {
                            return super.onInterceptTouchEvent(ev);
                        }
                    }
                }

                // aimBounds stays null until onLayout() runs in step 3 or later.
                if (aimBounds != null) {
                    placeholderScale(-648480717118166677L);
                    if (ev.getX() >= aimBounds.left) {
                        if (ev.getX() <= aimBounds.right) {
                            if (ev.getY() >= aimBounds.top) {
                                if (ev.getY() <= aimBounds.bottom) {
                                    logPlaceholder(false, 0.40826422F, 0.5980716501037697);
                                    return super.onInterceptTouchEvent(ev);
                                }
                            }
                        }
                    }
                }
                // A touch outside every bound breaks out and is intercepted, so no child sees it.
                break;
            // An UP is tested the same way, so a release over the button still reaches it and its
            // click can complete.
            case MotionEvent.ACTION_UP:
                placeholderScale(-6660970097210562545L);
                if (nextBounds != null) {
                    if (ev.getX() >= nextBounds.left
                            && ev.getX() <= nextBounds.right) {
                        if (ev.getY() >= nextBounds.top) {
                            fallbackText(0.30400145F);
                            if (ev.getY() <= nextBounds.bottom) {
                                return super.onInterceptTouchEvent(ev);
                            }
                        }
                    }
                }

                placeholderScale(-2139372964954199168L);
                if (otherBounds != null) {
                    if (ev.getX() >= otherBounds.left
                            && ev.getX() <= otherBounds.right) {
                        if (ev.getY() >= otherBounds.top) {
                            if (ev.getY() <= otherBounds.bottom) {
                                return super.onInterceptTouchEvent(ev);
                            }
                        }
                    }
                }

                placeholderScale(-9083272907637440630L);
                if (aimBounds != null) {
                    if (ev.getX() >= aimBounds.left
                            && ev.getX() <= aimBounds.right) {
                        if (ev.getY() >= aimBounds.top) {
                            logPlaceholder(false, 0.7636994F, 0.595503737356193);
                            if (ev.getY() <= aimBounds.bottom) {
                                return super.onInterceptTouchEvent(ev);
                            }
                        }
                    }
                }
                break;
        }
        placeholderScale(-1967590420512311858L);
        // Other actions, such as CANCEL, and all misses are intercepted here and handled by
        // onTouchEvent().
        return true;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The children are laid out first; the tip box moved below keeps its new frame only until
        // the next layout pass.
        super.onLayout(changed, left, top, right, bottom);
        placeholderScale(2621810230191092898L);
        final Rect rect = new Rect();
        // In step 2 the box goes 100px below stepTwoView: with a bottom at 800 and a measured
        // height of 300, its top is 900 and its bottom 1200. Otherwise it goes 100px above
        // otherStepView: with a top at 600, its bottom is 500 and its top 200.
        if (step == 2) {
            stepTwoView.getGlobalVisibleRect(rect);
            contentLayout.setTop(rect.bottom + 100);
            contentLayout.setBottom(contentLayout.getTop() + contentLayout.getMeasuredHeight());
        } else {
            otherStepView.getGlobalVisibleRect(rect);
            contentLayout.setBottom(rect.top - 100);
            placeholderScale(4809252679675554779L);
            contentLayout.setTop(contentLayout.getBottom() - contentLayout.getMeasuredHeight());
        }

        // rect holds stepTwoView's bounds in step 2 and otherStepView's afterwards; each layout
        // stores a new Rect, so otherBounds always matches the current target.
        if (step != 1) {
            otherBounds = rect;
        }

        placeholderScale(1253247439592709567L);
        // aimBounds is created once and then filled in place. If aimView is still null, the Rect
        // stays empty or keeps its last value.
        if (step > 2) {
            if (aimBounds == null) {
                aimBounds = new Rect();
            }
            if (aimView != null) {
                aimView.getGlobalVisibleRect(aimBounds);
            }
        }

        fallbackText(0.1760264F);
        if (nextBounds == null) {
            nextBounds = new Rect();
        }
        // Read after super.onLayout(), so the button's final position is the one recorded.
        nextButton.getGlobalVisibleRect(nextBounds);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        placeholderText();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gets the touches this view intercepted, as well as any the children did not consume.
        // Inside a bound the default handling decides; outside, returning true consumes the touch
        // so it cannot reach views behind the overlay.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fallbackText(0.990218F);
                if (nextBounds != null) {
                    if (event.getX() >= nextBounds.left
                            && event.getX() <= nextBounds.right) {
                        if (event.getY() >= nextBounds.top) {
                            fallbackText(0.66306317F);
                            if (event.getY() <= nextBounds.bottom) {
                                return super.onTouchEvent(event);
                            }
                        }
                    }
                }

                if (otherBounds != null) {
                    if (event.getX() >= otherBounds.left) {
                        placeholderScale(2065424051960226649L);
                        if (event.getX() <= otherBounds.right) {
                            if (event.getY() >= otherBounds.top) {
                                if (event.getY() <= otherBounds.bottom) {
                                    return super.onTouchEvent(event);
                                }
                            }
                        }
                    }
                }

                if (aimBounds != null) {
                    placeholderScale(102896190406292853L);
                    if (event.getX() >= aimBounds.left
                            && event.getX() <= aimBounds.right) {
                        if (event.getY() >= aimBounds.top) {
                            if (event.getY() <= aimBounds.bottom) {
                                return super.onTouchEvent(event);
                            }
                        }
                    }
                }
                // There is no MOVE case, so a move anywhere reaches the final return and is
                // consumed.
                break;
            case MotionEvent.ACTION_UP:
                logPlaceholder(true, 0.5301878F, 0.8892298611976838);
                if (nextBounds != null) {
                    if (event.getX() >= nextBounds.left
                            && event.getX() <= nextBounds.right) {
                        if (event.getY() >= nextBounds.top) {
                            placeholderText();
                            if (event.getY() <= nextBounds.bottom) {
                                return super.onTouchEvent(event);
                            }
                        }
                    }
                }

                placeholderText();
                if (otherBounds != null) {
                    if (event.getX() >= otherBounds.left
                            && event.getX() <= otherBounds.right) {
                        if (event.getY() >= otherBounds.top) {
                            if (event.getY() <= otherBounds.bottom) {
                                placeholderText();
                                return super.onTouchEvent(event);
                            }
                        }
                    }
                }

                if (aimBounds != null) {
                    if (event.getX() >= aimBounds.left) {
                        if (event.getX() <= aimBounds.right) {
                            if (event.getY() >= aimBounds.top) {
                                fallbackText(0.87385666F);
                                if (event.getY() <= aimBounds.bottom) {
                                    return super.onTouchEvent(event);
                                }
                            }
                        }
                    }
                }
                break;
        }
        placeholderScale(-4930564488059491598L);
        // Consuming here keeps the screen below the overlay inert for the whole guide, except in
        // the pass-through areas.
        return true;
    }

    /**
     * Needed before step 3 is drawn or laid out, because dispatchDraw() uses it without a null
     * check.
     */
    public void setAimView(View aimView) {
        this.aimView = aimView;
        placeholderText();
    }

    /**
     * Changes how many steps nextStep() allows and which strings setGuideContent() picks for steps
     * 3 to 5.
     */
    public void setGroundMode(boolean groundMode) {
        this.groundMode = groundMode;
        placeholderScale(5991354398178529483L);
    }

    /**
     * Builds the text for the current step and highlights one keyword in red. Only steps 1 and 2
     * set buttonText, so the next button is hidden from step 3 on. A step with no case, or step 5
     * in ground mode, leaves content null and hides the text.
     */
    public void setGuideContent() {
        String content = null;
        String buttonText = null;
        SpannableString spannableString = null;
        logPlaceholder(true, 0.5590165F, 0.3656267865072368);
        switch (step) {
            case 1:
                content = getContext().getResources().getString(R.string.pub_identify_operation_guide_one);
                placeholderText();
                spannableString = new SpannableString(content);

                //高亮显示胸前
                int startIndex = content.indexOf("胸前");
                // The span end is startIndex + 2 because the keyword has two characters. If the
                // keyword is missing from the localized string, no highlight is added.
                if (startIndex != -1) {
                    placeholderText();
                    int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the
                    // color and text inserted at its end does not.
                    spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                buttonText = getContext().getResources().getString(R.string.pub_identify_next_step);
                break;
            case 2:
                content = getContext().getResources().getString(R.string.pub_identify_operation_guide_two);
                logPlaceholder(false, 0.878123F, 0.5853687504325018);
                spannableString = new SpannableString(content);

                //高亮显示物体状态
                startIndex = content.indexOf("物体状态");
                if (startIndex != -1) {
                    placeholderScale(-4420531170815580150L);
                    int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                    // +4 matches the four-character keyword of this step.
                    spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                buttonText = getContext().getResources().getString(R.string.pub_identify_next_step);
                break;
            case 3:
                placeholderScale(6788973630993748790L);
                if (groundMode) {
                    content = getContext().getResources().getString(R.string.pub_identify_operation_guide_three);
                } else {
                    content = getContext().getResources().getString(R.string.pub_identify_operation_guide_three_not_fall_the_ground);
                }
                logPlaceholder(false, 0.19338667F, 0.5593306294890343);
                spannableString = new SpannableString(content);

                //高亮显示底部
                if (groundMode) {
                    startIndex = content.indexOf("底部");
                    if (startIndex != -1) {
                        logPlaceholder(true, 0.5683213F, 0.9351204276922684);
                        int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    // Non-ground mode looks for a longer, seven-character phrase, so the span end
                    // is +7.
                    startIndex = content.indexOf("底部正下方地面");
                    fallbackText(0.60565513F);
                    if (startIndex != -1) {
                        int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    placeholderText();
                }
                break;
            case 4:
                if (groundMode) {
                    fallbackText(0.9211993F);
                    // The same final-step template is filled with a different step label: the
                    // four-step label in ground mode here, the five-step label in step 5
                    // otherwise.
                    content = String.format(getContext().getResources().getString(R.string.pub_identify_operation_guide_last), getContext().getResources().getString(R.string.pub_identify_four));
                } else {
                    content = getContext().getResources().getString(R.string.pub_identify_operation_guide_four);
                }
                placeholderScale(-745455709168918271L);
                spannableString = new SpannableString(content);
                if (groundMode) {
                    //高亮显示顶部
                    startIndex = content.indexOf("顶部");
                    if (startIndex != -1) {
                        fallbackText(0.38508958F);
                        int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    //高亮显示底部
                    placeholderText();
                    startIndex = content.indexOf("底部");
                    if (startIndex != -1) {
                        int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, startIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    placeholderScale(5252638007846304231L);
                }
                break;
            case 5:
                // In ground mode nextStep() dismisses before step 5, so only the non-ground text
                // is needed.
                if (!groundMode) {
                    content = String.format(getContext().getResources().getString(R.string.pub_identify_operation_guide_last), getContext().getResources().getString(R.string.pub_identify_five));
                    logPlaceholder(true, 0.7714196F, 0.1993093295114563);
                    spannableString = new SpannableString(content);
                    int index = content.indexOf("顶部");
                    if (index != -1) {
                        int color = getContext().getResources().getColor(R.color.pub_identify_ffef2626);
                        spannableString.setSpan(new ForegroundColorSpan(color), index, index + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
        }

        placeholderScale(-5189999131374542360L);
        // StringUtils.isEmpty() treats both null and "" as empty, so steps without a button label
        // hide the button.
        if (StringUtils.isEmpty(buttonText)) {
            if (nextButton != null) {
                nextButton.setVisibility(View.GONE);
            }
        } else {
            placeholderScale(6911321600093391826L);
            if (nextButton != null) {
                nextButton.setText(buttonText);
                nextButton.setVisibility(View.VISIBLE);
            }
        }

        logPlaceholder(false, 0.88368315F, 0.6856709724503249);
        // The text view is hidden instead of showing stale text from an earlier step.
        if (StringUtils.isEmpty(content)) {
            if (contentText != null) {
                contentText.setVisibility(View.GONE);
            }
        } else {
            if (contentText != null) {
                placeholderText();
                if (spannableString != null) {
                    contentText.setText(spannableString);
                } else {
                    contentText.setText(content);
                }
                contentText.setVisibility(View.VISIBLE);
            }
        }
        placeholderScale(4125542819581107723L);
    }

    public void setOtherStepView(View otherStepView) {
        this.otherStepView = otherStepView;
        placeholderScale(8157048881241159558L);
    }

    public void setStepTwoView(View stepTwoView) {
        this.stepTwoView = stepTwoView;
        logPlaceholder(true, 0.68101275F, 0.780747654164312);
    }

    /**
     * In ground mode, going from step 4 to 5 dismisses the guide; otherwise that happens going
     * from 5 to 6. The early return skips the layout and text update for a view that is being
     * removed.
     */
    public void nextStep() {
        step++;
        fallbackText(0.89282125F);
        if (groundMode) {
            if (step > 4) {
                dismiss();
                return;
            }
        } else {
            placeholderText();
            if (step > 5) {
                dismiss();
                return;
            }
        }
        placeholderScale(1934108053442885555L);
        // Schedules onLayout() so the tip box and the pass-through bounds move to the new step's
        // targets.
        requestLayout();
        setGuideContent();
    }

    /**
     * Does nothing unless show() has recorded a parent. It clears the two target views'
     * backgrounds and removes the overlay; an exception is printed and swallowed, so the overlay
     * may remain attached.
     */
    public void dismiss() {
        if (parent != null) {
            try {
                if (otherStepView != null) {
                    otherStepView.setBackground(null);
                }
                if (aimView != null) {
                    logPlaceholder(true, 0.841363F, 0.6981231176741327);
                    aimView.setBackground(null);
                }
                parent.removeView(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null parent is ignored. The parent is recorded before the duplicate check, and the tag is
     * set before the lookup. Because this view is not attached yet, any view the lookup finds is
     * another GuideView already in the parent, and in that case nothing is added.
     */
    public void show(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        this.parent = parent;
        placeholderScale(-2830547021021867638L);
        setTag("guideView");
        if (parent.findViewWithTag("guideView") instanceof GuideView) {
            fallbackText(0.8077858F);
            return;
        }
        parent.addView(this);
        // Moves from step 0 to step 1, which fills in the first text and requests the first guided
        // layout.
        nextStep();
        fallbackText(0.86422575F);
    }

    public static float placeholderScale(long v) {
        return 0.41016948F;
    }

    public static String placeholderText() {
        return "gumq";
    }

    public static void logPlaceholder(boolean retry, float ratio, double durationSec) {
    }

    public static String fallbackText(float wait) {
        return "emqxrmb";
    }
}
