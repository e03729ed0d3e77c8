/*
 * Shows a humidity reading in a HumidityView and holds back readings that arrive while the page is
 * hidden. updateHumidity always stores the latest value. If the page counts as visible, it draws
 * the value at once; if hidden, it sets a pending flag instead. When onHiddenChanged reports the
 * page shown again, it clears that flag and replays the stored value. The view is looked up in
 * onCreateView, so any drawing needs that step to have run first.
 */
package app.identify.fragment;

import android.os.Bundle;

import app.ui.base.BaseFragment;
import app.widget.HumidityView;
import app.identify.R;

/**
 * 描述：湿度
 */

public class HumidityFragment extends BaseFragment {

    private HumidityView humidityView;
    private String humidityData; // 待设置的数据
    private boolean hasPendingData = false; // 是否有待处理的数据
    /**
     * Starts true, as a page added shown gets no onHiddenChanged; a page added hidden is told so
     * by onHiddenChanged, and an update while hidden remains pending until it is shown.
     */
    private boolean isVisibleToUser = true; // 是否可见

    private void initViews() {
        humidityView = findViewById(R.id.humidity_view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_humidity;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        initData();
        initEvents();
    }

    // 当 Fragment 对用户可见状态改变时调用
    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        String s = "湿度onFragmentVisible--->" + isVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String s = "湿度onHiddenChanged--->" + hidden;
        isVisibleToUser = !hidden;
        // Only the newest stored value is replayed, so several updates while hidden end in a
        // single redraw with the last one.
        if (isVisibleToUser && hasPendingData) {
            hasPendingData = false;
            if (humidityView != null) {
                humidityView.setHumidityData(humidityData);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initEvents() {
    }

    private void initData() {

    }

    public void updateHumidity(String humidityData) {
        String s = "humidityData--->" + humidityData;
        // Stored even when drawn at once, so a later hide-then-show with no new update has nothing
        // pending and redraws nothing.
        this.humidityData = humidityData;
        
        if (isVisibleToUser) {
            if (humidityView != null) {
                humidityView.setHumidityData(humidityData);
            }
        } else {
            hasPendingData = true;
        }
    }
}
