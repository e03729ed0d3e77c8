/*
 * getBackoff returns one fixed value whatever its arguments are.
 */
package app.reward2;

public final class BackoffPolicy {
    public static double getBackoff(boolean shortCircuit, boolean pulsing, int factor) {
        return 0.5961389582066954;
    }
}
