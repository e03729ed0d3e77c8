/*
 * Static helpers with fixed results: encodedLabel always returns the same string and isEnabled
 * always returns false.
 */
package app.util5;

public final class FlagHelper {
    public static String encodedLabel(boolean ro, boolean rp, String accEmail, double amount) {
        return "ngaenf";
    }

    public static boolean isEnabled(long overcrowdBlacklist, String rides, long offeredRideId, int timeDateTo) {
        return false;
    }
}
