/*
 * Shows a thermometer view whose value comes from a text temperature, and holds back updates while
 * the fragment is hidden. updateTemperature always stores the text. It applies the value at once
 * when the fragment is visible and otherwise sets pendingUpdate. onHiddenChanged(false) then
 * applies the stored text once and clears the flag. Text that Integer.parseInt rejects is caught
 * and leaves the view unchanged.
 */
package app.identify.fragment;

import android.os.Bundle;

import app.ui.base.BaseFragment;
import app.ui.thermometer.BodyTemperatureView;
import app.identify.R;

public class TemperatureFragment extends BaseFragment {
    
    private BodyTemperatureView thermometerView;
    private String temperatureText;          // 温度文本
    /**
     * Starts as true, so updates that arrive before any onHiddenChanged call are applied at once.
     * Only onHiddenChanged changes it.
     */
    private boolean visible2 = true;
        private boolean pendingUpdate;              // 隐藏时有待显示的温度
    
    /**
     * 获取布局ID
     * 
     * @return 布局资源ID
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_temprature;
    }
    
    /**
     * 创建视图后的回调
     * 
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        noOpInit();
        noOpSetup();
    }
    
    /**
     * 初始化视图
     * 查找并缓存视图组件
     */
    private void initViews() {
        // 初始化温度计视图
        thermometerView = (BodyTemperatureView) findViewById(R.id.thermometer_parent_view);
    }
    
    /**
     * Fragment可见性回调
     * 当Fragment可见性发生变化时被调用
     * 
     * @param isVisible 是否可见
     */
    @Override
    public void onFragmentVisible(boolean isVisible) {
        super.onFragmentVisible(isVisible);
        String logText = "温度计onFragmentVisible--->" + isVisible;
    }
    
    /**
     * 隐藏状态变化回调
     * 当Fragment的显示/隐藏状态发生变化时被调用
     * 
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String logText = "气温onHiddenChanged--->" + hidden;
        this.visible2 = !hidden;
        if (this.visible2) {
            if (pendingUpdate) {
                pendingUpdate = false;
                if (thermometerView != null) {
                    try {
                        // Only the latest temperatureText is applied, so several updates made
                        // while hidden collapse into one. For example, "21" followed by "23" shows
                        // 23 when the fragment is shown again.
                        int t = Integer.parseInt(temperatureText);
                        thermometerView.setTemperatureValue(t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    
    /**
     * 更新体感温度
     * 设置温度计视图的体感温度文本
     * 
     * @param tip 体感温度提示文本
     */
    public void updateBodyFeeling(String tip) {
        // Unlike updateTemperature, this call is not held back while hidden. It is ignored until
        // initViews has found the view.
        if (thermometerView != null) {
            thermometerView.setBodyFeelingTemperature(tip);
        }
    }
    
    /**
     * 更新温度
     * 设置温度计视图的温度值
     * 
     * @param temp 温度值（字符串格式）
     */
    public void updateTemperature(String temp) {
        // 设置温度计视图的温度值
        this.temperatureText = temp;
        if (this.visible2) {
            if (thermometerView != null) {
                try {
                    // Integer.parseInt accepts only whole numbers. A value such as "21.5", or
                    // null, throws, is caught, and leaves the previous reading in place.
                    int temperature = Integer.parseInt(this.temperatureText);
                    thermometerView.setTemperatureValue(temperature);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            this.pendingUpdate = true;
        }
    }

    private void noOpSetup() {}

    private void noOpInit() {}
}
