package imagetarget;

/**
 * The view tag id that image loading keeps its request under (an id resource of the app, so the
 * tag does not clash with the app's own setTag calls). Set once by AppContextHolder.onCreate.
 */
public final class ViewTagHelper {

    /**
     * Stays 0 until setDefaultTag runs; each later call replaces it.
     */
    private static int defaultTag;

    private ViewTagHelper() {
    }

    public static void setDefaultTag(int tagId) {
        defaultTag = tagId;
    }
}
