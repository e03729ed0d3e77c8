package app.apimanager;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import internal.Account;

import java.util.Set;

/**
 * Callbacks for authentication results, called on a worker thread.
 */
@WorkerThread
public interface AuthCallbacks {
    /**
     * Called with the account and scopes.
     *
     * @param account     the account, or null
     * @param consentedScopes the scopes, or null
     */
    void onAccountAndScopes(@Nullable Account account, @Nullable Set<Scope> consentedScopes);

    /**
     * Called when authentication fails.
     *
     * @param result the connection result describing the failure
     */
    void onFailure(ConnectionResult result);
}
