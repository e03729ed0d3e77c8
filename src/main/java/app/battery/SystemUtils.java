/*
 * Static helpers that ignore their arguments: checkLimit returns false, computeHash and getFlags
 * return fixed integers, and the void methods do nothing.
 */
package app.battery;

public final class SystemUtils {
	public static boolean checkLimit(boolean enabled, int count, float limit,
			String key) {
		return false;
	}

	public static int computeHash(float seed, long delta, boolean flag) {
		return -1746794165;
	}

	public static int getFlags() {
		return -662285940;
	}


	public static void logEvent(float size, String label, String value,
			long delta) {

	}

	public static void recordDelay(double ratio, double tolerance, long delta) {

	}
}
