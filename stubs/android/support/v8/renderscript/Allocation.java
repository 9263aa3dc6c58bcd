// Stand-in for the RenderScript support library (android.support.v8.renderscript.Allocation):
// the pixels of an ARGB_8888 bitmap, 4 bytes each, packed in ints. createFromBitmap(rs, bitmap)
// makes one from a bitmap; copyTo(bitmap) copies the pixels into a bitmap through a pixel
// buffer, so it writes immutable bitmaps too.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {

    final int width;
    final int height;
    final int[] pixels;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** Makes an allocation holding the bitmap's pixels. */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(bitmap.getWidth(), bitmap.getHeight());
        byte[] data = new byte[allocation.pixels.length * 4];
        bitmap.copyPixelsToBuffer(ByteBuffer.wrap(data));
        ByteBuffer.wrap(data).asIntBuffer().get(allocation.pixels);
        return allocation;
    }

    /** Copies the pixels into the bitmap. */
    public void copyTo(Bitmap bitmap) {
        byte[] data = new byte[pixels.length * 4];
        ByteBuffer.wrap(data).asIntBuffer().put(pixels);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }
}
