package image;

import android.util.Patterns;

/**
 * Tells a menu or banner entry that is a web link from one that names a function of the app: the
 * entries whose text is a web address are opened as web pages.
 */
public final class TitleMatcher {

    private TitleMatcher() {
    }

    public static boolean isHidden(String title) {
        // Surrounding spaces are ignored, the whole text must be a web address, and null is never
        // one.
        return title != null && Patterns.WEB_URL.matcher(title.trim()).matches();
    }
}
