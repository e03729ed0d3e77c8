/*
 * Shows the grouped counting history on a list screen and keeps that list in step with delete
 * events. initView sets the status bar flags, registers with EventBus and builds the RecyclerView
 * and back button. It then starts an IO-thread load behind a loading dialog, and asks for an
 * interstitial ad when the user is logged in. A DeleteMessageEvent of type 2 removes matching area
 * records from the in-memory list and drops groups left empty. onDestroy unregisters from
 * EventBus.
 */
package app.count.crop;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import app.ui.base.BaseActivity;
import app.decoration.ListSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.adapter.HistoryAdapter2;
import app.counter.module.R;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.history.HistoryItem;
import app.history.DeleteMessageEvent;

import callback.AdCallback;

import app.annotations.BundleTag;

import app.reward.DialogConfig;

import app.ai.HistoryManager;

import sdk.core.AccountManager;

import app.entity.AreaBean;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别数数----识别历史
 */
public class HistoryCountActivity extends BaseActivity {

    private ImageView backButton;
    private RecyclerView recyclerView;
    private HistoryAdapter2 adapter;
    private TextView emptyView;
    /**
     * Set only when a load returns a non-empty list, and later edited in place by the delete
     * handler; while it is null, delete events are ignored.
     */
    private List<HistoryItem> historyList;
    private LoadingDialog loadingDialog;

    /**
     * The history load and the ad request do not depend on each other; the ad is requested only
     * for logged-in accounts.
     */
    private void init() {
        loadHistoryData();
        if (AccountManager.getInstance().isLoggedIn()) {
            showInteractionAd();
        }
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(backButton, () -> exit());
    }

    private void exit() {
        finish();
    }

    /**
     * 加载历史记录数据
     */
    private void loadHistoryData() {
        // The dialog is shown before the task starts, and both onSuccess and onFail dismiss it, so
        // it cannot stay open after the load ends.
        showLoading();
        // 使用异步线程池执行IO操作，避免阻塞UI线程
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryItem>>() {
            @Override
            public List<HistoryItem> doInBackground() throws Throwable {
                // Runs off the main thread; whatever it returns, including null, is passed to
                // onSuccess on the main thread.
                return HistoryManager.getInstance().getCountObjectGroups();
            }

            @Override
            public void onSuccess(List<HistoryItem> groupedHistories) {
                dismissLoading();
                // A null or empty result leaves historyList and the adapter untouched and only
                // shows the empty text.
                if (groupedHistories != null && groupedHistories.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    historyList = groupedHistories;
                    if (adapter != null) {
                        adapter.setItems(historyList);
                    }
                } else {
                    // 加载完成，无数据
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.rv_content);
        emptyView = findViewById(R.id.tv_no_history_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter2(this);
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(adapter);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // One dialog instance is reused; showing is skipped after the fragment manager is
        // destroyed or when the dialog is already added, so repeated calls never stack dialogs.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }

    }

    private void dismissLoading() {
        // Checking isAdded makes this a no-op when the dialog was never shown.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    public int getStatusBarStyle() {
        return -1;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(DeleteMessageEvent event) {
        if (event == null) {
            return;
        }
        // Only events with a non-empty target id, a non-null record id and type 2 are handled; the
        // target id is matched against each group's name.
        if (!StringUtils.isEmpty(event.getTargetId()) && event.getRecordId() != null && event.getType() == 2) {
            if (historyList != null) {
                Iterator<HistoryItem> iterator0 = historyList.iterator();
                while (iterator0.hasNext()) {
                    HistoryItem item0 = iterator0.next();
                    if (item0 != null && !StringUtils.isEmpty(item0.getName()) && item0.getName().equals(event.getTargetId())) {
                        List<AreaBean> listAll = item0.getAreas();
                        if (listAll != null) {
                            Iterator<AreaBean> iterator1 = listAll.iterator();
                            while (iterator1.hasNext()) {
                                AreaBean areaBean = iterator1.next();
                                if (areaBean != null && areaBean.getId() != null) {
                                    // Comparing longValue() matches boxed ids by value: two
                                    // separate Long objects holding 5 would fail ==, but they
                                    // match here.
                                    if (areaBean.getId().longValue() == event.getRecordId().longValue()) {
                                        // Iterator.remove() is used so the list can shrink during
                                        // the loop without a ConcurrentModificationException.
                                        iterator1.remove();
                                    }
                                }
                            }
                            // A group whose areas end up empty is dropped. For example, a group
                            // holding only area 7 loses that area on recordId 7 and is then
                            // removed itself.
                            if(listAll.size() <= 0){
                                iterator0.remove();
                            }
                        }
                    }
                }
                if (adapter != null) {
                    // The mutated list is handed back to the adapter so the screen reflects the
                    // removals.
                    adapter.setItems(historyList);
                    // 如果列表为空，显示空状态
                    if (historyList.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard makes unregistering safe even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // 布局延伸到状态栏，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, content draws under the status bar and the status bar uses dark
            // icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initViews must run before init, because the load callback uses emptyView and adapter.
        initViews();
        bindEvents();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_count_history;
    }

    private void showInteractionAd() {
        // No ad is requested when there is no ad platform; both callbacks are empty, so the ad
        // result does not affect this screen.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig dialogConfig = new DialogConfig(this);
            dialogConfig.setTitle("historyCount_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(dialogConfig, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean success, String codeId) {
                }

                public void onVisible(boolean show) {

                }
            });
        }
    }
}
