/*
 * Reads EBML-style big-endian integers from a media input, using a fixed eight-byte buffer as
 * scratch space. The element stack, scratch reader, parse state and the output set through
 * setOutput are held here, but no method shown uses them. ElementHeader pairs an element id with
 * its size.
 */
package ads.player;

import com.vivo.google.android.exoplayer3.l5;
import com.vivo.google.android.exoplayer3.n5;
import com.vivo.google.android.exoplayer3.u5;
import com.vivo.google.android.exoplayer3.upstream.FileDataSource;
import com.vivo.google.android.exoplayer3.y5;

import java.io.EOFException;
import java.util.Stack;

public final class EbmlReader implements ElementReader {

  public final byte[] buffer = new byte[8];
  public final Stack<ElementHeader> elementStack = new Stack<>();
  public final ScratchReader scratchReader = new ScratchReader();

  public ElementOutput output;
  public int parseState;
  public long elementStart;
  public int elementSize;

  public void setOutput(ElementOutput output) {
    this.output = output;
  }

  /**
   * Reads exactly size bytes into buffer and folds them most-significant first into an unsigned
   * value. For example, bytes 0x01 0x02 give 258. The input must be an ExtractorInputBuffer, and
   * size may be 0 to 8 because buffer holds eight bytes.
   */
  public final long readInteger(MediaInput input, int size)
          throws l5.a,
          n5.a,
          u5.d,
          FileDataSource.FileDataSourceException,
          y5.a, EOFException, InterruptedException {
    ((ExtractorInputBuffer) input).readExactly(buffer, 0, size, false);

    long longValue = 0;
    for (int i = 0; i < size; i++) {
      longValue = (longValue << 8) | (buffer[i] & 0xFF);
    }
    return longValue;
  }

  public static final class ElementHeader {
    public final int elementId;
    public final long elementSize;

    public ElementHeader(int elementId, long elementSize) {
      this.elementId = elementId;
      this.elementSize = elementSize;
    }
  }
}
