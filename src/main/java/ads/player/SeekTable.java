/*
 * Seek index built from parallel per-chunk arrays: byte offsets, start times and durations. The
 * sizes array only supplies the chunk count.
 */
package ads.player;

public final class SeekTable implements SeekIndex {
  public final long[] offsets;
  public final long durationUs;
  public final long[] timesUs;
  public final int chunkCount; // chunk 的数量
  public SeekTable(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.offsets = offsets;
    this.timesUs = timesUs;
    chunkCount = sizes.length;
    if (chunkCount > 0) {
      // Total duration is the last chunk's start plus its duration. For example, times {0,
      // 1000000} and durations {1000000, 500000} give 1500000. With no chunks it is zero.
      durationUs = timesUs[chunkCount - 1] + durationsUs[chunkCount - 1];
    } else {
      durationUs = 0;
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getOffsetForTime(long timeUs) {
    // Picks the chunk through a floor search over start times and returns that chunk's byte offset
    // from the parallel offsets array.
    int chunkIndex = util.MediaUtil.binarySearchFloor(timesUs, timeUs, true, true);
    return offsets[chunkIndex];
  }

}
