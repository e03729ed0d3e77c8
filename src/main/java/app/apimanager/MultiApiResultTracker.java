package app.apimanager;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import api.HasKey;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Tracks results from a multi-API connection check and completes a Task
 * when all APIs have reported.
 */
public final class MultiApiResultTracker {

    /** Map from ActionRouter to accumulated ConnectionResult or null while pending. */
    private final ArrayMap<ActionRouter<?>, ConnectionResult> connectionResults;
    /** Map from ActionRouter to the name string reported for it. */
    private final ArrayMap<ActionRouter<?>, String> results;
    /** Task source completed once all results are gathered. */
    private final TaskCompletionSource<Map<ActionRouter<?>, String>> taskSource;
    /** Count of remaining outstanding results. */
    private int remaining;
    /** Whether any result was a failure. */
    private boolean hasFailure;

    /**
     * Creates a tracker for the given keys.
     *
     * @param keys the objects providing the keys of all APIs involved
     */
    public MultiApiResultTracker(Iterable<? extends HasKey<?>> keys) {
        this.results = new ArrayMap();
        this.taskSource = new TaskCompletionSource();
        this.hasFailure = false;
        this.connectionResults = new ArrayMap();
        // Duplicate keys collapse into one map entry, so each key is counted once.
        for (HasKey<?> hasKey : keys) {
            connectionResults.put(hasKey.getApiKey(), null);
        }
        // With no keys, remaining is 0 and setResult is never called, so the task never completes.
        remaining = connectionResults.keySet().size();
    }

    /**
     * Returns the set of API keys tracked by this tracker.
     */
    public final Set<ActionRouter<?>> getKeys() {
        return connectionResults.keySet();
    }

    /**
     * Records the result for one API key.
     *
     * @param key     the API key
     * @param result  the ConnectionResult from this API
     * @param apiName the API name string to provide on success (may be null)
     */
    public final void setResult(ActionRouter<?> key, ConnectionResult result,
            @Nullable String apiName) {
        // A second result for the same key lowers remaining again; each key must report only once
        // for the count to hold.
        connectionResults.put(key, result);
        results.put(key, apiName);
        remaining--;
        if (!result.isSuccess()) {
            hasFailure = true;
        }
        if (remaining == 0) {
            if (hasFailure) {
                // On any failure the task fails with the full result map; names reported by
                // successful keys are not delivered.
                taskSource.setException(new AvailabilityException(connectionResults));
            } else {
                taskSource.setResult(results);
            }
        }
    }

    /**
     * Returns the task that completes once every key has reported; it fails if any result failed.
     */
    public final Task<Map<ActionRouter<?>, String>> getTask() {
        return taskSource.getTask();
    }
}
