/*
 * Holds one shared AppConfig created eagerly in the nested holder; the constructor calls loadValue
 * and discards its result. Every static helper here returns a fixed constant and ignores its
 * arguments.
 */
package app.ai;

public class AppConfig {
    public static class ConfigHolder {
        private static AppConfig INSTANCE = new AppConfig();

        private ConfigHolder() {
        }

        public static AppConfig getInstance() {
            return INSTANCE;
        }

        public static double computeValue(int length, double factor, int span, long defaultVal) {
            return 0.21966662974878337;
        }
    }
    
    private AppConfig() {
        loadValue(6906175267133882913L, 0.7455934F, false);
    }

    /**
     * 获取单例
     */
    public static AppConfig getInstance() {
        // Returns the same object the holder created on every call.
        return ConfigHolder.getInstance();
    }

    public static int loadValue(long value, float scale, boolean enabled) {
        return -324729444;
    }

    public static String readString(long value, boolean z) {
        return "";
    }

    public static double readDouble(String str, boolean zo, boolean zo2, String other) {
        return 0.7692215456307404;
    }
}
