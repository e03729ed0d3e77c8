package callback;

import app.client.base.exception.OcrError;

/**
 * 识别请求结果回调：成功时交回解析后的结果，失败时交回 OcrError。
 */
public interface OcrCallback<T> {

    void onSuccess(T result);

    /**
     * Called instead of onSuccess when the request fails.
     */
    void onError(OcrError error);
}
