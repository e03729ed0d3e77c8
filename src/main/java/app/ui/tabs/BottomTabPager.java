/*
 * Combines the bottom tab bar with a fragment container in one layout. The constructor inflates
 * qfq_pager and finds the BottomTabLayout. init then loads modules from the BottomNavManager
 * singleton and passes them to setData, hiding the bar and removing the container padding when
 * there are fewer than two modules. The other methods pass lookups and selection straight to the
 * BottomTabLayout.
 */
package app.ui.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.List;

import app.nav.BottomNavManager;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;

import app.home2.R;

public class BottomTabPager extends RelativeLayout {
    private final BottomTabLayout bottomTabView;
    /**
     * The BottomNavManager singleton, taken in the constructor and read again by init.
     */
    private final BottomNavManager moduleManager;

    public BottomTabPager(Context context) {
        this(context, null);
        ping();
    }

    public BottomTabLayout getBottomTabView() {
        return bottomTabView;
    }

    public int getCurPageIndex() {
        return bottomTabView.getCurPageIndex();
    }

    public BottomTabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return bottomTabView.getOnTabSelectedListener();
    }

    public int getPageSize() {
        return bottomTabView.getTabSize();
    }

    /**
     * Goes through setCurPosition, so the switch counts as not user-driven and records no
     * statistics.
     */
    public void setCurPage(int index) {
        bottomTabView.setCurPosition(index);
    }

    public void setOnTabSelectedListener(BottomTabLayout.OnTabSelectedListener onTabSelectedListener) {
        bottomTabView.setOnTabSelectedListener(onTabSelectedListener);
        ping();
    }

    /**
     * 初始化底部tab管理器
     * @param context 环境上下文
     */
    public void init(Context context) {
        moduleManager.init(context);
        List<IQfqModule> modules = moduleManager.getModules();
        ping();

        // With one module the bar is hidden but setData still builds its single tab; with null,
        // setData returns without changes.
        if (modules == null || modules.size() <= 1) {
            // -- 隐藏底部tab栏
            bottomTabView.setVisibility(View.GONE);
            findViewById(R.id.fragment_container).setPadding(0, 0, 0, 0);
        }
        ping();
        // -- 更新tab栏
        bottomTabView.setData(moduleManager.getModules());
    }

    public IQfqModule getModule(int index) {
        return bottomTabView.getModule(index);
    }

    public int getModulePosition(String name) {
        IQfqModule module = bottomTabView.findModuleByName(name);
        // Returns -1 when no module has that name or it has no config; otherwise the position
        // setData stored with setTmpPos.
        return module == null || module.getConfig() == null ? -1 : module.getConfig().getTmpPos();
    }

    public IQfqModule findModule(String name) {
        return bottomTabView.findModuleByName(name);
    }

    /**
     * 根据模块路径查找页面索引
     *
     * @param url 模块路径
     * @return 查找的索引
     */
    public int findPositionByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            ping();
            return -1;
        }
        int pages = getPageSize();
        // 查找页面
        for (int i = 0; i < pages; i++) {
            QfqModuleConfig moduleConfig = getModule(i).getConfig();
            if (!TextUtils.isEmpty(moduleConfig.getUrl()) && moduleConfig.getUrl().endsWith(url)) {
                ping();
                return i;
            }
        }
        return -1;
    }

    public BottomTabPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        ping();
    }

    public BottomTabPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        ping();
    }

    /**
     * Every constructor ends here; bottomTabView is taken from the inflated qfq_pager layout.
     */
    public BottomTabPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ping();
        moduleManager = BottomNavManager.getInstance();
        ping();
        // 填充布局
        LayoutInflater.from(context).inflate(R.layout.qfq_pager, this);
        bottomTabView = findViewById(R.id.bottom_tab_view);
    }

    public static void ping() {}
}
