package app.apimanager;

import androidx.annotation.WorkerThread;

import api.ApiOptions;

import com.google.android.gms.common.ConnectionResult;

import concurrency.GuardedBy;

import internal.AvailabilityChecker;
import internal.BaseClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Task that checks whether the features of the host's API clients are available
 * and connects the clients if possible.
 */
public final class ClientCheckTask extends BaseClientTask {

    /** The hosting ApiManagerHost whose clients are being checked. */
    public final ApiManagerHost owner;
    /** Map from Feature to ClientInfo for each API managed by the host. */
    private final Map<ApiOptions.Feature, ClientInfo> apiClients;

    /**
     * Creates a ClientCheckTask.
     *
     * @param owner      the host whose clients are checked
     * @param apiClients map of Feature to ClientInfo
     */
    public ClientCheckTask(ApiManagerHost owner, Map apiClients) {
        super(owner, null);
        this.owner = owner;
        this.apiClients = apiClients;
    }

    /**
     * Checks feature availability and either reports a failure
     * or connects each eligible client.
     */
    @Override
    @WorkerThread
    @GuardedBy("mLock")
    public final void checkClientsAvailable() {
        int i = 0;
        int status = -1;
        AvailabilityChecker availabilityChecker = new AvailabilityChecker(ApiManagerHost.getAvailability(owner));
        List<ApiOptions.Feature> requiredFeatures = new ArrayList();
        List<ApiOptions.Feature> otherFeatures = new ArrayList();
        for (ApiOptions.Feature feature : apiClients.keySet()) {
            ClientInfo clientStatus = apiClients.get(feature);
            // Optional features, and required ones whose client is already ready, are only probed
            // when no required features remain.
            if (!feature.isRequired() || ClientInfo.isReady(clientStatus)) {
                otherFeatures.add(feature);
            } else {
                requiredFeatures.add(feature);
            }
        }
        if (requiredFeatures.isEmpty()) {
            int size = otherFeatures.size();
            // Stops at the first available feature.
            do {
                if (i >= size) {
                    break;
                }
                // Optional features are probed until one returns 0. Status stays -1 when the list
                // is empty, which is reported as a failure.
                status = availabilityChecker.getFeatureAvailability(ApiManagerHost.getHandler(owner), otherFeatures.get(i));
                i++;
            } while (status != 0);
        } else {
            int size = requiredFeatures.size();
            // Stops at the first unavailable feature.
            while (i < size) {
                status = availabilityChecker.getFeatureAvailability(ApiManagerHost.getHandler(owner), requiredFeatures.get(i));
                i++;
                // Required features are probed until one is not 0. That status is kept, and the
                // loop stops there.
                if (status != 0) {
                    break;
                }
            }
        }
        // Any nonzero status fails the whole host through its scheduler and no client is
        // connected.
        if (status != 0) {
            ConnectionResult connectionResult = new ConnectionResult(status, null);
            ApiManagerHost.getScheduler(owner).schedule(new ConnectionFailedRunnable(this, owner, connectionResult));
        } else {
            if (ApiManagerHost.isConnectionRequired(owner) && ApiManagerHost.getConnectionClient(owner) != null) {
                ApiManagerHost.getConnectionClient(owner).connect();
            }
            for (ApiOptions.Feature feature : apiClients.keySet()) {
                BaseClient.ClientStatus clientStatus = apiClients.get(feature);
                // Re-probes each required feature; unavailable ones get a connect attempt
                // scheduled and the rest get their result set directly.
                if (feature.isRequired() && availabilityChecker.getFeatureAvailability(ApiManagerHost.getHandler(owner), feature) != 0) {
                    ApiManagerHost.getScheduler(owner).schedule(new ConnectRunnable(this, owner, clientStatus));
                } else {
                    feature.setResult(clientStatus);
                }
            }
        }
    }
}
