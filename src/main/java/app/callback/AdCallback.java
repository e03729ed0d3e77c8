package app.callback;

/**
 * 广告事件回调：onComplete 在广告流程结束时调用；onShow / onClick 交回广告来源，
 * 返回 true 表示调用方已自行处理该事件，默认不处理。
 */
public abstract class AdCallback {

    public abstract void onComplete();

    /**
     * Both hooks return false unless a subclass overrides them.
     */
    public boolean onShow(String adapter) {
        return false;
    }

    public boolean onClick(String adapter) {
        return false;
    }
}
