/*
 * Callback contract with a single no-argument refresh notification.
 */
package app.analytics;

public interface UpdateListener {
    void onRefresh();
}
