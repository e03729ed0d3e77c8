package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 底部导航的一个模块：按配置创建页面，在被选中时显示、取消选中时隐藏。
 */
public interface IQfqModule {

    /** 模块名 -> 模块类，由模块加载器填充 */
    Map<String, Class> moduleMap = new HashMap<>();

    /** 切回前台时不展示开屏广告的页面 */
    Set<String> splashWhiteList = new HashSet<>();

    /**
     * The Fragment implementation only stores config here. isValid stays false until a non-null
     * config is given.
     */
    void init(Context context, QfqModuleConfig config);

    QfqModuleConfig getConfig();

    boolean isValid();

    boolean isShowing();

    void onModuleSelected(Context context, boolean isSelected, boolean fromUser);

    void statistics(boolean click);

    /**
     * hidden adds the page without showing it, so it is ready before its tab is selected.
     */
    void attachFragment(Context context, boolean hidden);

    Fragment getFragment();
}
