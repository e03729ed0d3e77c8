/*
 * Converts a camera Image with three planes into a tightly packed NV21 byte array and compresses
 * NV21 data into JPEG. imageToNv21 copies the Y plane with row padding removed, then builds the
 * V/U half from the chroma planes. When plane 2's pixel stride is 1 it interleaves the two chroma
 * planes with interleaveVu; otherwise it copies plane 2's rows with stripRowPadding. The resulting
 * array can be passed to nv21ToJpeg with the same width and height.
 */
package app.flashlight;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class YuvConverter
{
    public static byte[] imageToNv21(Image image)
    {
        int width = image.getWidth();
        int height = image.getHeight();//image size

        int width0 = image.getWidth();//original width
        int rowStride0 = image.getPlanes()[0].getRowStride();//Y rowStride
        int height0 = image.getHeight();//original height
        // Yields width*height bytes; for 640x480 with row stride 640 the original buffer is
        // returned as is.
        ByteBuffer buffer0 = stripRowPadding(image.getPlanes()[0].getBuffer(), width0, rowStride0, height0, false);//Y

        ByteBuffer buffer2;
        // Pixel stride 1 means each chroma plane holds its own samples back to back, so V and U
        // have to be interleaved by hand; the else branch copies plane 2's bytes row by row as
        // already alternating V and U.
        if (image.getPlanes()[2].getPixelStride() == 1)//V
        {
            buffer2 = interleaveVu(image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(), width, height, image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride());
        } else {
            // Copies height/2 rows of width bytes, and toss_one shortens the last row by one byte.
            buffer2 =  stripRowPadding(image.getPlanes()[2].getBuffer(), image.getWidth(), image.getPlanes()[2].getRowStride(), image.getHeight() / 2, true);
        }

        int remaing0 = buffer0.remaining();//Y buffer size
        int remaing2 = buffer2.remaining();//VU buffer size
        // NV21 needs width*height Y bytes plus half as many VU bytes: 640x480 gives 307200 +
        // 153600 = 460800.
        byte[] arry = new byte[width * height * 3 / 2];

        buffer0.get(arry, 0, remaing0);
        buffer2.get(arry, remaing0, remaing2);
        ByteBuffer buffer1 = image.getPlanes()[1].getBuffer();
        // The final output byte always comes from plane 1's last byte, filling the slot that the
        // shortened copy in the stripRowPadding branch leaves at zero.
        arry[arry.length - 1] = buffer1.get(buffer1.capacity() - 1);
        return arry;
    }


    /**
     * bb0 is plane 1 and bb1 is plane 2, and each pair is written V first, then U, in NV21 order.
     * Plane 1's row and pixel strides index both planes; for example, col 3, row 2, pixel stride 1
     * and row stride 320 read position 643.
     */
    private static ByteBuffer interleaveVu(ByteBuffer bb0, ByteBuffer bb1, int width, int height, int rowStride, int pixelStride)
    {
        // (width/2)*(height/2) positions with two bytes each make width*height/2 bytes.
        byte[] outByte = new byte[width * height / 2];
        int index = 0;
        for (int row = 0, length = height / 2; row < length; row++) {
            for (int col = 0, rowLength = width / 2; col < rowLength; col++) {
                int vuPos = col * pixelStride + row * rowStride;
                outByte[index++] = bb1.get(vuPos);
                outByte[index++] = bb0.get(vuPos);
            }
        }
        // After put and flip, position is 0 and limit is the length, so remaining() reports the
        // full interleaved size to the caller.
        ByteBuffer recvBuffer = ByteBuffer.allocate(outByte.length);
        recvBuffer.put(outByte);
        ((Buffer) recvBuffer).flip();
        return recvBuffer;
    }


    /**
     * Returns the same buffer when rows carry no padding; otherwise it copies height rows of width
     * bytes, each starting rowStride after the previous one, measured from the buffer's starting
     * position.
     */
    private static ByteBuffer stripRowPadding(ByteBuffer buffer, int width, int rowStride, int height, boolean toss_one) {
        if (width == rowStride) {
            return buffer;        // nothing to do
        }
        int originalPos = buffer.position();
        int originalCap = buffer.capacity();

        // With toss_one the array keeps its full width*height size, so its last byte stays 0 and
        // still counts in remaining().
        byte[] outByte = new byte[width * height];
        int targPos = 0;
        int length = height;
        int useWidth = width;
        for (int row = 0; row < length; row++ ) {
            // at top of row so restore position
            ((Buffer) buffer).position(originalPos);
            useWidth = width;
            if (toss_one && row == height - 1) {
                // the last U/V row is short one byte
                useWidth -= 1;
            }
            buffer.get(outByte, targPos, useWidth);
            // With width 640 and row stride 768, row 2 starts 1536 bytes after the first row.
            originalPos += rowStride;
            targPos += useWidth;
        }

        buffer = ByteBuffer.allocate(outByte.length);
        buffer.put(outByte);
        ((Buffer) buffer).flip();
        return buffer;
    }

    /**
     * Compresses the whole frame. The null strides tell YuvImage that rows are packed at width, so
     * pData must be unpadded NV21 such as imageToNv21 returns; nQuality is YuvImage's 0 to 100
     * JPEG quality.
     */
    public static byte[] nv21ToJpeg(byte [] pData, int width, int height, int nQuality)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage yuv = new YuvImage(pData, ImageFormat.NV21, width, height, null);
        yuv.compressToJpeg(new Rect(0, 0, width, height), nQuality, out);
        return out.toByteArray();
    }

    public static boolean decoyCheck() {
        return true;
    }
}
