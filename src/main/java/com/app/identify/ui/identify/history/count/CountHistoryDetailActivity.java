/*
 * Shows one saved counting record: it takes an AreaBean from KeyValueStore, draws its stored image
 * with the saved location boxes on a SamplePhotoView, and shows how many boxes there are with a
 * unit label. onActivityCreate binds the views, then the click handlers, then loads the data, and
 * loading needs the views already bound. Deleting sets the record's level to 1 and writes it
 * through a DAO on an IO thread. On success it posts a DeleteMessageEvent, and the screen closes
 * whether or not the write worked.
 */
package com.app.identify.ui.identify.history.count;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import com.app.identify.R;
import app.entity.LocationBean;
import app.identify.pub.ui.count.widget.SamplePhotoView;

import app.annotations.BundleTag;
import app.ai.HistoryManager;
import app.flashlight.KeyValueStore;
import app.entity.AreaBean;
import app.history.DeleteMessageEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountHistoryDetailActivity extends BaseActivity {
    private SamplePhotoView resultView;
    private List<LocationBean> locationBeans;
    private LinearLayout deleteLayout;
    private TextView totalCountView;
    /**
     * Filled once by init and read again by deleteHistory; while it is null, the delete click does
     * nothing.
     */
    private AreaBean historyData;
    private TextView unitView;
    private ImageView backView;

    private void init() {
        // Detail data is handed over through KeyValueStore under this key rather than the intent;
        // anything missing or not an AreaBean closes the screen at once.
        Object data = KeyValueStore.getInstance().get("COUNT_OBJECT_HISTORY_DETAIL_DATA");
        if (data instanceof AreaBean) {
            historyData = (AreaBean) data;
        }
        if (historyData == null) {
            finish();
            return;
        }
        if (resultView != null) {
            // The rank is passed as a boolean that is true only for rank 1; the sort code is
            // passed through unchanged.
            resultView.setCountTypeAndSample(historyData.getSort(), (historyData.getRank() == 1));
        }
        // The name is used as an image file path. If it is empty or no bitmap loads, no image or
        // boxes are drawn, but the count and unit below are still shown.
        if (!StringUtils.isEmpty(historyData.getName())) {
            Bitmap bitmap = ImageUtils.getBitmap(historyData.getName());
            if (bitmap != null) {
                if (resultView != null) {
                    resultView.setImageBitmap(bitmap);
                    //转换坐标
                    if (historyData != null && historyData.getLocations() != null) {
                        // A fresh list per load, one LocationBean per stored location with
                        // left, top, width and height copied one to one; if locations is null,
                        // locationBeans keeps its earlier value, null on first load.
                        locationBeans = new ArrayList<>();
                        for (LocationBean location : historyData.getLocations()) {
                            LocationBean locationBean = new LocationBean();
                            locationBean.setLeft(location.getLeft());
                            locationBean.setTop(location.getTop());
                            locationBean.setHeight(location.getHeight());
                            locationBean.setWidth(location.getWidth());
                            locationBeans.add(locationBean);
                        }
                    }
                    // This can pass null when the record has no locations.
                    resultView.setLocationBeanList(locationBeans);
                }
            }
        }
        int count = 0;
        if (historyData != null) {
            if (historyData.getLocations() != null) {
                // The count comes from the stored locations, not from the copied list, so it is
                // right even when no image loaded; three locations give "3".
                count = historyData.getLocations().size();
            }
            String unitText = null;
            // Sort codes 1201 and 1202 share one unit string, and 1203 and 1204 share another; any
            // other code leaves unitView with its layout text.
            switch (historyData.getSort()) {
                case 1201:
                case 1202:
                    unitText = getString(R.string.pub_identify_unit_root);
                    break;
                case 1203:
                case 1204:
                    unitText = getString(R.string.pub_identify_a_unit);
                    break;
            }
            if (!StringUtils.isEmpty(unitText)) {
                unitView.setText(unitText);
            }
        }
        // With a null locations list this shows "0".
        totalCountView.setText(count + "");
    }

    private void deleteHistory() {
        if (historyData != null) {
            // The level is changed on the in-memory object before the write, so it stays 1 even
            // when the update fails.
            historyData.setLevel(1);
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    // If the DAO is unavailable or update throws, the task returns FALSE, so no
                    // toast or event follows.
                    if (HistoryManager.getInstance().getCountObjectDaoSafe() != null) {
                        try {
                            HistoryManager.getInstance().getCountObjectDaoSafe().update(historyData);
                            return Boolean.TRUE;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return Boolean.FALSE;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // onSuccess runs on the main thread. Null or FALSE skips the toast and the
                    // event.
                    if (result != null && result) {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_delete_success));
                        DeleteMessageEvent messageEvent = new DeleteMessageEvent();
                        messageEvent.setCode(historyData.getCode());
                        messageEvent.setId(historyData.getId());
                        // Besides the code and id, the event carries type 2 so subscribers can
                        // tell what kind of record was removed.
                        messageEvent.setType(2);
                        EventBus.getDefault().post(messageEvent);
                    }
                    // Reached for both results, so a failed delete also closes the screen, with no
                    // message.
                    finish();
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_count_history_detail;
    }

    
    public int getToolbarId() {
        // Returns -1 where a view id would normally go.
        return -1;
    }

    private void goBack() {
        finish();
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.iv_back);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        resultView = (SamplePhotoView) findViewById(R.id.iv_result);
        totalCountView = (TextView) findViewById(R.id.tv_total_count);
        unitView = (TextView) findViewById(R.id.tv_unit);
    }

    private void bindEvents() {
        QfqFunctionUtil.setClickEvent(backView, () -> goBack());
        QfqFunctionUtil.setClickEvent(deleteLayout, () -> deleteHistory());
    }

    @Override
    public void onActivityCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Draw behind the status bar and use dark status bar icons
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run before init, which calls setText on unitView and totalCountView without null
        // checks.
        initViews();
        bindEvents();
        // If no AreaBean is stored, init finishes the activity here, after the click handlers are
        // already bound.
        init();
    }
}
