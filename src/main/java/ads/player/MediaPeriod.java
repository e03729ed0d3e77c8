/*
 * Contract for a playable media period: seeking, track groups and selection, preparation,
 * incremental loading, error reporting and release.
 */
package ads.player;

import ads.media.TrackGroup;

public interface MediaPeriod {

  boolean seekTo(long positionUs, boolean isForward);
  void release();
  Allocator getTrackGroups();
  void selectTracks(DatabaseManager[] databaseManagers, TrackGroup trackGroup, selection.TrackSelectionResult selectionResult);

  void onPrepared();
  boolean continueLoading(long positionUs);
  void maybeThrowError();

}
