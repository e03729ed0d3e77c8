/*
 * Contract between the player and a media source: prepareSource reports timelines through
 * SourceInfoListener, periods are created and released by index, and releaseSource ends the
 * source.
 */
package ads.media;

import ads.player.Allocator;
import ads.player.MediaPeriod2;
import ads.player.Player;
import ads.player.Timeline;

public interface MediaSource {

    interface SourceInfoListener {
        void onSourceInfoRefreshed(Timeline timeline, Object manifest);
    }

    void prepareSource(Player player, boolean isTopLevelSource, SourceInfoListener listener);
    void maybeThrowSourceInfoRefreshError();
    MediaPeriod2 createPeriod(int index, Allocator allocator, long positionUs);
    void releasePeriod(MediaPeriod2 mediaPeriod);
    void releaseSource();
}
