package retry;

public final class Retries {

    private Retries() {
    }

    // Runs fn at least once; repeats while the checker returns a new input and retries remain.
    public static <TInput, TResult, TException extends Throwable> TResult retryUntil(int retries, TInput input, ThrowingFunction<TInput, TResult, TException> fn, ResultChecker<TInput, TResult> shouldRetry) throws TException {
        if (retries < 1) {
            return fn.apply(input);
        }
        int tries = retries;
        TResult result;
        do {
            result = fn.apply(input);
            input = shouldRetry.check(input, result);
        } while (input != null && --tries >= 1);
        return result;
    }
}
