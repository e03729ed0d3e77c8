/*
 * Subclasses the AndroidX FileProvider without overriding its behaviour; calcRatio returns a fixed
 * value.
 */
package app.http;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

    public static double calcRatio(double obj, long j, double obj2, String str) {
        return 0.7167938520938523;
    }
}
