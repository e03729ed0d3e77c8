package api;

/** The name a registered service (sdk.core.Plugin) goes by: its class name. */
public final class NameLookup {

    private NameLookup() {
    }

    public static String nameOf(Object service) {
        // Instances of the same class always share one name; a null service throws
        // NullPointerException.
        return service.getClass().getName();
    }
}
