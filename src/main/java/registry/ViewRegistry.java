package registry;

import loading.ViewFactory;

/** The status-view provider pages use (one, registered at start). */
public final class ViewRegistry {
    private static ViewFactory.ViewProvider provider;

    private ViewRegistry() {
    }

    /**
     * A later call replaces the earlier provider.
     */
    public static void register(ViewFactory.ViewProvider viewProvider) {
        provider = viewProvider;
    }
}
