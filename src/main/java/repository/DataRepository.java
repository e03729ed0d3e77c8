package repository;

import androidx.lifecycle.MutableLiveData;

/**
 * 登录状态：一个 LiveData&lt;Boolean&gt; 单例，页面可观察它，在用户登录后继续执行排队的任务。
 */
public class DataRepository extends MutableLiveData<Boolean> {

    private static volatile DataRepository instance;

    /**
     * Double-checked locking: one instance, built on first call.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        return instance;
    }

    private DataRepository() {
        // Starts as false, so observers see logged out rather than null.
        super(false);
    }

    public boolean isLoggedIn() {
        // A null value counts as logged out.
        return Boolean.TRUE.equals(getValue());
    }

    /**
     * 处理页面里不认识的链接；这里没有可处理的协议，交回 false 让调用方继续。
     */
    public boolean handleScheme(String url) {
        // Always false: no link is handled here.
        return false;
    }
}
