/*
 * Builds a home screen from a server-fed image carousel, four hard-coded grids of feature tiles
 * and a VIP entry icon whose visibility follows the login state. onCreateView runs findViews,
 * bindClickListeners and setupViews in that order; findViews captures the ConstraintSet copies
 * that setupViews and refreshBanner later edit and reapply. A click on any grid tile ends in
 * openFunction, which hands the reported int to FeatureMenuController. On the first onResume only,
 * a logged-in user may have a VIP purchase screen and a tip dialog queued through enqueueTask, and
 * each queued step calls scheduleDequeue when it has finished.
 */
package app.identify.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.base.BaseFragment;
import app.model.home.HomeMenuItem;
import app.model.home.HomeBannerList;
import app.decoration.GridEdgeSpacingDecoration;
import app.member.vip.purchase.VipPurchaseActivity;
import app.home.index.adapter.IndexToolAdapter;
import app.home.index.adapter.IndexTopAdapter;
import app.home.index.adapter.IndexCountAdapter;
import identify.app.module.R;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigKeys;

import app.ai.FeatureMenuController;
import app.ai.WidgetTipManager;
import app.ai.AccessTokenManager;
import app.ai.FunctionConfig;

import sdk.core.ApiCallback;
import sdk.core.AccountManager;

import app.util3.AppMetaUtils;
import app.util3.RequestBuilder;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

import sdk.wechat.login.SdkManager;

/**
 * 首页Fragment
 */
public class IdentifyIndexFragment extends BaseFragment {
    private final String className;

    private ImageView ivVipEnter;
    private ConstraintLayout clContent;
    /**
     * Working copy of cl_content's constraints, cloned in findViews; refreshBanner changes the
     * banner's visibility here and then applies it back to cl_content.
     */
    private ConstraintSet contentConstraints;
    /**
     * Working copy of cl_parent's constraints, cloned in findViews; setupViews uses it to show or
     * hide the VIP entry icon.
     */
    private ConstraintSet parentConstraints;
    private Banner banner;
    private BannerAdapter bannerAdapter;
    /**
     * Null until a carousel request succeeds; after that it is replaced as a whole by each
     * successful response and filtered in place by refreshBanner.
     */
    private List<HomeBannerList.BannerItemData> bannerItems;
    private RecyclerView rvTop;
    private RecyclerView rvTool;
    private RecyclerView rvCount;
    private RecyclerView rvGameplayEffects;
    private TextView tvTitle;
    private ConstraintLayout clParent;

    /**
     * Set to true on the first onResume so that later resumes of the same instance skip the
     * membership checks.
     */
    private boolean initialized;

    public IdentifyIndexFragment() {
        this.className = IdentifyIndexFragment.class.getSimpleName();
        this.initialized = false;
    }

    public static IdentifyIndexFragment newInstance() {
        IdentifyIndexFragment fragment = new IdentifyIndexFragment();
        Bundle args = new Bundle();
        // Attaches an empty Bundle so that getArguments is not null for this instance.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_new_index;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // findViews has to run first, because the other two steps read the view fields and
        // constraint sets that it fills.
        findViews();
        bindClickListeners();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (initialized) {
            return;
        }

        initialized = true;
        checkMembershipState();
    }

    /**
     * 检查会员状态
     */
    private void checkMembershipState() {
        // With no account manager or no logged-in user, nothing is queued on this resume, and the
        // initialized flag stays set.
        if (AccountManager.getInstance() == null || !AccountManager.getInstance().isLoggedIn()) {
            return;
        }

        // Queued ahead of the tip dialog when both conditions hold, so the purchase screen is
        // enqueued first.
        if (!ConfigKeys.IS_INITIALIZED && FunctionConfig.getInstance().isMembershipPage()) {
            enqueueTask(this::openVipPurchase);
        }

        // Tested separately from the branch above, so a single resume can queue both steps or just
        // one of them.
        if (!ConfigKeys.IS_ACTIVE) {
            enqueueTask(this::showTipDialog);
        }
    }

    private void showTipDialog() {
        // Passes onTipDismissed as the dismiss callback, so the queue only moves on once the
        // dialog has closed.
        WidgetTipManager.getInstance().show(getContext(), getChildFragmentManager(), this::onTipDismissed);
    }

    private void onTipDismissed() {
        scheduleDequeue();
    }

    private void openVipPurchase() {
        VipPurchaseActivity.start(getContext());
        // Dequeues straight after starting the activity instead of waiting for it to return.
        scheduleDequeue();
    }

    private void findViews() {
        ivVipEnter = findViewById(R.id.iv_vip_enter);

        clContent = findViewById(R.id.cl_content);
        banner = findViewById(R.id.banner);
        rvTop = findViewById(R.id.rv_top);
        rvTool = findViewById(R.id.rv_tool);
        rvCount = findViewById(R.id.rv_count);
        rvGameplayEffects = findViewById(R.id.rv_gameplay_effects);
        tvTitle = findViewById(R.id.tv_title);

        clParent = findViewById(R.id.cl_parent);
        parentConstraints = new ConstraintSet();
        // clone takes a snapshot of the layout's current constraints; later setVisibility calls
        // change only this set until applyTo is called.
        parentConstraints.clone(clParent);

        contentConstraints = new ConstraintSet();
        contentConstraints.clone(clContent);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(ivVipEnter, this::onVipEnterClick);
    }

    private void setupViews() {
        if (AccountManager.getInstance() == null || !AccountManager.getInstance().isLoggedIn()) {
            // INVISIBLE keeps the icon's space in the layout, so nothing around it shifts between
            // the logged-out and logged-in states.
            parentConstraints.setVisibility(ivVipEnter.getId(), View.INVISIBLE);
        } else {
            parentConstraints.setVisibility(ivVipEnter.getId(), View.VISIBLE);
        }
        // The visibility change has no effect on screen until the set is applied to cl_parent.
        parentConstraints.applyTo(clParent);

        // initTopGrid configures the carousel, so it runs before fetchCarouselChart can deliver
        // data to it.
        initTopGrid();
        initToolGrid();
        initIdentifyGrid();
        initCountGrid();
        initGameplayGrid();
        // The carousel is fetched only when the SDK config exists; any exception while building or
        // sending the request is printed and swallowed, so the banner keeps whatever state it
        // already had.
        if (SdkManager.getInstance().getSdkConfig() != null) {
            try {
                fetchCarouselChart(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 刷新AccessToken
        if (AccessTokenManager.getInstance().isTokenExpired(1)){
            // Each of the three token types 1, 2 and 3 is checked and re-requested on its own,
            // with no callback, so the screen does not wait on any of them.
            AccessTokenManager.getInstance().requestToken(1,null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(2)){
            AccessTokenManager.getInstance().requestToken(2,null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(3)){
            AccessTokenManager.getInstance().requestToken(3,null);
        }
    }

    private void onVipEnterClick() {
        VipPurchaseActivity.start(getContext());
    }

    /**
     * 获取轮播图
     */
    private void fetchCarouselChart(int position) {
        // Posts the position argument (3 from setupViews) to the carousel endpoint under the
        // account manager's base URL, and parses the JSON body as HomeBannerList.
        RequestBuilder.postRequest(AccountManager.getInstance().getBaseUrl(), "application/carousel-chart-list")
                .addParam("position", position)
                .send(new ApiCallback.JsonCallback<HomeBannerList>() {
                    @Override
                    public Class<HomeBannerList> getClazz() {
                        return HomeBannerList.class;
                    }

                    @Override
                    public void onSuccess(HomeBannerList result) {
                        // A null result is ignored, which leaves the previous items and the banner
                        // unchanged.
                        if (result != null) {
                            bannerItems = result.getList();
                            refreshBanner();
                        }
                    }
                });
    }

    /**
     * 刷新轮播图
     */
    private void refreshBanner() {
        // Hidden entries are removed before the size check, so if a response has 3 items and all
        // of them are hidden, the size becomes 0 and the banner is set to GONE.
        FeatureMenuController.getInstance().removeHiddenBanners(getContext(), bannerItems);

        if (bannerItems != null && bannerItems.size() > 0) {
            contentConstraints.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            // GONE, not INVISIBLE, so the rest of cl_content moves up into the banner's space.
            contentConstraints.setVisibility(banner.getId(), View.GONE);
        }
        // Applies either visibility to cl_content; without this call the change is never shown.
        contentConstraints.applyTo(clContent);
    }

    /**
     * 初始化轮播图
     */
    private void initTopGrid() {
        // The adapter gets the current bannerItems, which is null before any fetch has succeeded;
        // refreshBanner supplies real data later through setDatas.
        banner.setAdapter(bannerAdapter = new BannerImageAdapter<HomeBannerList.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerList.BannerItemData data, int position, int size) {
                if (data != null) {
                    // Items with null data or an empty picture URL are bound without loading an
                    // image.
                    if (!StringUtils.isEmpty(data.getPic())) {
                        ImageLoader.with(getContext()).load(data.getPic()).into(holder.imageView);
                    }
                }
            }
        });
        banner.setOnBannerListener(new OnBannerListener<HomeBannerList.BannerItemData>() {
            @Override
            public void OnBannerClick(HomeBannerList.BannerItemData data, int position) {
                if (data == null) {
                    return;
                }
                // A click is forwarded only when the item carries a non-empty URL, which goes to
                // FeatureMenuController as the menu target.
                if (!StringUtils.isEmpty(data.getUrl())) {
                    FeatureMenuController.getInstance().onMenuItemClick(getActivity(), data.getUrl());
                }
            }
        });
        //设置指示器
        banner.setIndicator(new CircleIndicator(getContext()));
        //设置圆角
        banner.setBannerRound2(SizeUtils.dp2px(10));
        //设置指示器颜色和尺寸
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8)
                .setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));
    }

    private void initToolGrid() {
        // Two columns with 12dp spacing; the count passed to the decoration matches the span count
        // of the layout manager.
        rvTop.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        rvTop.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexTopAdapter adapter = new IndexTopAdapter();
        adapter.setListener(this::onToolItemClick);
        rvTop.setAdapter(adapter);

        List<HomeMenuItem> items = new ArrayList<>();
        // Each tile gets an int that its click may pass to openFunction, a title, and an animation
        // JSON file with its image folder under assets.
        items.add(new HomeMenuItem(7, getResources().getString(R.string.pub_identify_measure),
                "lottie/index/index_ar_lottie/data.json", "lottie/index/index_ar_lottie/images"));
        items.add(new HomeMenuItem(2, getResources().getString(R.string.pub_identify_word_identify),
                "lottie/index/index_ocr_lottie/data.json", "lottie/index/index_ocr_lottie/images"));
        adapter.setItems(items);
    }

    private void onToolItemClick(int position) {
        openFunction(position);
    }

    /**
     * 初始化识别区域
     */
    private void initIdentifyGrid() {
        // Same two-column, 12dp layout as the top grid, but it uses IndexToolAdapter, whose items
        // also carry a subtitle.
        rvTool.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        rvTool.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setListener(this::onIdentifyItemClick);
        rvTool.setAdapter(adapter);
        List<HomeMenuItem> items = new ArrayList<>();
        items.add(new HomeMenuItem(5, getString(R.string.pub_identify_animal_identify),
                getString(R.string.pub_identify_identify_animal_desc),
                "lottie/index/index_animal_lottie/data.json", "lottie/index/index_animal_lottie/images"));
        items.add(new HomeMenuItem(4, getString(R.string.pub_identify_plant_identify),
                getString(R.string.pub_identify_identify_plant_desc),
                "lottie/index/index_plant_lottie/data.json", "lottie/index/index_plant_lottie/images"));
        items.add(new HomeMenuItem(6, getString(R.string.pub_identify_car_identify),
                getString(R.string.pub_identify_identify_car_desc),
                "lottie/index/index_car_lottie/data.json", "lottie/index/index_car_lottie/images"));
        items.add(new HomeMenuItem(3, getString(R.string.pub_identify_fruit_identify),
                getString(R.string.pub_identify_identify_fruit_desc),
                "lottie/index/index_fruit_lottie/data.json", "lottie/index/index_fruit_lottie/images"));
        items.add(new HomeMenuItem(2, getString(R.string.pub_identify_generate_file),
                getString(R.string.pub_identify_generate_file_desc),
                "lottie/index/index_file_lottie/data.json", "lottie/index/index_file_lottie/images"));
        items.add(new HomeMenuItem(1, getString(R.string.pub_identify_scan_qrcode),
                getString(R.string.pub_identify_scan_qrcode_desc),
                "lottie/index/index_qr_code_lottie/data.json", "lottie/index/index_qr_code_lottie/images"));
        adapter.setItems(items);
    }

    private void onIdentifyItemClick(int position) {
        openFunction(position);
    }

    /**
     * 初始化统计区域
     */
    private void initCountGrid() {
        // Three columns with 10dp spacing; here the decoration's column count matches the span
        // count of 3.
        rvCount.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCount.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        IndexCountAdapter adapter = new IndexCountAdapter();
        adapter.setListener(this::onCountItemClick);
        rvCount.setAdapter(adapter);
        List<HomeMenuItem> items = new ArrayList<>();
        items.add(new HomeMenuItem(1201, getString(R.string.pub_identify_count_rebar),
                "lottie/index/index_rebar_lottie/data.json", "lottie/index/index_rebar_lottie/images"));
        // The last two counting tiles use a static drawable where the first tile uses an
        // animation.
        items.add(new HomeMenuItem(1202, getString(R.string.pub_identify_count_bamboo_stick),
                R.drawable.pub_identify_4_count_bamboo_stick_sample));
        items.add(new HomeMenuItem(1203, getString(R.string.pub_identify_count_legumes),
                R.drawable.pub_identify_4_count_legumes_sample));
        adapter.setItems(items);
    }

    private void onCountItemClick(int pos) {
        openFunction(pos);
    }

    /**
     * 初始化玩法区域
     */
    private void initGameplayGrid() {
        rvGameplayEffects.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(12), 2, false));
        rvGameplayEffects.setLayoutManager(new GridLayoutManager(getContext(), 2));
        IndexToolAdapter adapter = new IndexToolAdapter();
        adapter.setListener(this::onGameplayItemClick);
        rvGameplayEffects.setAdapter(adapter);

        List<HomeMenuItem> items = new ArrayList<>();
        items.add(new HomeMenuItem(10, getString(R.string.pub_identify_cartoon_face),
                getString(R.string.pub_identify_cartoon_header),
                "lottie/index/index_cartoon_lottie/data.json", "lottie/index/index_cartoon_lottie/images"));
        items.add(new HomeMenuItem(9, getString(R.string.pub_identify_age_change),
                getString(R.string.pub_identify_different_age_profile),
                "lottie/index/index_age_change_lottie/data.json", "lottie/index/index_age_change_lottie/images"));

        // 配置了APP_SID且已登录时才显示AI画师
        if (!StringUtils.isEmpty(AppMetaUtils.readMetaData(getApplicationContext(), "APP_SID"))) {
            if (AccountManager.getInstance().isLoggedIn()) {
                String title = getString(R.string.pub_identify_ai_painter);
                String subtitle = getString(R.string.pub_identify_baidu_ai_paint_desc);
                int iconRes = R.drawable.pub_identify_4_baidu_ai_paint_cover;
                // Uses a static cover drawable and is appended last, so this grid shows either two
                // or three tiles.
                items.add(new HomeMenuItem(15, title, subtitle, iconRes));
            }
        }
        adapter.setItems(items);
    }

    private void onGameplayItemClick(int pos) {
        openFunction(pos);
    }

    /**
     * Every grid's click handler and no other path ends here; FeatureMenuController decides what
     * the given int opens.
     */
    private void openFunction(int functionId) {
        FeatureMenuController.getInstance().onFunctionSelected(getActivity(), functionId);
    }

}
