package service;

import vch.qqf.common.module.IQfqModule;

/**
 * Where the start-up initializers register the bottom-tab modules (and other components) by key:
 * the module map that BottomNavManager creates the tabs from.
 */
public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    /**
     * A second register under the same key replaces the earlier class.
     */
    public static void register(String key, Class<?> componentClass) {
        IQfqModule.moduleMap.put(key, componentClass);
    }
}
