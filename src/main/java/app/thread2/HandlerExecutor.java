package app.thread2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import handlers.LooperHandler;
import annotations.Keep;

/**
 * Executor which wraps a {@link Handler} instance, backed by a specific {@link Looper}
 */
@Keep
public class HandlerExecutor implements Executor {

    private final Handler handler;

    @Keep
    public HandlerExecutor(@NonNull Looper looper) {
        handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(@NonNull Runnable command) {
        handler.post(command);
    }
}
