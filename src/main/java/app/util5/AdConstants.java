/*
 * Holds shared ad constants: fixed int values, and strings that StringDecoder.decode produces in
 * declaration order when the class is first initialized. The int fields are compile-time constants
 * that get copied into the code that reads them, so changing one means recompiling those callers.
 * The string fields come from a method call, so they are read at run time and cannot be used as
 * switch case labels.
 */
package app.util5;

import codec.StringDecoder;

public class AdConstants {

    public static void recordTiming(long start, double cost) {
    }

    public static final int INT_6 = 5;
    public static final String ENCODED_STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Several ints share a value: INT_36, INT_8 and INT_9E are all 1, INT_EE and INT_B5 are both
     * 0, and INT_6A and INT_B6 are both 6. Because of this they cannot be told apart as labels in
     * one switch or as separate map keys.
     */
    public static final int INT_36 = 1;
    public static final String ENCODED_STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INT_8 = 1;
    public static final String ENCODED_STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INT_56 = 3;
    public static final String ENCODED_STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INT_2C = 2;
    public static final int INT_100 = 4;
    public static final int INT_6A = 6;
    public static final int INT_EE = 0;
    public static final int INT_52 = 8;
    public static final int INT_B5 = 0;
    public static final int INT_FE = 22;
    public static final int INT_66 = 7;
    public static final int INT_B6 = 6;
    public static final int INT_3C = 15;
    public static final String ENCODED_STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INT_9E = 1;
    public static final int INT_C2 = 28;
    public static final String ENCODED_STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
