package app.identify.fragment;

import android.os.Bundle;

import app.ui.base.BaseFragment;
import app.weather.airpressure.AirPressureView;
import app.identify.R;

/**
 * 描述：气压
 */

public class AirPressureFragment extends BaseFragment {

    private AirPressureView airPressureView;
    private String pendingData; // 待设置的数据
    private boolean hasPendingData = false; // 是否有待设置的数据
    /**
     * Starts true, as a page added shown gets no onHiddenChanged; a page added hidden is told so
     * by onHiddenChanged, and data set while hidden stays pending until it is shown.
     */
    private boolean isVisibleToUser = true; // 是否可见

    private void initViews() {
        airPressureView = findViewById(R.id.air_pressure_view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_air_pressure;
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
        String s = "气压onFragmentVisible--->" + isVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String s = "气压onHiddenChanged--->" + hidden;
        isVisibleToUser = !hidden;
        // Flag is cleared before applying, so a pending value is applied at most once per
        // setAirPressureData call.
        if (isVisibleToUser && hasPendingData) {
            hasPendingData = false;
            if (airPressureView != null) {
                airPressureView.setData(pendingData);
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

    /**
     * Stores the data and shows it at once only while visible; otherwise it is held until
     * onHiddenChanged reports the fragment shown.
     */
    public void setAirPressureData(String data) {
        pendingData = data;
        if (isVisibleToUser) {
            if (airPressureView != null) {
                airPressureView.setData(data);
            }
        } else {
            hasPendingData = true;
        }
    }
}
