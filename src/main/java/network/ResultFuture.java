package network;

import com.example.app.lib.core.error.FusionFailure;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import http.RequestCallbacks;

/**
 * Both listeners of a request, so that a caller off the main thread can block on get() for the
 * answer.
 */
public class ResultFuture<T> implements RequestCallbacks.SuccessListener<T>, RequestCallbacks.ErrorListener {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private FusionFailure failure;

    public static <T> ResultFuture<T> create() {
        return new ResultFuture<>();
    }

    private ResultFuture() {
    }

    /**
     * Waits until either listener fires; called on the thread that delivers the answer, it would
     * never return.
     */
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        return report();
    }

    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // await gives false when the time ran out before an answer.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return report();
    }

    private T report() throws ExecutionException {
        // A failure is reported even if a result was also set.
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return result;
    }

    @Override
    public void onResponse(T response) {
        result = response;
        // Stored before the count-down, so the latch makes the value visible to the waiting
        // thread.
        done.countDown();
    }

    @Override
    public void onErrorResponse(FusionFailure error) {
        // Stored before the count-down, like the result.
        failure = error;
        done.countDown();
    }
}
