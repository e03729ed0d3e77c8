/*
 * Contract for reading media from an input and mapping seek times to positions.
 */
package ads.player;

import java.io.IOException;

public interface Extractor {
  long read(MediaInput input)
          throws IOException, InterruptedException;

  long getSeekPosition(long timeUs);
  SeekIndex getSeekMap();
}
