/*
 * Builds a user-center screen that lists menu entries, shows a feed ad and an interstitial ad on
 * timers, and fetches up to two promoted task cards. onCreateView inflates the layout, reads ad
 * codes and gap times from saved state or arguments, fills the list from cached items or the
 * repository, then starts ads and the task request. Feed and interstitial ads are gated by two
 * ready flags that a shared Handler re-enables after the configured gap. Subclasses supply the
 * layouts, cached items and ad config request, and may extend item binding and unknown actions.
 */
package app.reward.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.AppConfig;
import app.feed.MenuRepository;

import ads.sdk.AdRegistry;

import adcore.InterstitialPresenter;

import app.reward2.AdHelper;

import app.device2.PageNavigator;
import app.device2.SdkConfigAccess;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqStringUtil;

import app.ui.usercenter.holder.InfoViewHolder;
import app.ui.settings.PermissionListActivity;
import app.core.main.ui.setting.UserSettingV2Activity;
import ads.facade.AdLoaderFacade;
import app.reward.sdk.model.MenuItem;
import app.http.HttpRequest;
import app.reward.sdk.R;

/**
 * Abstract base; subclasses must give the content layout, cached menu items and the ad-config
 * request, and the content layout must contain recyclerView for the list.
 */
public abstract class UserCenterFragment extends QfqBaseFragment {

    /**
     * Keys shared by the fragment arguments and the saved-state bundle, so restored state reads
     * back exactly what onSaveInstanceState wrote.
     */
    public static final String FEED_AD_CODE = "feedAdCode";
    public static final String INTERACTION_AD_CODE = "interationAdCode";
    public static final String FEED_AD_GAP_TIME = "feedAdGapTime"; // 单位是秒
    public static final String DIALOG_AD_GAP_TIME = "dialogAdGapTime"; // 单位是秒

    private RecyclerView.Adapter<InfoViewHolder> adapter;
    /**
     * Replaced wholesale by cached items or by each repository update; the adapter reads it
     * directly for count and binding.
     */
    private List<app.feed.MenuItem> items = new ArrayList<>();
    private String feedAdCode;
    private String interactionAdCode;
    /**
     * Milliseconds once onCreateView(Bundle) has run, although the argument value is in seconds.
     */
    private int feedAdGapTime;
    private int dialogAdGapTime;
    /**
     * Both flags start true so the first showAds call can load both ads; each is cleared while its
     * gap timer runs.
     */
    private boolean feedAdReady = true;
    private boolean dialogReady = true;
    private View contentView;
    /**
     * Runs the delayed re-enable tasks; onDestroyView clears all pending ones.
     */
    private Handler handler = new Handler();


    /**
     * Time of the previous tap on the version row, used to detect a fast tap series.
     */
    private long lastClickTime = 0;
    private long clickCount = 0;


    /**
     * Needs contentView already inflated, because findViewById searches it.
     */
    private void initRecyclerView() {
        final MenuRepository viewModel = MenuRepository.getInstance();
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<InfoViewHolder>() {
            @NonNull
            @Override
            public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InfoViewHolder holder, int position) {
                final app.feed.MenuItem item = items.get(position);
                holder.setInfo(item.key, item.priority, item.extra);
                // The arrow icon shows only when the item has no label; otherwise the label text
                // takes its place in moreTv.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.label) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(item.label) ? "" : item.label);
                holder.itemView.setOnClickListener(v -> {
                    final MenuRepository.ItemClickListener selectListener = viewModel.getSelectListener();
                    // A repository-wide listener gets first chance; returning true consumes the
                    // click and skips the built-in actions below.
                    if (selectListener != null && selectListener.onItemClick(position, item)) {
                        return;
                    }
                    switch (item.value) {
                        case "feedback":
                            PageNavigator.openFeedback(getActivity());
                            break;
                        case "privacy":
                            PageNavigator.openPrivacyPolicy(getActivity());
                            break;
                        case "agreement":
                            PageNavigator.openUserProtocol(getActivity());
                            break;
                        case "beanDetail":
                        case "withdraw":
                            PageNavigator.openCashoutList(getActivity());
                            break;
                        case "person":
                            PageNavigator.openProfile(getActivity());
                            break;
                        case "version":
                            // Taps more than 800 ms apart restart the count at 1 and show the
                            // easter egg; faster taps add to it. Seven taps each within 800 ms of
                            // the last go 1,2,…,7, open the debug page and reset the count to 0.
                            if ((System.currentTimeMillis() - lastClickTime) > 800) {
                                clickCount = 1;
                                AdRegistry.getDelegate().showEasterEgg(getActivity(),true);
                            } else {
                                clickCount++;
                                if (clickCount == 7) {
                                    clickCount = 0;
                                    PageNavigator.openDebugInfo(getActivity());
                                }
                            }
                            lastClickTime = System.currentTimeMillis();
                            break;
                        case "settings":
                            startActivity(new Intent(getContext(), UserSettingV2Activity.class));
                            break;
                        case "permission":
                            startActivity(new Intent(getContext(), PermissionListActivity.class));
                            break;
                        // Any value not matched above goes to the subclass hook, which does
                        // nothing by default.
                        default:
                            handleUnknownAction(item.value);
                    }

                });
                // Runs after the default binding so a subclass can override any view it set.
                bindExtraItem(holder, item);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Non-empty cached items are shown at once and the repository is not observed; only an
        // empty or null cache falls back to observing the repository for the view's lifecycle.
        final List<app.feed.MenuItem> cachedItems = loadCachedItems();
        if (cachedItems == null || cachedItems.isEmpty()) {
            viewModel.getMenuItems().observe(getViewLifecycleOwner(), this::onItemsLoaded);
        } else {
            items = cachedItems;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Subclasses may return another row layout; it must still contain moreIv and moreTv.
     */
    @LayoutRes
    public int getItemLayoutId() {
        return R.layout.layout_usercenter_setting_item;
    }

    /**
     * Chooses ad settings in three ways: from saved state as already scaled, from arguments with
     * scaling, or from fixed defaults when there are no arguments.
     */
    public void onCreateView(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            feedAdCode = savedInstanceState.getString(FEED_AD_CODE);
            interactionAdCode = savedInstanceState.getString(INTERACTION_AD_CODE);
            feedAdGapTime = savedInstanceState.getInt(FEED_AD_GAP_TIME);
            dialogAdGapTime = savedInstanceState.getInt(DIALOG_AD_GAP_TIME);
            // A saved negative dialog gap means interstitials were turned off; dialogReady stays
            // false so none is shown after restore.
            if (dialogAdGapTime < 0) {
                dialogReady = false;
            }
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                feedAdCode = arguments.getString(FEED_AD_CODE);
                interactionAdCode = arguments.getString(INTERACTION_AD_CODE);
                // Seconds are floored at 60 and turned into ms: 30 gives 60000, 120 gives 120000;
                // a missing key reads as 0 and also gives 60000.
                feedAdGapTime = Math.max(arguments.getInt(FEED_AD_GAP_TIME), 60) * 1000;
                // A missing dialog gap reads as -1, which leaves dialogReady false and stops
                // interstitial loading; any other value is floored to 60 s and converted to ms.
                dialogAdGapTime = arguments.getInt(DIALOG_AD_GAP_TIME, -1);
                if (dialogAdGapTime != -1) {
                    dialogAdGapTime = Math.max(dialogAdGapTime, 60) * 1000;
                } else {
                    dialogReady = false;
                }
            } else {
                // Without arguments both ads are enabled with a one-minute gap and built-in ad
                // codes.
                feedAdGapTime = 60 * 1000;
                dialogAdGapTime = 60 * 1000;
                feedAdCode = "usercenter_feed";
                interactionAdCode = "usercenter_interaction";
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated first because every later step finds its views through contentView.
        contentView = inflater.inflate(getContentLayoutId(), container, false);

        // Ad codes and gaps must be set before showAds reads them.
        onCreateView(savedInstanceState);
        initRecyclerView();
        requestAdConfig();
        showAds();
        loadUserCenterTabs();
        return contentView;
    }

    public abstract int getContentLayoutId();

    /**
     * May return null or empty to make the list wait for repository data.
     */
    public abstract ArrayList<app.feed.MenuItem> loadCachedItems();

    public void bindExtraItem(InfoViewHolder holder, app.feed.MenuItem item) {

    }

    public abstract void requestAdConfig();

    public void handleUnknownAction(String action) {

    }

    /**
     * Removing all callbacks cancels pending re-enable tasks, so nothing fires against a destroyed
     * view; the feed flag is reset so the next view loads a feed ad right away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        feedAdReady = true;
    }

    /**
     * Null updates are ignored so a list already shown is not cleared.
     */
    private void onItemsLoaded(List<app.feed.MenuItem> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each time the fragment becomes visible the ads are retried; the ready flags decide whether
     * anything loads.
     */
    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (visible) {
            showAds();
        }
    }

    /**
     * Feed ads are then skipped until feedAdGapTime ms pass, e.g. 60000 ms after a load under the
     * default settings.
     */
    private void blockFeedAd() {
        feedAdReady = false;
        handler.postDelayed(this::enableFeedAd, feedAdGapTime);
    }

    private void enableFeedAd() {
        feedAdReady = true;
    }

    /**
     * A negative gap means interstitials are disabled, so the flag is left false and no timer is
     * posted.
     */
    private void scheduleDialogReset() {
        if (dialogAdGapTime < 0) {
            return;
        }
        dialogReady = false;
        handler.postDelayed(this::enableDialog, dialogAdGapTime);
    }

    private void enableDialog(){
        dialogReady = true;
    }

    /**
     * Safe to call repeatedly: it returns early when detached, before inflation or when the layout
     * lacks advertIv, and any exception is printed instead of thrown.
     */
    private void showAds() {
        try {
            if (!isAdded() || contentView == null) {
                return;
            }
            final int id = R.id.advertIv;
            if (findViewById(id) == null) {
                return;
            }
            // Neither ad loads unless this SDK flag is on.
            if (SdkConfigAccess.isFlagOneEnabled()) {
                if (feedAdReady) {
                    final FrameLayout view = (FrameLayout) findViewById(id);
                    view.setVisibility(View.VISIBLE);
                    AdLoaderFacade.loadFeedById(getActivity(), view, feedAdCode, null);
                    blockFeedAd();
                }
                // Requires the fragment to be visible as well as the gap to have passed.
                if (isVisible && dialogReady) {
                    // Cleared before loading so repeated visibility changes cannot request a
                    // second interstitial while one is pending; it stays false until the ad errors
                    // or is dismissed and the gap elapses.
                    dialogReady = false;
                    AdLoaderFacade.loadInteractionAd(getActivity(), 2, interactionAdCode, true, new InterstitialPresenter.InterstitialAdListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onError(int type, String errorMsg) {
                            scheduleDialogReset();
                        }

                        @Override
                        public void onDismiss() {
                            scheduleDialogReset();
                        }
                    });
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Fetches task entries only when the same SDK flag that gates ads is on; the request carries
     * flags=usercenter and the response is read at model.tabs.usercenter.
     */
    private void loadUserCenterTabs() {
        if (!SdkConfigAccess.isFlagOneEnabled()) {
            return;
        }

        final JSONObject baseRequest = new JSONObject();
        try {
            baseRequest.put("flags", "usercenter");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HttpRequest httpRequest = HttpRequest.getWithUrl(AppConfig.getStaticHost(), "v1/OtherTabs").setParams(baseRequest);
        HttpRequest.ResponseCallback<JSONObject> responseCallback = new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
                try {
                    // A response without a model object throws here and ends in the catch below,
                    // leaving taskPnl as it was.
                    final JSONObject tabs = response == null ? null : response.optJSONObject("model").optJSONObject("tabs");
                    if (tabs != null && tabs.has("usercenter")) {
                        final List<MenuItem> menuItems = QfqStringUtil.fromJson(tabs.opt("usercenter").toString(), new TypeReference<ArrayList<MenuItem>>() {
                        }.getType());
                        // An empty or unparsable list leaves the existing panel untouched, since
                        // removeAllViews runs only after this check.
                        if (menuItems == null || menuItems.isEmpty()) {
                            return;
                        }
                        final LinearLayout taskLayout = (LinearLayout) findViewById(R.id.taskPnl);
                        taskLayout.removeAllViews();
                        for (MenuItem item : menuItems) {
                            // At most two cards are added; skipped entries don't count, so later
                            // entries can fill the slots.
                            if (taskLayout.getChildCount() >= 2) {
                                break;
                            } else {
                                final int action = item.action;
                                // Action 4 offers an app download; it is skipped when its package
                                // is already installed.
                                if (action == 4 && item.actionSetting != null && AdHelper.isAppInstalled(getActivity(), item.actionSetting.packageName, "{}")) {
                                    continue;
                                }
                                // Card button text depends on the action: download wording for 4,
                                // view wording otherwise.
                                final View taskItemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                                ((TextView) taskItemView.findViewById(R.id.titleTv)).setText(item.title);
                                ((TextView) taskItemView.findViewById(R.id.descTv)).setText(item.desc);
                                ((TextView) taskItemView.findViewById(R.id.moreTv)).setText(action == 4 ? "下载领取" : "立即查看");
                                QfqImageUtil.load((ImageView) taskItemView.findViewById(R.id.imageIv), item.icon);
                                taskItemView.setOnClickListener(v -> {
                                    // Cards without actionSetting do nothing on click and send no
                                    // statistic.
                                    if (item.actionSetting == null) {
                                        return;
                                    }
                                    // 7 hands the URL to AdHelper, 4 downloads the app, 6 opens
                                    // the URL as a titled page; other actions only report the
                                    // click.
                                    switch (action) {
                                        case 7:
                                            AdHelper.handleAction(1, item.actionSetting.url, null, getActivity());
                                            break;
                                        case 4:
                                            AdHelper.downloadApp(getActivity(), item.actionSetting.url, item.actionSetting.name, "", "{}");
                                            break;
                                        case 6:
                                            PageNavigator.openPageWithTitle(getActivity(), item.actionSetting.url, item.title);
                                            break;
                                    }
                                    // The statistic id is usercenter_ plus the item id, so item 12
                                    // reports usercenter_12 with an empty event name.
                                    reportStatistic("usercenter_" + item.id, "");
                                });
                                taskLayout.addView(taskItemView);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        httpRequest.execute(responseCallback);
    }

    /**
     * Sends statisticid and eventName to the stats endpoint and ignores the response body.
     */
    private void reportStatistic(String id, String action) {
        // An empty id sends nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("statisticid", id);
            params.put("eventName", action);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpRequest httpRequest = HttpRequest.getWithUrl(AppConfig.getStaticHost(), "home/Recommend2Summary0602").setParams(params);
        HttpRequest.ResponseCallback<JSONObject> responseCallback = new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject response) {
                super.onResponse(response);
            }
        };
        httpRequest.execute(responseCallback);
    }

    /**
     * Saves the gaps already in ms, and the restore path in onCreateView(Bundle) uses them without
     * rescaling.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(FEED_AD_GAP_TIME, feedAdGapTime);
        outState.putInt(DIALOG_AD_GAP_TIME, dialogAdGapTime);
        outState.putString(FEED_AD_CODE, feedAdCode);
        outState.putString(INTERACTION_AD_CODE, interactionAdCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null before the content view is inflated, which showAds checks before using the
     * result.
     */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
