package ads;

/** The result of starting the ad SDK (AdManager2.initialize). */
public interface InitListener {
    void onSuccess();

    void onFailed(int code, String message);
}
