/*
 * Single-method callback that receives one string message.
 */
package app.listener;

public interface MessageCallback {
    void onMessage(String s);
}
