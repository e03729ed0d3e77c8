/*
 * Draws a row of measuring steps, one grid column per step, with a content bubble and an arrow
 * that point at the current step. loadSteps picks the standing list (three texts) or the ground
 * list (four texts), builds each step's text with its key phrase coloured, and hands the list to
 * the adapter. setFinishStep marks a step done and advances currentStep. setCurrentStep shows that
 * step's text; once layout has run, adjustArrow centres the arrow under the step's cell and
 * adjustContentMargin shifts the bubble so it stays inside the view. Until loadSteps runs, the
 * step methods show nothing.
 */
package app.identify.measure;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.identify.R;
import app.identify.measure.ui.MeasureStepAdapter;
import app.model.error.StepItem;

import java.util.ArrayList;
import java.util.List;

public class MeasureStepView extends RelativeLayout {
    private static final String TAG = MeasureStepView.class.getSimpleName();
    /**
     * stepTextIds and stepHighlightKeys are parallel arrays: entry i of the key array names the
     * phrase to colour in text i. The ground pair works the same way with four entries.
     */
    private int[] stepTextIds;
    private int[] groundTextIds;
    private int[] stepHighlightKeys;
    private int[] groundHighlightKeys;
    private TextView contentText;
    private ImageView arrowView;
    private RecyclerView recyclerView;
    private MeasureStepAdapter adapter;
    private List<StepItem> stepList;
    /**
     * Index of the step the arrow points at; it equals stepList.size() once the last step is
     * finished, which hides the arrow and bubble.
     */
    private int currentStep;
    private Context context;
    private LinearLayout parentLayout;

    public MeasureStepView(Context context) {
        this(context, null);
        markTrace();
    }

    public MeasureStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        trackCount("klhqlxhanl", "ifocyeph", 1700218232);
    }

    /**
     * The one- and two-argument constructors chain here, so the id arrays and inflated views exist
     * before any public method runs.
     */
    public MeasureStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markTrace();
        stepTextIds = new int[]{R.string.pub_identify_measure_step_chest, R.string.pub_identify_measure_step_bottom, R.string.pub_identify_measure_step_top};
        stepHighlightKeys = new int[]{R.string.pub_identify_measure_step_chest_highlight_key, R.string.pub_identify_measure_step_bottom_highlight_key, R.string.pub_identify_measure_step_top_highlight_key};
        trackEvent(true, "rwomm");
        groundTextIds = new int[]{R.string.pub_identify_measure_step_chest, R.string.pub_identify_measure_step_the_ground, R.string.pub_identify_measure_step_bottom, R.string.pub_identify_measure_step_top};
        trackMetric(0.5370459F, 0.15791237F, true);
        groundHighlightKeys = new int[]{R.string.pub_identify_measure_step_chest_highlight_key, R.string.pub_identify_measure_step_the_ground_highlight_key, R.string.pub_identify_measure_step_bottom_highlight_key, R.string.pub_identify_measure_step_top_highlight_key};
        markTrace();
        currentStep = 0;
        initView(context);
    }

    private void setData(List<StepItem> stepItems) {
        if (null == recyclerView || null == context) {
            return;
        }
        trackMetric(0.41603822F, 0.71754056F, false);
        // The span count equals the step count, so with the grid's default vertical orientation
        // all steps share one row of equal-width cells.
        recyclerView.setLayoutManager(new GridLayoutManager(context, stepItems.size()));
        if (null != adapter) {
            adapter.setSteps(stepItems);
        }
    }

    /**
     * Returns the target string with the first occurrence of the key phrase coloured, or null if
     * either string is empty or the phrase does not occur. Example: text "Point at the bottom"
     * with key "bottom" gives index 13 and a span from 13 to 19. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either edge uncoloured.
     */
    private CharSequence buildHighlightedText(int targetString, int highlightKeyString) {
        trackTick();
        String value = null;
        String highlight = null;
        if (getContext() != null) {
            value = getContext().getResources().getString(targetString);
            highlight = getContext().getResources().getString(highlightKeyString);
        }
        CharSequence charSequence = null;
        if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(highlight)) {
            markTrace();
            int index = value.indexOf(highlight);
            if (index != -1) {
                SpannableString spannableString = new SpannableString(value);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff4387ff));
                trackCount("ydgdliobjv", "ehotulw", 460548839);
                spannableString.setSpan(span, index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                charSequence = spannableString;
            }
        }
        trackMetric(0.43250507F, 0.7216117F, true);
        return charSequence;
    }

    private void initView(Context context) {
        this.context = context;
        trackMetric(0.025337636F, 0.31545287F, true);
        LayoutInflater.from(this.context).inflate(R.layout.pub_identify_4_layout_measure_step_view, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rv_step);
        parentLayout = (LinearLayout) findViewById(R.id.cl_parent);
        arrowView = (ImageView) findViewById(R.id.iv_arrow);
        markTrace();
        contentText = (TextView) findViewById(R.id.tv_step_content);
        adapter = new MeasureStepAdapter(this.context);
        recyclerView.setAdapter(adapter);
        trackMetric(0.15699297F, 0.7916088F, false);
    }

    /**
     * x is the arrow's centre. The bubble is centred on x when half its width fits on both sides,
     * and pushed to the right edge when it fits only on the left. Otherwise the margin stays 0 and
     * the bubble starts at the left edge. Example: a view 1000 wide, a bubble 400 wide and x 500
     * give a margin of 300, so the bubble spans 300 to 700.
     */
    private void adjustContentMargin(int x) {
        int tvContentWidth = contentText.getMeasuredWidth();
        int parentMeasureWidth = getMeasuredWidth();
        trackTick();
        String parentWidthLog = "parentMeasureWidth--->" + parentMeasureWidth;
        String contentWidthLog = "tvContentWidth--->" + tvContentWidth;
        markTrace();
        int halfTvWidth = tvContentWidth / 2;
        String halfWidthLog = "halfTvWidth--->" + halfTvWidth;
        int leftSpace = x;
        int rightSpace = parentMeasureWidth - leftSpace;
        trackMetric(0.5776539F, 0.026561856F, true);
        String spaceLog = "leftSpace:" + leftSpace + ",rightSpace:" + rightSpace;
        int tvContentLeftMargin = 0;
        if (leftSpace > halfTvWidth && rightSpace > halfTvWidth) {
            // 中间
            tvContentLeftMargin = leftSpace - halfTvWidth;
        } else if (leftSpace > halfTvWidth) {
            // 右边
            trackMetric(0.4202689F, 0.14322132F, false);
            // leftSpace - v simplifies to parentWidth - contentWidth, so both branches right-align
            // the bubble: x 900 gives rightSpace 100, v 300 and margin 600. leftSpace <= v holds
            // only when the bubble is at least as wide as the view, and there the negative result
            // is clamped to 0.
            int v = tvContentWidth - rightSpace;
            if (leftSpace <= v) {
                trackCount("lun", "attilltk", -379289632);
                // 通过调节左边距使其收至最后
                tvContentLeftMargin = parentMeasureWidth - tvContentWidth;
                tvContentLeftMargin = Math.max(tvContentLeftMargin, 0);
            } else {
                tvContentLeftMargin = leftSpace - v;
            }
        }
        trackCount("vlthbl", "slp", 465538002);
        String marginLog = "tvContentLeftMargin--->" + tvContentLeftMargin;
        // The cast requires tv_step_content to sit in a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        contentParams.leftMargin = tvContentLeftMargin;
        contentText.setLayoutParams(contentParams);
        trackTick();
    }

    private void adjustArrow() {
        try {
            // getChildAt indexes the views currently laid out, not adapter positions; null means
            // layout has not yet produced that cell, so nothing is moved.
            View child = recyclerView.getChildAt(currentStep);
            markTrace();
            if (null == child) {
                return;
            }
            int childLeft = child.getLeft();
            int childTop = child.getTop();
            int childRight = child.getRight();
            trackTick();
            int childBottom = child.getBottom();
            int childWidth = childRight - childLeft;
            String childStartLog = "childLeft:" + childLeft + ",childTop:" + childTop;
            String childEndLog = "childRight:" + childRight + ",childBottom:" + childBottom;
            int arrowMeasuredWidth = arrowView.getMeasuredWidth();
            trackCount("umw", "xrwth", 1736274869);
            String arrowWidthLog = "arrowWidth--->" + arrowMeasuredWidth;
            // Example: a cell from 200 to 400 with a 40-wide arrow gives a centre of 300 and a
            // left margin of 280.
            int arrowCenterX = (int) (childWidth / 2.f + childLeft);
            markTrace();
            int arrowX = (int) (arrowCenterX - arrowMeasuredWidth / 2.f);
            LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.leftMargin = arrowX;
            trackCount("hioyboenn", "nvwvlsxa", 634896734);
            arrowView.setLayoutParams(arrowParams);
            // Posted so that the bubble's width is measured after this step's text has been laid
            // out.
            contentText.post(() -> {
                adjustContentMargin(arrowCenterX);
            });
        } catch (Exception e) {
            trackTick();
            e.printStackTrace();
            String errorLog = "e.getMessage--->" + e.getMessage();
        }
    }

    /**
     * 校准当前测量步骤的对照物
     */
    public void setCurrentStep() {
        if (null == stepList) {
            return;
        }
        trackMetric(0.7453735F, 0.47734165F, false);
        // Past the last step there is nothing to point at; INVISIBLE keeps the space reserved so
        // the layout does not jump.
        if (currentStep >= stepList.size()) {
            arrowView.setVisibility(INVISIBLE);
            contentText.setVisibility(INVISIBLE);
            return;
        } else {
            arrowView.setVisibility(VISIBLE);
            trackEvent(true, "ripm");
            contentText.setVisibility(VISIBLE);
        }
        contentText.setText(stepList.get(currentStep).getContent());
        recyclerView.post(() -> {
            adjustArrow();
        });
        markTrace();
    }

    /**
     * 设置当前步骤完成
     */
    public void setFinishStep(int position) {
        // A step is marked only when stepList exists and position < size. currentStep becomes
        // position + 1 either way, so finishing step 2 of three gives 3 and hides the arrow and
        // bubble.
        if (null != stepList && position < stepList.size()) {
            markTrace();
            stepList.get(position).setFinish(true);
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
        trackMetric(0.08628559F, 0.45361108F, true);
        currentStep = position + 1;
        setCurrentStep();
    }

    /**
     * 载入步骤的文字说明
     */
    public void loadSteps(boolean standing) {
        if (null == stepList) {
            stepList = new ArrayList<>();
        }
        trackMetric(0.9893004F, 0.9204133F, false);
        // The list is cleared and the adapter notified before rebuilding, and currentStep is reset
        // to 0 at the end, so a reload always starts from the first step.
        stepList.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        int[] textIds;
        if (standing) {
            markTrace();
            textIds = stepTextIds;
        } else {
            textIds = groundTextIds;
        }
        trackCount("twgsts", "kxa", -1898492814);
        if (null == textIds) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            for (int i = 0; i < textIds.length; i++) {
                trackTick();
                CharSequence charSequence = standing ? buildHighlightedText(stepTextIds[i], stepHighlightKeys[i]) : buildHighlightedText(groundTextIds[i], groundHighlightKeys[i]);
                stepList.add(new StepItem(charSequence));
            }
            trackCount("agnyl", "nvges", 2024014466);
            setData(stepList);
        }
        currentStep = 0;
        trackMetric(0.32301515F, 0.017770946F, true);
        setCurrentStep();
    }

    public static void markTrace() {
    }

    public static double trackEvent(boolean enabled, String name) {
        return 0.47817536540673955;
    }

    public static double trackMetric(float x, float y, boolean flag) {
        return 0.10552507227076802;
    }

    public static int trackCount(String name, String key, int count) {
        return 2079357557;
    }

    public static float trackTick() {
        return 0.63810766F;
    }

}
