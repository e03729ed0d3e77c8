/*
 * Holds string keys that StringDecoder.decode produces when the class is initialized, one int
 * constant and four helper methods. The string fields are set in textual order, which differs from
 * the order of their numeric suffixes. Because the strings come from method calls, they are read
 * at run time rather than copied into callers. The helper methods ignore their arguments and
 * return fixed values.
 */
package app.util5;

import codec.StringDecoder;

public class AdPrefsKeys {
    public static final String ITEM_TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * INT_4C is a compile-time constant, so code that reads it holds its own copy and must be
     * recompiled if the value changes.
     */
    public static final int INT_4C = 76;
    public static final String ITEM_TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ITEM_TEXT_27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isAdAllowed(String key, int currentCount, int maxCount, double ecpm) {
        // Returns false for every key, count, limit and ecpm, so a caller that goes ahead only on
        // true never goes ahead.
        return false;
    }

    public static float calculateRatio(long currentMs, int maxDuration, String keyPrefix) {
        // Returns the same ratio whatever time, duration or prefix is passed.
        return 0.07414216F;
    }

    public static int resolveIndex(float ratio, long currentCummula) {
        // Returns one fixed negative value for every ratio and count.
        return -1752556883;
    }

    public static float scoreAdRequest(double threshold, boolean keyCummula, String keyPrefix) {
        // Returns the same score for any threshold, flag or prefix.
        return 0.66472435F;
    }
}
