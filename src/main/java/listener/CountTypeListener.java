package listener;

import app.model.count.CountType;

/**
 * 计数类型选中回调。
 */
public interface CountTypeListener {

    /**
     * Receives the chosen CountType value itself, not a list position.
     */
    void onCountTypeSelected(CountType countType);
}
