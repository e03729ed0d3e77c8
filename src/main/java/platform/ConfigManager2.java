package platform;

/** The name a registered service (plugin) goes by: its class's simple name. */
public final class ConfigManager2 {
    private ConfigManager2() {
    }

    public static String getAdapterName(Object plugin) {
        // Null, like an anonymous class, gives an empty name.
        return plugin == null ? "" : plugin.getClass().getSimpleName();
    }
}
