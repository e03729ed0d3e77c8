/*
 * Callback that receives one float value from whatever code produces it.
 */
package app.util8;

public interface ResultListener {
    void onFloatReceived(float value);
}
