/*
 * Callback contract for a boolean result flag and a text message.
 */
package app.analytics;

public interface ResultListener {

    void onResult(boolean enable);

    void onMessage(String message);

}
