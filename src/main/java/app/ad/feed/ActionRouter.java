package app.ad.feed;

/**
 * The answer of a video ad request: onResponse(true, id) when the video was watched (id is the
 * ad's transaction id), onResponse(false, null) when there was no ad or it failed; onVideoSkip when
 * the user skipped.
 */
public interface ActionRouter {
    void onResponse(boolean success, String id);

    void onVideoSkip();

    /** The video showed (its title or code). */
    default void onVideoShow(String title) {
    }
}
