/*
 * Decides whether to retry: returns the next input to try, or null to stop.
 */
package retry;

import androidx.annotation.Nullable;

public interface ResultChecker<TInput, TResult> {
    @Nullable
    TInput check(TInput input, TResult result);
}
