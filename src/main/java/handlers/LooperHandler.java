package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * 绑定到指定 Looper 的 Handler。
 */
public class LooperHandler extends Handler {

    /**
     * Messages run on the thread of the given looper, not on the thread that created the handler.
     */
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
