package callback;

/**
 * 弹窗关闭时回调。
 */
public interface DismissCallback {

    /**
     * Takes no arguments, so the listener cannot tell how the dialog closed.
     */
    void close();
}
