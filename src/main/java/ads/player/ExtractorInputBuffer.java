/*
 * Wraps a data source with a peek buffer, so callers can look ahead and later consume the same
 * bytes. Read and skip calls first drain bytes already peeked from the front of peekBuffer, then
 * go to the source. Peeks fetch into peekBuffer at the cursor bufferOffset. position advances only
 * when bytes are consumed. Any consuming call compacts the buffer and resets the peek cursor to
 * zero.
 */
package ads.player;

import com.vivo.google.android.exoplayer3.l5;
import com.vivo.google.android.exoplayer3.n5;
import com.vivo.google.android.exoplayer3.u5;
import com.vivo.google.android.exoplayer3.upstream.FileDataSource;
import com.vivo.google.android.exoplayer3.y5;

import java.io.EOFException;
import java.util.Arrays;

public final class ExtractorInputBuffer implements MediaInput {

    /**
     * Free-space threshold. compactBuffer shrinks the buffer once it holds more unused room than
     * this, and ensurePeeked uses it when growing.
     */
    private static final int PEEK_MAX_FREE_SPACE = 524288;
    private static final int PEEK_MIN_FREE_SPACE_AFTER_RESIZE = 65536;
    private static final int SCRATCH_SPACE_SIZE = 4096;

    /**
     * Static buffer shared by all instances. Within this class it only receives bytes that skips
     * discard.
     */
    public static final byte[] scratchSpace = new byte[SCRATCH_SPACE_SIZE];

    public final source.DataSource dataSource;

    /**
     * Absolute input position. It moves on reads and skips but not on peeks.
     */
    public long position;
    public byte[] peekBuffer;
    /**
     * Count of valid bytes at the start of peekBuffer that have been peeked but not yet consumed.
     */
    public int peekedBytes;
    /**
     * Peek cursor, between zero and peekedBytes. The next peek continues from here.
     */
    public int bufferOffset;
    public final long length;

    public ExtractorInputBuffer(source.DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        peekBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE];
    }

    public int skipBytes(int length) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        // 如果 peekedBytes 中还有未处理的数据，先跳过它们
        int skipped = Math.min(peekedBytes, length);  // 计算可以跳过的字节数
        compactBuffer(skipped);  // 压缩缓冲区以清除已跳过的数据

        // 如果缓冲区中没有可跳过的数据，则从数据源读取并丢弃字节
        if (skipped == 0) {
            // May return -1 at end of input. advancePosition ignores that value and the caller
            // receives it.
            skipped = readFromSource(scratchSpace, 0, Math.min(length, scratchSpace.length), 0, true);
        }
        advancePosition(skipped);  // 更新位置信息
        return skipped;  // 返回实际跳过的字节数
    }

    /**
     * Makes length bytes available past the cursor, growing peekBuffer with Arrays.copyOf so bytes
     * already peeked survive. On success it moves the cursor past them. It returns false only when
     * input ends before any byte of this request is read and allowEndOfInput is set.
     */
    public boolean ensurePeeked(int length, boolean allowEndOfInput) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        // 计算需要的缓冲区大小
        int requiredSpace = bufferOffset + length;

        // 检查缓冲区是否足够大
        if (requiredSpace > peekBuffer.length) {
            // 动态调整缓冲区大小
            int newPeekLength = util.MediaUtil.clamp(
                    2 * peekBuffer.length,
                    PEEK_MIN_FREE_SPACE_AFTER_RESIZE + requiredSpace,
                    requiredSpace + PEEK_MAX_FREE_SPACE);
            peekBuffer = Arrays.copyOf(peekBuffer, newPeekLength);
        }

        // 计算实际需要读取的字节数
        int totalReadBytes = Math.min(peekedBytes - bufferOffset, length);
        // Bytes already peeked beyond the cursor are reused, so only the remainder is fetched,
        // written starting at bufferOffset.
        while (totalReadBytes < length) {
            // 读取字节数据
            totalReadBytes = readFromSource(peekBuffer, bufferOffset, length, totalReadBytes, allowEndOfInput);
            // -1 can come back only when nothing was read yet. A partial read hitting end of input
            // throws EOFException inside readFromSource.
            if (totalReadBytes == -1) {
                return false;  // 如果读取失败，则返回 false
            }
        }

        // 更新缓冲区偏移量和已预读字节数
        bufferOffset += length;
        // Keeps the larger count, so peeking again after a rewind to offset zero does not forget
        // bytes already buffered.
        peekedBytes = Math.max(peekedBytes, bufferOffset);
        return true;  // 成功确保了预读字节数的读取
    }

    public int readBytes(byte[] target, int offset, int length) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        int bytesRead = 0;
        // 如果已经预读过一些字节，先从预读缓冲区读取
        if (peekedBytes != 0) {
            // Served only from the peek buffer when it has data, so this may return fewer bytes
            // than asked without touching the source.
            bytesRead = Math.min(peekedBytes, length);
            System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
            compactBuffer(bytesRead);
        }
        // 若尚未读取到字节，继续从数据源读取
        if (bytesRead == 0) {
            // A single source read. It may be short, or -1 at end of input.
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        advancePosition(bytesRead);
        return bytesRead;
    }

    public void skipExactly(int length) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        // Drains peeked bytes first, then discards source bytes until length is reached.
        // allowEndOfInput is false, so input ending early throws EOFException.
        int totalBytesSkipped = Math.min(peekedBytes, length);
        compactBuffer(totalBytesSkipped);

        while (totalBytesSkipped < length && totalBytesSkipped != -1) {
            totalBytesSkipped = readFromSource(scratchSpace, -totalBytesSkipped, Math.min(length, scratchSpace.length + totalBytesSkipped), totalBytesSkipped, false);
        }
        advancePosition(totalBytesSkipped);
    }

    /**
     * Fills target completely, first from the peek buffer and then from the source. It returns
     * false only when no byte was available and allowEndOfInput is true. Ending partway throws
     * EOFException.
     */
    public boolean readExactly(byte[] target, int offset, int length, boolean allowEndOfInput) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        int bytesRead = 0;
        // 检查是否预读缓冲区中已经有数据
        if (peekedBytes != 0) {
            bytesRead = Math.min(peekedBytes, length);
            System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
            compactBuffer(bytesRead);
        }
        // 继续从源中读取直到满足需求或到达数据末端
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        advancePosition(bytesRead);
        return bytesRead != -1;
    }

    public final int readFromSource(byte[] targetBuffer, int targetOffset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        // 检查当前线程是否被中断
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }

        // Writes after the bytes already read, so repeated calls fill target contiguously. The
        // result is cumulative, not per call.
        int actualRead = dataSource.read(targetBuffer, targetOffset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (actualRead == -1) {  // 已经到达数据流的末尾
            if (bytesAlreadyRead != 0 || !allowEndOfInput) {
                throw new EOFException();  // 已读取部分数据或不允许到达末尾时抛出异常
            }
            return -1;  // 正常结束时返回-1
        }
        return bytesAlreadyRead + actualRead;  // 返回累计读取的字节数
    }

    public final void advancePosition(int length) {
        // -1 is an end-of-input marker, not a count, so it must not move the position.
        if (length != -1) {
            position += length;
        }
    }

    public boolean peekExactly(byte[] target, int offset, int length, boolean allowEndOfInput) throws l5.a, n5.a, u5.d, FileDataSource.FileDataSourceException, y5.a, EOFException, InterruptedException {
        // 确保足够的字节被预读
        if (!ensurePeeked(length, allowEndOfInput)) {
            return false;
        }

        // 计算预读缓冲区中的起始位置
        int startPosition = bufferOffset - length;
        System.arraycopy(peekBuffer, startPosition, target, offset, length);
        return true;
    }

    // 压缩缓冲区，移除已读取的字节
    public final void compactBuffer(int numBytes) {
        // Drops numBytes from the front and rewinds the peek cursor. If free space exceeds 524288,
        // the buffer is rebuilt at 65536 plus the remaining bytes. For example, a 600000-byte
        // buffer left with 10000 peeked bytes becomes 75536 bytes long.
        peekedBytes -= numBytes;
        bufferOffset = 0;

        // 空闲空间过大时缩小缓冲区
        byte[] newBuffer = peekBuffer;
        if (peekedBytes < peekBuffer.length - PEEK_MAX_FREE_SPACE) {
            newBuffer = new byte[PEEK_MIN_FREE_SPACE_AFTER_RESIZE + peekedBytes];
        }

        // 复制剩余未读的字节到新的缓冲区
        System.arraycopy(peekBuffer, numBytes, newBuffer, 0, peekedBytes);
        peekBuffer = newBuffer;
    }

}
