/*
 * Offers one static method that returns a fixed ratio and ignores its order-number argument.
 */
package app.device2;

public class JsonMapHelper$1 {
    public static double sampleRatio(long orderNo) {
        return 0.11090848983859736;
    }
}
