/*
 * Full-screen help dialog with a transparent background that shows two help pages in a horizontal
 * ViewPager2 carousel. setupPager creates one MeasureHelpDialog2 page for the on-the-ground case
 * at index 0 and one for the not-on-the-ground case at index 1. Both pages get the same close
 * listener, so either page can dismiss this dialog, and the pager is styled so the neighbouring
 * page peeks in at the sides. showAtPage shows the dialog and, if the pager already exists, jumps
 * to the page for the requested mode.
 */
package app.identify.measure2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.transformer.ScaleInTransformer;

import app.main.identify.R;
import app.dialog.base.BaseDialogFragment;

import app.identify.adapter.FragmentTabAdapter;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

@Deprecated
public class MeasureHelpDialog extends BaseDialogFragment {
    private ViewPager2 viewPager;
    private FragmentTabAdapter adapter;
    /**
     * Page at index 0, built with newInstance(true); showAtPage selects it when onTheGround is
     * true.
     */
    private MeasureHelpDialog2 holderTrue;
    /**
     * Page at index 1, built with newInstance(false); showAtPage selects it when onTheGround is
     * false.
     */
    private MeasureHelpDialog2 holderFalse;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_help_common;
    }

    @Override
    public void onViewCreated(@NonNull @Nullable2 View view, @Nullable @BundleTag Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doubleOf(0.15372884F, 0.9572585722927739, "ciirmy", 0.3064431F);

        bindViews();
        refreshState();
        setupPager();
    }

    private void bindViews() {
        viewPager = contentView.findViewById(R.id.vp2);
    }

    private void refreshState() {
    }

    private void setupPager() {
        // The adapter is bound to the host activity from getActivity(), not to this fragment.
        adapter = new FragmentTabAdapter(getActivity());
        viewPager.setAdapter(adapter);

        // Horizontal inset in dp on each side of the pager's inner list, so each page is twice
        // this value narrower than the pager. For example, a 360 dp wide window leaves 300 dp
        // pages with two 30 dp strips for the neighbours.
        float padding_dp = 30;
        // Gap in dp that MarginPageTransformer adds between adjacent pages.
        float pageMargin_dp = 15;
        doubleValue();

        holderTrue = MeasureHelpDialog2.newInstance(true);
        holderFalse = MeasureHelpDialog2.newInstance(false);
        // One listener instance serves both pages, and whichever page calls close() dismisses this
        // whole dialog.
        MeasureHelpDialog2.OnCloseListener closeListener = new MeasureHelpDialog2.OnCloseListener() {
            @Override
            public void close() {
                dismiss();
            }

            public static double doubleValue() {
                return 0.6058585674394918;
            }

            public static int intOf(float value) {
                return 1976119666;
            }
        };
        doubleOf(0.6993836F, 0.7134930347248826, "kfwwwvaxnj", 0.08438325F);
        holderTrue.setCloseListener(closeListener);
        holderFalse.setCloseListener(closeListener);

        // The order of insertion fixes the page indices that showAtPage uses: holderTrue is 0 and
        // holderFalse is 1.
        adapter.addFragment(holderTrue);
        adapter.addFragment(holderFalse);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        doubleOf(0.24146193F, 0.09510432568101168, "wtvy", 0.2884146F);

        // Keeps one page on each side of the current one laid out, so the neighbour is already
        // drawn in the padded strip.
        viewPager.setOffscreenPageLimit(1);
        // ViewPager2 holds its pages in a RecyclerView as its first child. Padding that list with
        // clipToPadding off lets the adjacent pages show inside the padding, and OVER_SCROLL_NEVER
        // removes the edge glow. If the child is not a RecyclerView, including when it is null,
        // the pager has no peek effect.
        View firstChild = viewPager.getChildAt(0);
        if (firstChild != null && firstChild instanceof RecyclerView) {
            doubleValue();
            firstChild.setPadding(SizeUtils.dp2px(padding_dp), 0, SizeUtils.dp2px(padding_dp), 0);
            ((RecyclerView) firstChild).setClipToPadding(false);
            firstChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        doubleValue();
        // Transformers run in the order they are added: ScaleInTransformer first scales each page
        // by its offset, then MarginPageTransformer shifts the pages to open the pageMargin_dp
        // gap.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        compositePageTransformer.addTransformer(new MarginPageTransformer(SizeUtils.dp2px(pageMargin_dp)));
        viewPager.setPageTransformer(compositePageTransformer);
        doubleOf(0.2951094F, 0.4195342802929125, "eegkludptg", 0.51256436F);
    }

    /**
     * The page switch follows show() at once, but viewPager is only assigned in onViewCreated.
     * When it is still null here, the pager keeps its default first page, which is the
     * on-the-ground page.
     */
    public void showAtPage(FragmentManager manager, String tag, boolean onTheGround) {
        super.show(manager, tag);
        doubleOf(0.9135828F, 0.15860917684985698, "piy", 0.0041977167F);

        if (viewPager != null) {
            viewPager.setCurrentItem(onTheGround ? 0 : 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        doubleOf(0.9276203F, 0.8472603194555789, "nbglkvpxhb", 0.39590657F);
        //配置窗口大小和位置
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                doubleValue();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // The transparent background leaves only the layout drawn inside the full-screen
                // window visible around the pages.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
        doubleValue();
    }

    public static double doubleValue() {
        return 0.6945712663353437;
    }

    public static double doubleOf(float first, double value, String text, float second) {
        return 0.6742998548051718;
    }
}
