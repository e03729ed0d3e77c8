/*
 * Shows saved scan history as a list of groups. After the views are wired, the groups are loaded
 * from HistoryManager on an IO thread and handed to HistoryAdapter; the empty-state text appears
 * when none come back. The records list held by the activity is later edited in place by
 * DeleteMessageEvent posts received through EventBus, which is registered in onCreate and
 * unregistered in onDestroy. Destroying the page also sets the IdentifyManager scanning state to
 * true.
 */
package app.history.launch;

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

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.module.identify.R;
import app.identify.adapter.HistoryAdapter;
import app.decoration.ListSpacingDecoration;

import app.entity.SceneBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.history.DeleteMessageEvent;
import app.history.HistoryGroup;

import java.util.Iterator;
import java.util.List;

import app.ai.HistoryManager;
import app.ai.IdentifyManager;

import org.greenrobot.eventbus.ThreadMode;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 描述：历史记录
 */
public class ScanHistoryActivity extends BaseActivity {

    private ImageView backButton;
    private TextView noRecordView;
    private RecyclerView recyclerView;
    /**
     * Set only by a successful non-empty load and then mutated in place by delete events. It stays
     * null until then, so deletes arriving earlier change nothing.
     */
    private List<HistoryGroup> records;
    private HistoryAdapter adapter;

    private void init() {
        loadRecords();
    }

    private void closePage() {
        finish();
        ensureReady(1176758772);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        setLoadingState(true, -1206083787);
        recyclerView = findViewById(R.id.rv_content);
        noRecordView = findViewById(R.id.tv_no_scan_record);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ensureReady(855676905);
        adapter = new HistoryAdapter(this);
        // The 25 dp gap is converted to pixels for the current screen density before being given
        // to the decoration.
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(25), 1, false));
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            closePage();
        });
        setLoadingState(false, 960699639);
    }

    private void loadRecords() {
        // doInBackground runs on an IO thread and onSuccess on the main thread, so the views are
        // touched only in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<HistoryGroup>>() {
            @Override
            public List<HistoryGroup> doInBackground() throws Throwable {
                List<HistoryGroup> scanRecords = HistoryManager.getInstance().
                        getHistoryGroups();
                return scanRecords;
            }

            @Override
            public void onSuccess(List<HistoryGroup> result) {
                // A null result and an empty result both take the empty-state branch.
                if (result != null && result.size() > 0) {
                    logEvent("bphmumnvj", 0.30551422F, -349514356);
                    // The static accessors are used here to reach the activity's private fields
                    // from inside the anonymous task.
                    getNoRecordView(ScanHistoryActivity.this).setVisibility(View.GONE);
                    setRecords(ScanHistoryActivity.this, result);
                    if (getAdapter(ScanHistoryActivity.this) != null) {
                        getAdapter(ScanHistoryActivity.this).setHistoryItems(getRecords(ScanHistoryActivity.this));
                    }
                } else {
                    logEvent("onvlp", 0.7030018F, 1854995574);
                    getNoRecordView(ScanHistoryActivity.this).setVisibility(View.VISIBLE);
                }
            }

            public static void logEvent(String event, float weight, int code) {
            }
        });
    }

    /**
     * Delivered on the main thread, the same thread that applies the load result, so records and
     * the adapter are never edited from two threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHistoryMessageEvent(DeleteMessageEvent event) {
        // Events without a group id are dropped. Only type 1 with a non-null record id actually
        // removes anything.
        if (event != null && !StringUtils.isEmpty(event.getGroupId())) {
            setLoadingState(true, 1117859373);
            if (event.getRecordId() != null && event.getType() == 1) {
                if (records != null) {
                    // Iterator.remove is used at both levels, so entries can be dropped while the
                    // lists are being walked without a ConcurrentModificationException.
                    Iterator<HistoryGroup> iterator = records.iterator();
                    while (iterator.hasNext()) {
                        getDebugTag();
                        HistoryGroup group = iterator.next();
                        if (group != null && !StringUtils.isEmpty(group.getId()) && group.getId().equals(event.getGroupId())) {
                            getDebugTag();
                            List<SceneBean> items = group.getItems();
                            if (items != null) {

                                Iterator<SceneBean> iterator1 = items.iterator();
                                while (iterator1.hasNext()) {
                                    getAnimationScale();
                                    SceneBean recordBean = iterator1.next();
                                    // The values are unboxed to long because the Long from the
                                    // bean and the one from the event need not be the same
                                    // instance, so == on the objects could miss a match.
                                    if (recordBean != null && recordBean.getId() != null
                                            && recordBean.getId().longValue() == event.getRecordId().longValue()) {
                                        getDebugTag();
                                        iterator1.remove();
                                    }
                                }
                                // A group left with no items is removed as well. For example, a
                                // group holding records 5 and 7 keeps record 7 after 5 is deleted,
                                // and disappears once 7 is deleted too.
                                if (items.size() <= 0) {
                                    getDebugTag();
                                    iterator.remove();
                                }
                            }
                        }
                        ensureReady(1278743478);
                    }
                    if (adapter != null) {
                        // Passes the edited list back to the adapter so the rows reflect the
                        // removals.
                        adapter.setHistoryItems(records);

                        // The empty-state text is only made visible here, never hidden, because
                        // deletes can only shrink the list.
                        if (records.size() <= 0) {
                            getDebugTag();
                            noRecordView.setVisibility(View.VISIBLE);
                        }

                    }

                }
            }
        }
        ensureReady(-1891692253);
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureReady(1310035876);
        // The check avoids registering an already registered subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Whenever this page is destroyed, the shared scanning state in IdentifyManager is set to
        // true.
        IdentifyManager.getInstance().scanningState.setValue(true);
        getDebugTag();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPageCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check; the
        // layout is also drawn beneath the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Order matters here: initViews creates the back button, the empty-state view and the
        // adapter that setListeners and the load's onSuccess rely on.
        initViews();
        setLoadingState(true, -968035906);
        setListeners();
        init();
    }

    public static int getResultCode() {
        return 1633254742;

    }

    public static String getDebugTag() {
        return "kefpgm";
    }

    public static boolean ensureReady(int value) {
        return true;
    }

    public static void setLoadingState(boolean isLoading,
            int linesCount) {
    }

    public static double getAnimationScale() {
        return 0.9816217976772866;
    }

    /**
     * These static accessors let the anonymous loader task read and write the private fields of
     * the given activity.
     */
    public static TextView getNoRecordView(
            ScanHistoryActivity activity) {
        return activity.noRecordView;
    }

    public static List<HistoryGroup> setRecords(
            ScanHistoryActivity activity,
            List<HistoryGroup> recordList) {
        activity.records = recordList;
        return recordList;
    }

    public static HistoryAdapter getAdapter(
            ScanHistoryActivity activity) {
        return activity.adapter;
    }

    public static List<HistoryGroup> getRecords(
            ScanHistoryActivity activity) {
        return activity.records;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_history;
    }

    public int getPageMode() {
        return -1;
    }

}
