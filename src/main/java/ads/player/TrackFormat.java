/*
 * Immutable holder of track parameters: channel count, timescale, bitrate, block size, maximum
 * input size and codec bytes.
 */
package ads.player;

public final class TrackFormat {


  public final int channelCount;

  public final long timescale;
  public final int bitrate;
  public final int blockSize;
  public final int maxInputSize;
  public final byte[] codecData;

  /**
   * Only some arguments are stored. id, index, width and encrypted are accepted but not kept, and
   * codecData is held by reference.
   */
  public TrackFormat(long id, int channelCount, long timescale, int index, int bitrate,
                     int width, int blockSize, int maxInputSize, boolean encrypted,
                     byte[] codecData) {
    this.channelCount = channelCount;
    this.timescale = timescale;
    this.bitrate = bitrate;
    this.blockSize = blockSize;
    this.maxInputSize = maxInputSize;
    this.codecData = codecData;
  }
}
