/*
 * Plain data holder for a menu entry: a key, a value and an integer priority, plus an optional
 * label and extra text. The three constructors fill progressively fewer fields, so fields a
 * shorter constructor skips stay null. The static helpers return fixed results whatever their
 * arguments, and the constructors discard them.
 */
package app.feed;

public class MenuItem {
    public static String buildToken(double a, boolean b, int c, double d) {
        return "bubtvvfegj";
    }

    public static boolean isValid(float a, float b) {
        return true;
    }

    public static boolean isReady(int a, int b, boolean c) {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }
    public int priority;
    public String value;
    public String key;
    public String label;
    public String extra;
    public MenuItem(String key, String value, int priority, String label, String extra){
        isValid(0.14351141f, 0.4971857f);
        this.key = key;
        this.value = value;
        this.priority = priority;
        this.label = label;
        this.extra = extra;
        isEnabled();
    }
    /**
     * Sets every field except extra, which stays null.
     */
    public MenuItem(String key, String value, int priority, String label) {
        isValid(0.6951736f, 0.3639881f);
        this.key = key;
        this.value = value;
        this.priority = priority;
        this.label = label;
        buildToken(0.31846973458461747d, true, -1850928879, 0.3442812378418385d);
    }

    /**
     * Sets only key, value and priority, so label and extra stay null. Code that reads them from
     * such an item must handle null.
     */
    public MenuItem(String key, String value, int priority) {
        this.key = key;
        isEnabled();
        this.value = value;
        this.priority = priority;
    }

}
