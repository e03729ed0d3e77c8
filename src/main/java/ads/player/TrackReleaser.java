/*
 * Release task that frees one track holder's output and resets every sample queue of its media
 * period.
 */
package ads.player;

public class TrackReleaser extends ReleaseTask {
    public final ExtractorMediaPeriod player;
    public final ExtractorMediaPeriod.TrackHolder trackHolder;

  public TrackReleaser(ExtractorMediaPeriod mediaPeriod, ExtractorMediaPeriod.TrackHolder holder) {
      player = mediaPeriod;
    trackHolder = holder;
  }

  @Override
  public void release() {
    ExtractorMediaPeriod.TrackHolder holder = trackHolder;
    if (holder.trackOutput != null) {
      holder.trackOutput.release();
      holder.trackOutput = null;
    }
    int length = player.sampleQueues.size();
    for (int i = 0; i < length; i++) {
      player.sampleQueues.valueAt(i).reset();
    }
  }

}
