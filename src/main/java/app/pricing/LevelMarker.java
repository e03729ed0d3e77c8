/*
 * Annotation kept only in source, holding level constants 1, 2, 3 and 10001.
 */
package app.pricing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LevelMarker {
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
    int LEVEL_LARGE = 10001;
}
