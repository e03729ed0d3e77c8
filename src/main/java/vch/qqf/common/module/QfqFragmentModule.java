package vch.qqf.common.module;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.dto.QfqModuleConfig;

/**
 * 以 Fragment 为页面的模块：页面放进宿主的 fragment_container，选中时显示，其余时候隐藏。
 */
public abstract class QfqFragmentModule implements IQfqModule {

    public QfqModuleConfig config;
    private Fragment fragment;
    private boolean showing;

    public abstract Fragment createFragment();

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public boolean isValid() {
        return config != null;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void onModuleSelected(Context context, boolean isSelected, boolean fromUser) {
        // 点击打开网页的模块（action 1）没有自己的页面
        if (config != null && config.getAction() == 1) {
            return;
        }
        // showing follows the selection even when no page can be attached.
        showing = isSelected;
        // The first selection creates and adds the page as visible. Later selections only show or
        // hide it.
        if (isSelected && fragment == null) {
            attachFragment(context, false);
            return;
        }
        FragmentManager manager = fragmentManager(context);
        // A deselection before the page was ever added does nothing.
        if (fragment == null || manager == null || !fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (isSelected) {
            transaction.show(fragment);
        } else {
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this run after the activity saved its state. The change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void attachFragment(Context context, boolean hidden) {
        FragmentManager manager = fragmentManager(context);
        if (manager == null) {
            return;
        }
        // The fragment is created once and reused. If createFragment returns null, nothing is
        // added.
        if (fragment == null) {
            fragment = createFragment();
        }
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        // The host layout must define an id named fragment_container. Without it the page is never
        // added.
        int containerId = context.getResources().getIdentifier("fragment_container", "id", context.getPackageName());
        if (containerId == 0) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction()
                .add(containerId, fragment, config != null ? config.getName() : null);
        if (hidden) {
            transaction.hide(fragment);
        } else {
            // showing becomes true only when the page is added visible.
            showing = true;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void statistics(boolean click) {
        if (config == null) {
            return;
        }
        QfqStatistics.create("bottom_tab")
                .params("name", config.getName())
                .params("title", config.getTitle())
                .params("type", click ? "click" : "show")
                .send();
    }

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity is found. Any other context, such as
     * the application, gives null.
     */
    private static FragmentManager fragmentManager(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }
}
