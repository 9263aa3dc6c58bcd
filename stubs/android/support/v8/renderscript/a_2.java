// Stand-in for the RenderScript support library (android.support.v8.renderscript, obfuscated
// name a_2, the Allocation): the pixels of an ARGB_8888 bitmap, 4 bytes each, packed in ints.
// b(rs, bitmap) makes one from a bitmap; b(bitmap) copies the pixels into a bitmap through a
// pixel buffer, so it writes immutable bitmaps too.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class a_2 {

    final int width;
    final int height;
    final int[] pixels;

    private a_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Makes an allocation holding the bitmap's pixels. */
    public static a_2 b(RenderScript rs, Bitmap bitmap) {
        a_2 allocation = new a_2(bitmap.getWidth(), bitmap.getHeight());
        byte[] data = new byte[allocation.pixels.length * 4];
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(data));
        ByteBuffer.wrap(data).asIntBuffer().get(allocation.pixels);
        return allocation;
    }

    /** Copies the pixels into the bitmap. */
    public void b(Bitmap bitmap) {
        byte[] data = new byte[pixels.length * 4];
        ByteBuffer.wrap(data).asIntBuffer().put(pixels);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }
}
