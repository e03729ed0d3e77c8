/*
 * Builds and keeps up a horizontal bottom tab bar from a list of IQfqModule objects. setData
 * stores the modules and reads the large-mode flag and start index from BottomNavManager. It then
 * inflates one item view per module through addTabView, getOrCreateHolder and bindTab, caching
 * each holder by position. Clicks, setCurPosition and setCurrentItem all go through selectPage,
 * which notifies the old and new module and the listener, rebinds both tabs and then moves
 * currentIndex. Dots and popup badges are driven by TabConfig entries that BottomNavManager finds
 * for each module, and onMeasure forces the height chosen by updateTabHeight.
 */
package app.ui.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.nav.TabConfig;
import app.nav.BottomNavManager;

import app.ui.PopupTip;

import app.device2.SdkConfigAccess;
import app.device2.ScreenHelper;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqResourceUtil;
import vch.qqf.common.utils.QfqStringUtil;

import app.home2.R;

public class BottomTabLayout extends LinearLayout {
    /**
     * Called with the new position only when selectPage switches to a different tab; action-1
     * tabs, reselection and the initial tab lit by setData do not call it.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Positions in this list are the tab indexes used by every other member; setData replaces the
     * reference with the caller's list.
     */
    private List<IQfqModule> modules;
    /**
     * Starts at 0, is overwritten by setData from BottomNavManager, and selectPage changes it only
     * after both tabs have been rebound.
     */
    private int currentIndex;
    /**
     * Pixel height forced in onMeasure: 72dp in large mode, 49dp otherwise.
     */
    private int tabBarHeight;
    private boolean isLargeMode;
    /**
     * Created lazily by setTabBadge; while it is still null, each window-focus gain refreshes
     * every tab dot.
     */
    private SparseArray<PopupTip> tabBadges;

    /**
     * Holders keyed by position; setData does not clear them, so getOrCreateHolder reuses the
     * cached view for a position it has already built.
     */
    private final SparseArray<TabViewHolder> tabHolders;
    /**
     * Stays true until a module's ext sets clipChildren to false; it picks the item layout, the
     * tab background and whether bindTab resizes items.
     */
    private boolean defaultStyle;
    private OnTabSelectedListener onTabSelectedListener;

    public BottomTabLayout(Context context) {
        this(context, null);
        probe("yecgdnvgq", 0.5714357669848645);
    }

    /**
     * Runs after a selection switch. It does nothing unless a TabConfig is found, badgeVisible is
     * set and the module shows tab dots. Otherwise it hides a text dot, dismisses the popup badge
     * when a url is set and, for hidden configs, saves the config as JSON in preferences.
     */
    private void updateTabDot(int index, QfqModuleConfig moduleConfig) {
        TabConfig tabConfig = BottomNavManager.getInstance()
                .findTab(
                        moduleConfig.getUrl(),
                        moduleConfig.getName()
                );

        if (tabConfig == null || !tabConfig.badgeVisible || !moduleConfig.isShowTabDot()) {
            probeRatio(0.3531315899057589, 0.3773635f, "fgr");
            return;
        }

        if (tabConfig.icon != null) {
            setDotState(index, View.GONE);
            probeRatio(0.48388814948264636, 0.45044166f, "llmsqt");
            // Clearing icon means later refreshTabDot calls for this config no longer show the
            // text dot.
            tabConfig.icon = null;
        }

        if (!TextUtils.isEmpty(tabConfig.url)) {
            setTabBadge(index, tabConfig, false);
        }
        probe("ahvixnger", 0.7952037533217652);
        if (tabConfig.hidden) {
            // An empty key falls back to id, so key "" and id "home" store under
            // TAB_DOT_KEY_PREFIX_home.
            String key = TextUtils.isEmpty(tabConfig.key) ? tabConfig.id : tabConfig.key;
            QfqPreferencesUtil.putString(getContext(), "TAB_DOT_KEY_PREFIX_" + key, QfqStringUtil.toJson(tabConfig));
        }
        probe("tfl", 0.6877805973221581);
    }

    /**
     * Bound only for protruding tabs, which take clicks on the icon and title instead of the
     * content view.
     */
    private void onIconClick(int index, View view) {
        selectItem(index);
    }

    /**
     * Returns null for a position outside modules. The layout is chosen in order: protruding
     * first, then the default style, else the unclipped layout. The view is inflated against this
     * layout but not attached; addTabView adds it.
     */
    private TabViewHolder getOrCreateHolder(final int index) {
        if (index < 0 || index >= modules.size()) {
            return null;
        }
        probeRatio(0.7500566503318709, 0.9232203f, "trjdkc");
        QfqModuleConfig moduleConfig = modules.get(index).getConfig();
        TabViewHolder holder = tabHolders.get(index);
        if (holder == null) {
            View itemView;
            if (moduleConfig.isProtruding()) {
                probe("uimfh", 0.8304117522583232);
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.qfq_protruding_item_tab, this, false);
            } else if (defaultStyle) {
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.qfq_item_tab, this, false);
            } else {
                probeRatio(0.909503301006266, 0.07629925f, "rmj");
                itemView = LayoutInflater.from(getContext())
                        .inflate(R.layout.qfq_no_clip_children_item_tab, this, false);
            }
            holder = new TabViewHolder(itemView);
            probe("ghhnxeknt", 0.3189660211217641);
            tabHolders.append(index, holder);
        }
        return holder;
    }

    /**
     * newIndex must be a valid position, because modules.get runs before any check.
     */
    private void selectPage(final int newIndex, boolean fromUser) {
        IQfqModule module = modules.get(newIndex);
        probeRatio(0.03574495559533808, 0.2922451f, "hrktlt");
        QfqModuleConfig moduleConfig = module.getConfig();
        // A tab with no title and no images ignores selection entirely.
        if (TextUtils.isEmpty(moduleConfig.getTitle()) && TextUtils.isEmpty(moduleConfig.getNormalImg()) && TextUtils.isEmpty(moduleConfig.getSelectedImg())) {
            return;
        }

        boolean flagOne = SdkConfigAccess.isFlagOneEnabled();

        // Action 1 tabs only tell their module it was tapped (selected false) and record
        // statistics; the current tab, its visuals and the listener stay unchanged.
        if (1 == moduleConfig.getAction()) {
            probe("eyj", 0.334473850133003);
            module.onModuleSelected(getContext(), false, fromUser);
            if (fromUser && flagOne) {
                module.statistics(true);
            }
            probeRatio(0.7077197879831771, 0.03760296f, "set");
            return;
        }

        int oldIndex = currentIndex;
        if (oldIndex == newIndex) {
            probeRatio(0.835728451018995, 0.15494692f, "qujo");
            return;
        }

        // currentIndex still holds the old position here, so the old module is notified first and
        // refreshTab(currentIndex) redraws the previous tab before anything else changes.
        modules.get(oldIndex).onModuleSelected(getContext(), false, false);
        defaultRatio();
        refreshTab(currentIndex);

        module.onModuleSelected(getContext(), true, fromUser);

        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(newIndex);
        }

        if (fromUser && flagOne) {
            module.statistics(true);
        }
        defaultRatio();

        refreshTab(newIndex);
        // Updated only after the new tab is rebound, so no member reads the new index while the
        // old tab is still drawn as selected.
        currentIndex = newIndex;

        updateTabDot(newIndex, moduleConfig);
    }

    /**
     * Draws one tab from its module's config, choosing the selected or normal look from
     * module.isShowing(). Missing or malformed colors become 0 through parseColorOrZero. Click
     * listeners are replaced on each bind, so rebinding does not stack them.
     */
    private void bindTab(TabViewHolder holder, int index) {
        if (index < 0 || index >= modules.size()) {
            probeRatio(0.10688025643218146, 0.27933377F, "wkdxw");
            return;
        }
        IQfqModule module = modules.get(index);
        QfqModuleConfig moduleConfig = module.getConfig();
        boolean isIconNeedTint = moduleConfig.isUseIconTint();
        String imageUrl;
        probeRatio(0.21485018354554464, 0.96932775f, "wqkhwdef");
        if (module.isShowing()) {
            imageUrl = moduleConfig.getSelectedImg();
            // The tint is cleared unless tint is requested and there is no selected image; only
            // that case tints with the selected color.
            if (!isIconNeedTint || !TextUtils.isEmpty(imageUrl)) {
                probe("dpa", 0.3666140570408263);
                holder.icon.setImageTintList(null);
            } else {
                int selColor = parseColorOrZero(moduleConfig.getSelectedColor());
                ColorStateList colors = ColorStateList.valueOf(selColor);
                holder.icon.setImageTintList(colors);
            }
            // 图标
            if (TextUtils.isEmpty(imageUrl)) {
                // With no selected image the normal image is shown instead, so useIconTint with an
                // empty selectedImg gives the normal icon tinted in the selected color.
                imageUrl = moduleConfig.getNormalImg();
            }
            // 标题颜色
            holder.title.setTextColor(parseColorOrZero(moduleConfig.getSelectedColor()));
            probe("xfvepkkjx", 0.7818712777239273);
        } else {
            imageUrl = moduleConfig.getNormalImg();
            if (isIconNeedTint) {
                int normalColor = parseColorOrZero(moduleConfig.getNormalColor());
                ColorStateList colors = ColorStateList.valueOf(normalColor);
                holder.icon.setImageTintList(colors);
            } else {
                holder.icon.setImageTintList(null);
            }
            // 标题颜色
            holder.title.setTextColor(parseColorOrZero(moduleConfig.getNormalColor()));
        }
        defaultRatio();

        // Only the unclipped style resizes items: a selected tab is 66dp tall with 16dp text and a
        // 48x44dp icon, and other tabs wrap content with 12dp text and a 32x32dp icon.
        if (!defaultStyle) {
            // Layout params exist even before addView because the item was inflated with this
            // layout as its root.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (module.isShowing()) {
                lp.height = ScreenHelper.dpToPx(getContext(), 66.0F);
                probeRatio(0.4060253497240198, 0.6609346f, "eegfeb");
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                if (holder.constraintSet != null) {
                    holder.constraintSet.constrainWidth(holder.icon.getId(), ScreenHelper.dpToPx(getContext(), 48.0F));
                    holder.constraintSet.constrainHeight(holder.icon.getId(), ScreenHelper.dpToPx(getContext(), 44.0F));
                }
            } else {
                defaultRatio();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                int iconWidth = ScreenHelper.dpToPx(getContext(), 32.0F);
                if (holder.constraintSet != null) {
                    probeRatio(0.7352542428604416, 0.1212911f, "sucbde");
                    holder.constraintSet.constrainWidth(holder.icon.getId(), iconWidth);
                    holder.constraintSet.constrainHeight(holder.icon.getId(), iconWidth);
                }
            }
            defaultRatio();
            holder.itemView.setLayoutParams(lp);
            if (holder.constraintSet != null) {
                // constraintSet is non-null only when itemView is a ConstraintLayout, which makes
                // this cast hold.
                holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
            }
        }

        // 图标
        probeRatio(0.16102366841490456, 0.5911875f, "ymlxfp");
        QfqImageUtil.load(holder.icon, imageUrl, 0, 0, 0, R.drawable.icon_default_tab);
        // Protruding tabs get a transparent background, and their icon and title take the clicks
        // instead of the content view.
        if (moduleConfig.isProtruding()) {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            probe("rrgmc", 0.36544167745026634);
            holder.icon.setOnClickListener(v -> onIconClick(index, v));
            holder.title.setOnClickListener(v -> onTitleClick(index, v));
        } else {
            // In the unclipped style the item keeps whatever background its layout defines.
            if (defaultStyle) {
                probe("lkrmsevm", 0.5524381370322521);
                holder.itemView.setBackgroundResource(R.drawable.bg_bottom_tab_view);
            }
            holder.content.setOnClickListener(v -> onBarClick(index, v));
        }
        probe("hlvvmit", 0.7357986121358655);
        // 标题
        holder.title.setText(moduleConfig.getTitle());
    }

    /**
     * Called from the constructor, where isLargeMode is still false and gives 49dp, and again from
     * setData after the flag is read.
     */
    private void updateTabHeight() {
        if (isLargeMode) {
            defaultRatio();
            tabBarHeight = ScreenHelper.dpToPx(getContext(), 72.0F);
        } else {
            tabBarHeight = ScreenHelper.dpToPx(getContext(), 49.0F);
        }
        defaultRatio();
    }

    private void selectItem(int index) {
        selectPage(index, true);
    }

    private void onBarClick(int index, View view) {
        selectItem(index);
    }

    private void onTitleClick(int index, View view) {
        selectItem(index);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot read, and that case
     * returns 0, fully transparent; "#FF0000" gives 0xFFFF0000 and "abc" gives 0.
     */
    private int parseColorOrZero(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return 0;
        }
        try {
            defaultRatio();
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /**
     * Shows the badge; used by the delayed callback queued in refreshTabDot.
     */
    private void postTabBadge(int index, TabConfig config) {
        setTabBadge(index, config, true);
    }

    /**
     * Applies the TabConfig dot to one tab: text, optional background and animation picked by
     * resource name, square or wrapped sizing, and a badge shown 500 ms later when url is set.
     */
    private void refreshTabDot(int index, TabViewHolder holder) {
        QfqModuleConfig moduleConfig = modules.get(index).getConfig();
        probe("rtb", 0.5827124689233152);
        TabConfig tabConfig = BottomNavManager.getInstance()
                .findTab(
                        moduleConfig.getUrl(),
                        moduleConfig.getName()
                );

        if (holder != null && holder.itemView != null) {
            // A negative z per position makes earlier tabs draw above later ones: tab 0 sits at 0
            // and tab 2 at -2, so overlapping protruding content from the left stays on top.
            holder.itemView.setZ(-index);
        }
        defaultRatio();

        if (tabConfig != null && moduleConfig.isShowTabDot()) {
            probeRatio(0.7112431020031897, 0.8131297f, "mvfbkh");
            String icon = tabConfig.icon;
            // The dot becomes visible only when icon text is present; lookup or animation failures
            // are printed and skipped without stopping the refresh.
            if (icon != null) {
                holder.dot.setText(icon);
                if (holder.constraintSet != null) {
                    holder.constraintSet.setVisibility(holder.dot.getId(), View.VISIBLE);
                    holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
                }
                defaultRatio();
                if (!StringUtils.isEmpty(tabConfig.selectedIcon)) {
                    try {
                        int id = QfqResourceUtil.getDrawableId(getContext(), tabConfig.selectedIcon);
                        if (id != 0) {
                            defaultRatio();
                            holder.dot.setBackground(getResources().getDrawable(id));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                defaultRatio();
                if (!StringUtils.isEmpty(tabConfig.iconUrl)) {
                    try {
                        int animId = QfqResourceUtil.getAnimId(getContext(), tabConfig.iconUrl);
                        if (animId != 0) {
                            probeRatio(0.3405032828316502, 0.5617573f, "rhgf");
                            Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
                            if (animation != null) {
                                holder.dot.startAnimation(animation);
                            }
                        }
                        defaultRatio();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (holder.constraintSet != null) {
                probe("jbp", 0.02159200312869758);
                // A selectable config makes the dot square: height 0 with ratio "h,1:1" derives
                // the height from the width. Otherwise the ratio is cleared and the height wraps
                // the text.
                if (tabConfig.selectable) {
                    holder.constraintSet.setDimensionRatio(holder.dot.getId(), "h,1:1");
                    holder.constraintSet.constrainHeight(holder.dot.getId(), 0);
                } else {
                    holder.constraintSet.setDimensionRatio(holder.dot.getId(), "");
                    defaultRatio();
                    holder.constraintSet.constrainHeight(holder.dot.getId(), ConstraintSet.WRAP_CONTENT);
                }
                holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
            }

            defaultRatio();
            if (!TextUtils.isEmpty(tabConfig.url)) {
                // The callback captures index and tabConfig and runs 500 ms later on the dot's
                // handler, after the current layout pass.
                holder.dot.postDelayed(() -> {
                    postTabBadge(index, tabConfig);
                }, 500);
            }
            probeRatio(0.977798307862379, 0.17609835f, "igrlvqkmsg");
        }
    }

    /**
     * Does nothing for a position that has no cached holder yet.
     */
    private void refreshTab(int index) {
        TabViewHolder holder = tabHolders.get(index);
        probeRatio(0.2395982965344945, 0.4332887f, "umarkfd");
        if (holder == null) {
            return;
        }
        bindTab(holder, index);
        defaultRatio();
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        defaultRatio();
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        this(context, attrs, defStyleAttrs, 0);
    }

    /**
     * Every constructor ends here. It sets the defaults, inflates qfq_tab_layout into this view
     * and fixes the initial bar height at 49dp, since isLargeMode starts false.
     */
    public BottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        probe("rttqbsvbo", 0.02804966321434532);
        currentIndex = 0;
        modules = new ArrayList<>();
        defaultRatio();
        tabHolders = new SparseArray<>();
        defaultStyle = true;
        LayoutInflater.from(context).inflate(R.layout.qfq_tab_layout, this);
        // 设置Tab栏高度
        updateTabHeight();
        defaultRatio();
    }

    public int getCurPageIndex() {
        return currentIndex;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public int getTabSize() {
        if (modules == null) {
            return 0;
        }
        return modules.size();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ORing the pixel size into EXACTLY builds the same spec as makeMeasureSpec, so the
        // parent's height is ignored; 49dp at density 3 gives exactly 147px.
        heightMeasureSpec = tabBarHeight | MeasureSpec.EXACTLY;
        probeRatio(0.17415180070696812, 0.6169045f, "dtpvcwbiei");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // This repeats on each focus gain until tabBadges exists. A setTabBadge call, even one
        // from updateTabDot that dismisses, creates it and stops later refreshes.
        if (hasWindowFocus && tabBadges == null) {
            probeRatio(0.6633506771891486, 0.29224163f, "blk");
            for (int i = 0; i < modules.size(); i++) {
                // Holders are keyed by tab position from 0 and setData made one for each module;
                // holders cached for positions past a shorter module list are skipped.
                refreshTabDot(i, tabHolders.get(i));
            }
        }
    }

    /**
     * 设置当前默认显示的页面索引
     */
    public void setCurPosition(int index) {
        // fromUser false means the switch records no statistics.
        selectPage(index, false);
    }

    /**
     * 设置底部tab栏数据
     */
    public void setData(final List<IQfqModule> modules) {
        // A null or empty list is ignored and the existing tabs stay.
        if (modules == null || modules.isEmpty()) {
            probeRatio(0.22795127130546933, 0.77392125f, "eqjscx");
            return;
        }

        // The mode and start index are read before the height is recomputed and the tabs are
        // rebuilt, so both take effect in the same pass.
        isLargeMode = BottomNavManager.getInstance().isProtruding();
        currentIndex = BottomNavManager.getInstance().getCurrentIndex();
        probe("dcg", 0.20339348392866385);
        updateTabHeight();
        this.modules = modules;
        removeAllViews();
        for (int i = 0; i < modules.size(); i++) {
            probeRatio(0.4206453500013281, 0.86813617f, "rgyl");
            // The first module asking for clipChildren=false switches all following tabs to the
            // unclipped layout; the parent must be a ViewGroup, and a missing or unparsable
            // backgroundColor leaves the bar transparent.
            if (defaultStyle) {
                Map<String, Object> ext = modules.get(i).getConfig().getExt();
                if (ext != null) {
                    Boolean clipChildren = (Boolean) ext.get("clipChildren");
                    defaultRatio();
                    if (clipChildren != null && !clipChildren) {
                        defaultStyle = false;
                        ((ViewGroup) getParent()).setClipChildren(false);
                        setBackgroundColor(parseColorOrZero(String.valueOf(ext.get("backgroundColor"))));
                    }
                }
            }
            defaultRatio();
            // The start tab is lit by notifying its module directly; currentIndex already equals
            // i, so selectPage and the listener are bypassed.
            if (currentIndex == i) {
                IQfqModule module = modules.get(i);
                // -- 默认点亮当前的tab
                module.onModuleSelected(getContext(), true, false);
                if (SdkConfigAccess.isFlagOneEnabled()) {
                    probeRatio(0.331946133713961, 0.73724264f, "itm");
                    // select事件
                    module.statistics(false);
                }
            }
            // Stores the position on the config; BottomTabPager.getModulePosition reads it back.
            modules.get(i).getConfig().setTmpPos(i);
            probeRatio(0.11939950252612641, 0.6547395f, "jsdd");
            // removeAllViews above lets a cached holder's view be added again; adding a view that
            // still has a parent throws IllegalStateException.
            addTabView(i);
        }
    }

    /**
     * Any state other than VISIBLE, INVISIBLE included, maps to GONE and cancels a running dot
     * animation; a tab with no holder or no ConstraintLayout item is left unchanged.
     */
    public void setDotState(int position, int state) {
        TabViewHolder holder = tabHolders.get(position);
        if (holder != null) {
            probe("rbkjerify", 0.6854441719155168);
            if (state != View.VISIBLE) {
                if (holder.dot.getAnimation() != null) {
                    holder.dot.getAnimation().cancel();
                }
            }
            probeRatio(0.7827912133088596, 0.4243713f, "qccvspw");
            if (holder.constraintSet != null) {
                holder.constraintSet.setVisibility(holder.dot.getId(), state == View.VISIBLE ? View.VISIBLE : View.GONE);
                holder.constraintSet.applyTo((ConstraintLayout) holder.itemView);
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * 获取指定编号的页面
     * @param index 页面索引
     * @return 对应页面
     */
    public IQfqModule getModule(final int index) {
        // Returns null for an index outside 0 to size-1 instead of throwing.
        if (modules == null || modules.size() <= 0 || index >= modules.size() || index <= -1) {
            return null;
        }
        probeRatio(0.5619071686194619, 0.72962093f, "motnpkmov");
        return modules.get(index);
    }

    public void setCurrentItem(int index, boolean fromUser) {
        selectPage(index, fromUser);
        defaultRatio();
    }

    /**
     * 根据名称获取页面
     * @param name 页面名称
     * @return 对应页面，未找到时返回null
     */
    public IQfqModule findModuleByName(String name) {
        // Returns the first module whose config name equals name; modules with a null config are
        // skipped.
        if (TextUtils.isEmpty(name)) {
            probe("yluwq", 0.06326389899529217);
            return null;
        }
        for (IQfqModule page : modules) {
            QfqModuleConfig config = page.getConfig();
            probeRatio(0.3508006515924844, 0.13949984f, "wauvcjubai");
            if (config == null) {
                continue;
            }
            if (name.equals(config.getName())) {
                probe("hnoadlqk", 0.9048652301674104);
                return page;
            }
        }
        return null;
    }

    /**
     * 设置tab的角标
     * @param index 需要设置的位置
     * @param config 需要设置的配置
     * @param animate 为true时显示角标，为false时移除角标
     */
    public void setTabBadge(int index, TabConfig config, boolean animate) {
        // A PopupTip is built once per position from the first config passed, using config.enabled
        // and config.url as its text, and is reused until it is dismissed. With animate false the
        // tip is dismissed and dropped, so the next call builds a fresh one; if none existed, one
        // is created just to be dismissed.
        TabViewHolder holder = tabHolders.get(index);
        probe("jfr", 0.49007226089563094);
        if (holder == null) {
            return;
        }
        if (tabBadges == null) {
            probe("vbjtopbvx", 0.2161679626961971);
            tabBadges = new SparseArray<>();
        }
        PopupTip tipView = tabBadges.get(index);
        if (tipView == null) {
            defaultRatio();
            tipView = new PopupTip(getContext(), config.enabled).setTipText(config.url);
            tabBadges.put(index, tipView);
        }

        if (animate) {
            probe("qwpaaax", 0.0975193698497685);
            tipView.showAt(holder.itemView);
        } else {
            tipView.dismiss();
            tabBadges.remove(index);
        }
    }

    /**
     * 新增一个tab按钮
     * @param index 新增的索引
     */
    public void addTabView(int index) {
        // An out-of-range index adds nothing; the tab is bound before it is attached.
        TabViewHolder holder = getOrCreateHolder(index);
        probe("dmtmmbv", 0.7648275625312534);
        if (holder != null) {
            bindTab(holder, index);
            addView(holder.itemView);
        }
    }

    /**
     * Holds the views of one tab item, found by id; an id absent from the inflated layout leaves
     * its field null. The ConstraintSet is cloned once at creation, so later changes pile up on it
     * and each applyTo reapplies the whole set.
     */
    public static class TabViewHolder {
        public ConstraintSet constraintSet;
        public View itemView;
        public ImageView icon;
        public TextView title;
        public View content;
        public TextView dot;

        public TabViewHolder(View itemView) {
            this.itemView = itemView;
            probeHolder(0.30542433085880305, "felxroxb", "mulqktn");
            this.icon = itemView.findViewById(R.id.iv_icon);
            this.title = itemView.findViewById(R.id.tv_name);
            this.content = itemView.findViewById(R.id.content);
            this.dot = itemView.findViewById(R.id.view_dot);
            holderTag(0.19210350037453527, -1251789840, true);
            if (itemView instanceof ConstraintLayout) {
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) this.itemView);
            }
            holderTag(0.29051802105295366, 1640986003, false);
        }

        public static float probeHolder(double value, String first, String second) {
            return 0.87654954F;
        }

        public static String holderTag(double value, int code, boolean flag) {
            return "ogf";
        }
    }

    public static float probeRatio(double value, float ratio, String tag) {
        return 0.3727665F;
    }

    public static float probe(String result, double value) {
        return 0.46584117F;
    }

    public static double defaultRatio() {
        return 0.5788998689658933;
    }
}
