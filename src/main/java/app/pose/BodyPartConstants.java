/*
 * String constants for the left and right feet and hands, each equal to its own name, and a
 * BodyPart annotation that is kept only in source.
 */
package app.pose;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class BodyPartConstants {

    public static final String LEFT_FOOT = "LEFT_FOOT";

    public static final String RIGHT_FOOT = "RIGHT_FOOT";

    public static final String RIGHT_HAND = "RIGHT_HAND";

    public static final String LEFT_HAND = "LEFT_HAND";

    public static void logEvent(float newDepth, long time, String message, long extra) {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BodyPart {
    }
}
