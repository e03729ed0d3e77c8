package app.ai;

/**
 * Holds fixed values; every argument is ignored.
 */
public class ConfigManager2Helper {

    /**
     * Always returns the same constant.
     */
    public static long placeholderLong(boolean arg0, boolean arg1) {
        return -5366399950127938941L;
    }

    /**
     * Always false.
     */
    public static boolean placeholderBoolean() {
        return false;
    }

    public static void placeholderVoid(float arg0, boolean arg1) {
    }
}
