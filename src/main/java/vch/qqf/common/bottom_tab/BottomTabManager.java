package vch.qqf.common.bottom_tab;

/**
 * 切换底部 tab 的请求：putValue 交给当前的观察者（首页），没有观察者时先保存，观察时再交出。
 */
public class BottomTabManager {

    public interface Observer {
        void onChanged(String value);
    }

    private static final BottomTabManager INSTANCE = new BottomTabManager();

    private Observer observer;
    /**
     * Only one request is kept: a later putValue with no observer overwrites an earlier one.
     */
    private String pendingValue;

    public static BottomTabManager getInstance() {
        return INSTANCE;
    }

    public void observer(Observer observer) {
        this.observer = observer;
        if (observer != null && pendingValue != null) {
            String value = pendingValue;
            // Cleared before the call, so a putValue made during onChanged is not wiped out.
            pendingValue = null;
            observer.onChanged(value);
        }
    }

    /**
     * Requests made after this are saved again for the next observer.
     */
    public void removeObserver() {
        observer = null;
    }

    public void putValue(String value) {
        if (observer != null) {
            observer.onChanged(value);
        } else {
            pendingValue = value;
        }
    }
}
