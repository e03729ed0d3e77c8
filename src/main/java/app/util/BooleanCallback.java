/*
 * Callback that receives one boolean result.
 */
package app.util;

public interface BooleanCallback {

    public abstract void onResult(boolean flag);
}
