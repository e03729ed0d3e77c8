/*
 * Callback that receives a single primitive int without boxing.
 */
package app.util4;

public interface IntListener {
    void accept(int value);
}
