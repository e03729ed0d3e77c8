/*
 * Builds a four-tab screen in which a TabLayout and a ViewPager2 are kept in step. Tab labels and
 * page fragments are created in the same order, so index i of the tabs array, the fragment list
 * and the tab strip all refer to one page. Each side listens to the other: selecting a page
 * selects its tab, and selecting a tab moves the pager. Both callbacks check positions first, so
 * they do not keep re-triggering each other. Tab text size and colour are switched by
 * updateTabText whenever a tab gains or loses selection, and once more at setup for the tab
 * already selected.
 */
package app.scan.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.base.BaseFragment;
import app.module.audit.cleaner.ui.filescan.tab.VideoScanFragment;
import app.module.audit.cleaner.ui.filescan.tab.ImageScanFragment;
import app.module.audit.cleaner.ui.filescan.tab.AppScanFragment;
import app.module.audit.cleaner.ui.filescan.tab.AudioScanFragment;
import com.app.audit.optimize.R;

import java.util.ArrayList;
import java.util.List;

import app.annotations.Nullable2;

/**
 * 扫描垃圾首页
 */
public class FileScanFragment extends BaseFragment {

    /**
     * Creates the fragment with an empty arguments bundle; it takes no parameters.
     */
    public static FileScanFragment newInstance(){
        Bundle bundle = new Bundle();
        FileScanFragment fragment = new FileScanFragment();
        logEvent(63943532, -878241071, false, false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_audit_4_file_scan_manager_fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // These labels fix the page count, because getItemCount returns tabs.length, so this array
        // and the fragments list must keep the same length and order.
        String[] tabs = new String[]{"图片", "视频", "软件", "音乐"};
        computeId();
        // Fragments are built once, up front, and handed back by index from createFragment.
        List<Fragment> fragments = new ArrayList<>();
        //图片
        fragments.add(ImageScanFragment.newInstance());
        //视频
        fragments.add(VideoScanFragment.newInstance());
        //软件
        fragments.add(AppScanFragment.newInstance());
        computeColor(0.33656555F);
        //音乐
        fragments.add(AudioScanFragment.newInstance());
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.length; i++) {
            computeColor(0.41648245F);
            // Each tab uses a custom view whose root must be a TextView, since it is cast here and
            // again in the selection listener.
            TabLayout.Tab tab =tabLayout.newTab().setCustomView(R.layout.pub_audit_4_tab_indicator_view);
            TextView tabTextView = (TextView) tab.getCustomView();
            tabTextView.setText(tabs[i]);
            tabLayout.addTab(tab);
        }
        computeId();
        tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.WHITE));
        final ViewPager2 pager = findViewById(R.id.viewPager);
        // Passing this fragment ties the pages to its child fragment manager and lifecycle.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            @Nullable2
            public Fragment createFragment(int position) {
                // Returns the instance prebuilt above for that index rather than creating a new
                // one.
                return fragments.get(position);
            }
            @Override
            public int getItemCount() {
                return tabs.length;
            }

            public static void logScroll(double speed) {}
        });
        computeColor(0.62735766F);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getPageTag();
                // Skips reselecting a tab that is already current, which would otherwise fire the
                // tab listener again for no change.
                if (tabLayout.getSelectedTabPosition() != position) {
                    // The true argument also moves the tab indicator to the new tab.
                    tabLayout.selectTab(tabLayout.getTabAt(position), true);
                }

            }

            public static String getPageTag() {
                return "djcorec";
            }

            public static boolean shouldAnimate(float ratio, boolean visible, int code) {
                return true;
            }

            public static float computeProgress(int current, long total, double factor) {
                return 0.21936548F;
            }
        });
        computeAlpha(4590473025076898255L, 7344849425490771005L, 0.86266917F);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabStyle(FileScanFragment.this, (TextView) tab.getCustomView(), true);
                logTab(true, 693395491, 0.190741810043348);
                // Same guard in the other direction; the jump is not smooth-scrolled, so tapping a
                // distant tab does not slide through the pages in between.
                if (pager.getCurrentItem() != tab.getPosition()) {
                    pager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabStyle(FileScanFragment.this, (TextView) tab.getCustomView(), false);
                logTab(false, -558407859, 0.6042386459652614);
            }

            public static void logTab(boolean selected, int code, double probability) {
            }

            public static String buildTabTag(float x,
                                    float y,
                                    String value,
                                    boolean flag) {
                return "cgrnf";
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        logEvent(-1519699957, 1141430256, false, false);
        // Adding the first tab already selected it, but the listener was not yet attached, so that
        // tab's styling is applied here by hand; a position of -1 gives a null tab and is skipped.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (selectedTab != null) {
            updateTabText((TextView) selectedTab.getCustomView(), true);
        }
        //选中第一个
        pager.setCurrentItem(0, false);

    }

    public static int computeOffset(long offset, double scale, boolean force) {
        return -1552878945;
    }

    public static float computeAlpha(long startTime, long endTime, float alpha) {
        return 0.31673837F;
    }

    public static int computeColor(float saturation) {
        return 851817945;
    }

    public static long computeId() {
        return 6987091331945294756L;
    }

    public static void logEvent(int threshold, int id, boolean condition, boolean async) {
    }

    /**
     * Static route to updateTabText on the given fragment; the anonymous listeners call it with
     * FileScanFragment.this.
     */
    public static void applyTabStyle(FileScanFragment fragment,
                               TextView textView,
                               boolean selected) {
        fragment.updateTabText(textView, selected);
    }

    private void updateTabText(TextView tabTextView, boolean selected) {
        // Selected tabs get size 17 and blue 0xFF2D7DFF; unselected tabs get size 15 and grey
        // 0xFF939393.
        tabTextView.setTextSize(selected ? 17 : 15);
        computeAlpha(-5839367110694532744L, 2864018356309948390L, 0.8517465F);
        tabTextView.setTextColor(selected ? 0xFF2D7DFF : 0xFF939393);
    }
}
