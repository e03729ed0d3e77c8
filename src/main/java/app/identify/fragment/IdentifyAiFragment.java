/*
 * Builds the AI identify home page: a background chosen by style type, a banner carousel filled
 * from a network request, a four-column grid of recent history, and a child
 * IdentifyFunctionFragment placed in a frame container. It also requests access tokens for types
 * 1, 2 and 3 when they have expired. One ConstraintSet, cloned from the root layout in initViews,
 * is shared by the banner and history refreshes, which toggle visibility and reapply it; initViews
 * must therefore run before either refresh. The fragment registers with EventBus in onCreateView
 * and unregisters in onDestroy. While registered, a "REFRESH_RECORD_DATA" event reloads the
 * history grid.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.base.BaseFragment;
import app.model.home.HomeBannerList;
import app.decoration.GridEdgeSpacingDecoration;
import app.history.launch.HistoryDetailActivity;
import app.history.launch.ScanHistoryActivity;
import app.identify.adapter.AIRecordAdapter;
import app.identify.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.util3.RequestBuilder;

import app.ai.FeatureMenuController;
import app.ai.AccessTokenManager;
import app.ai.HistoryManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.flashlight.KeyValueStore;

import sdk.core.ApiCallback;
import sdk.core.AccountManager;

import app.entity.SceneBean;

import sdk.wechat.login.SdkManager;

import app.constants.ActionEvent;

import image.ImageLoader;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyAiFragment extends BaseFragment {
    private Banner banner;
    private BannerAdapter bannerAdapter;
    private RecyclerView recyclerView;
    private AIRecordAdapter adapter;
    private Group recordGroup;
    private ConstraintLayout rootLayout;
    /**
     * Each applyTo reapplies every constraint captured at clone time plus all visibility changes
     * made since, so the banner and record visibility persist across each other's refreshes.
     */
    private ConstraintSet constraintSet;
    private FrameLayout frameContainer;
    private LinearLayout recordLayout;
    /**
     * Default used when arguments lack the key; values 5 and 6 pick a different background in
     * applyBackgroundColor.
     */
    private int indexStyleType = 2;
    private String typeIds;
    /**
     * Null until the first banner request succeeds; initBanner builds the adapter with this value,
     * and refreshBanners later hands the loaded list to the banner.
     */
    private List<HomeBannerList.BannerItemData> bannerItems;

    private void initViews() {
        banner = findViewById(R.id.banner);
        recordLayout = findViewById(R.id.ll_record);
        recyclerView = findViewById(R.id.rv_history);
        recordGroup = findViewById(R.id.record_group);
        frameContainer = findViewById(R.id.frame_container);
        rootLayout = findViewById(R.id.cl_parent);
        // Captures the inflated layout's constraints; any setVisibility on the set before this
        // would have nothing to base on.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private void refreshBanners() {
        // Runs on the list before the size check, so a response left with no items hides the
        // banner.
        FeatureMenuController.getInstance().removeHiddenBanners(getContext(), bannerItems);
        if (bannerItems != null && bannerItems.size() > 0) {
            constraintSet.setVisibility(banner.getId(), View.VISIBLE);
            if (banner != null) {
                banner.setDatas(bannerItems);
            }
        } else {
            constraintSet.setVisibility(banner.getId(), View.GONE);
        }
        // The set only records changes; without applyTo the visibility switch never reaches the
        // screen.
        constraintSet.applyTo(rootLayout);
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(recordLayout, () -> {
            openScanHistory();
        });
    }

    private void openScanHistory() {
        Intent intent = new Intent(getContext(), ScanHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * initBanner needs the views and starts the asynchronous banner load; initHistoryList creates
     * the adapter that refreshRecords fills.
     */
    private void loadInitialData() {
        applyBackgroundColor();
        initBanner();
        initHistoryList();
        addIdentifyFragment();
        // 检查并请求各识别类型的 Token
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, null);
        }
        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestToken(3, null);
        }
    }

    private void addIdentifyFragment() {
        /**
         * 识别AI模块
         */
        IdentifyFunctionFragment identifyFunctionFragment = IdentifyFunctionFragment.newInstance(indexStyleType, typeIds, true);
        // Adding a child fragment needs the fragment to be attached and the container to hold no
        // restored child, so the add is skipped otherwise.
        if (isAdded() && getChildFragmentManager().findFragmentById(frameContainer.getId()) == null) {
            FragmentUtils.add(getChildFragmentManager(), identifyFunctionFragment, frameContainer.getId());
        }
    }

    /**
     * Posts the position to the carousel list endpoint. On success the returned list replaces
     * bannerItems and the banner is refreshed; a null response keeps the current banners.
     * initBanner passes position 4.
     */
    private void requestBanners(int position) {
        RequestBuilder.postRequest(
                        AccountManager.getInstance().getBaseUrl(),"application/carousel-chart-list")
                .addParam("position",position)
                .send(new ApiCallback.JsonCallback<HomeBannerList>() {
                    @Override
                    public Class<HomeBannerList> getClazz() {return HomeBannerList.class;}
                    @Override
                    public void onSuccess(HomeBannerList response) {
                        if(response==null){
                            return;
                        }
                        bannerItems = response.getList();
                        refreshBanners();
                    }
                });
    }

    /**
     * For example, 0 saved scenes hides the whole record group and 3 shows it; the list is handed
     * to the adapter in both cases, null included.
     */
    private void refreshRecords() {
        List<SceneBean> list =  HistoryManager.getInstance().getRecentHistory();
        if(list!=null&&list.size()!=0){
            constraintSet.setVisibility(recordGroup.getId(), View.VISIBLE);
        }else{
            constraintSet.setVisibility(recordGroup.getId(), View.GONE);
        }
        constraintSet.applyTo(rootLayout);
        if(adapter!=null){
            adapter.setItems(list);
        }
    }

    /**
     * The two keys written here are read back in onCreateView.
     */
    public static IdentifyAiFragment newInstance(int indexStyleType,
                                                 String typeIds) {
        Bundle bundle = new Bundle();
        bundle.putInt("indexStyleType", indexStyleType);
        bundle.putString("typeIds", typeIds);
        IdentifyAiFragment fragment = new IdentifyAiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initBanner() {
        bannerAdapter = new BannerImageAdapter<HomeBannerList.BannerItemData>(bannerItems) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerList.BannerItemData data, int position, int size) {
                // Null items and empty picture URLs return early, leaving the holder's image
                // untouched.
                if(data==null){
                    return;
                }
                if(!StringUtils.isEmpty(data.getPic())){
                    ImageLoader.with(getContext()).load(data.getPic()).into(holder.imageView);

                }
            }
        };
        banner.setAdapter(bannerAdapter);
        banner.setOnBannerListener(new OnBannerListener<HomeBannerList.BannerItemData>(){
            @Override
            public void OnBannerClick(HomeBannerList.BannerItemData data, int position) {
                if(data==null){
                    return;
                }
                // Clicks with an empty URL do nothing; others are routed through
                // FeatureMenuController with the host activity.
                if(!StringUtils.isEmpty(data.getUrl())){
                    FeatureMenuController.getInstance().onMenuItemClick(getActivity(),data.getUrl());

                }

            }
        });
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setBannerRound2(SizeUtils.dp2px(10));
        banner.setIndicatorSelectedColorRes(R.color.pub_identify_ffffffff)
                .setIndicatorNormalColorRes(R.color.pub_identify_ffd8d8d8);
        banner.setIndicatorSelectedWidth(SizeUtils.dp2px(7))
                .setIndicatorNormalWidth(SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(7));

        // Banners are requested only when the SDK config exists; an exception thrown while sending
        // is printed rather than passed up.
        if(SdkManager.getInstance().getSdkConfig()!=null){
            try {
                requestBanners(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initHistoryList() {
        // Four columns, matching the span count of 4 given to the spacing decoration with 8dp
        // gaps.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridEdgeSpacingDecoration(SizeUtils.dp2px(8), 4,false));

        adapter = new AIRecordAdapter(new AIRecordAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SceneBean item) {
                if(item==null){
                    return;
                }
                // The tapped scene is passed through KeyValueStore under this key, not as an
                // Intent extra.
                KeyValueStore.getInstance().put("HISTORY_DETAIL_DATA",item);
                Intent intent = new Intent(getContext(), HistoryDetailActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // First fill of the grid and the first choice of record-group visibility.
        refreshRecords();

    }

    private void applyBackgroundColor() {
        // 根据 indexStyleType 处理背景色
        if (indexStyleType == 5 || indexStyleType == 6) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_fff2f7ff));
        } else {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.pub_identify_ffffffff));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_identify_ai;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

        if (getArguments() != null) {
            // Falls back to style 2 when the key is absent; typeIds stays null in that case.
            indexStyleType = getArguments().getInt("indexStyleType", 2);
            typeIds = getArguments().getString("typeIds");
        }
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        initViews();
        initListeners();
        loadInitialData();
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreateView, so no events reach this fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * MAIN mode delivers events on the UI thread, where refreshRecords may change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event){
        if(event!=null&&!StringUtils.isEmpty(event.actionName)){
            // Any other action name is ignored.
            if(event.actionName.equals("REFRESH_RECORD_DATA")){
                refreshRecords();
            }
        }
    }
}
