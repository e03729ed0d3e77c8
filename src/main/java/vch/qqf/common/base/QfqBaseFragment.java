package vch.qqf.common.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：页面对用户可见或不可见时调用 onFragmentVisible。
 */
public abstract class QfqBaseFragment extends Fragment {

    /** 页面当前是否对用户可见 */
    public boolean isVisible;

    public void onFragmentVisible(boolean visible) {
    }

    /**
     * onFragmentVisible fires only on a change, never twice with the same value.
     */
    private void updateVisible(boolean visible) {
        if (isVisible != visible) {
            isVisible = visible;
            onFragmentVisible(visible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Un-hiding while paused does not count as visible; onResume reports it later.
        updateVisible(!hidden && isResumed());
    }
}
