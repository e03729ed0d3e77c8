package registry;

import android.util.SparseArray;

import alipay.auth.AlipayAuth;
import provider.AuthProvider;

/**
 * The authorisation providers by request code: 2 is Alipay. A provider is made on first use and
 * kept, so the SDK info handed to it stays with it.
 */
public final class ProviderRegistry {
    public static final int ALIPAY = 2;

    private static final SparseArray<AuthProvider> PROVIDERS = new SparseArray<>();

    private ProviderRegistry() {
    }

    /**
     * synchronized, so two threads can't each make a provider.
     */
    public static synchronized AuthProvider get(int requestCode) {
        AuthProvider provider = PROVIDERS.get(requestCode);
        // Any other code gives null, and nothing is stored for it.
        if (provider == null && requestCode == ALIPAY) {
            provider = new AlipayAuth();
            PROVIDERS.put(requestCode, provider);
        }
        return provider;
    }
}
