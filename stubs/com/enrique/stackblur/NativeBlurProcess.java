// Stand-in for enrique stackblur (com.enrique.stackblur.NativeBlurProcess): blurs the bitmap in
// place, in Java, with a box blur of the given radius run across and then down. ARGB_8888
// bitmaps are read and written through a pixel buffer, which works on immutable ones too; other
// configs go through getPixels/setPixels and need a mutable bitmap.
package com.enrique.stackblur;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class NativeBlurProcess {

    public void blur(Bitmap original, float radius) {
        int r = Math.round(radius);
        int w = original.getWidth();
        int h = original.getHeight();
        if (r < 1 || w == 0 || h == 0) {
            return;
        }
        if (original.getConfig() == Bitmap.Config.ARGB_8888) {
            byte[] data = new byte[w * h * 4];
            original.copyPixelsToBuffer(ByteBuffer.wrap(data));
            int[] pixels = new int[w * h];
            ByteBuffer.wrap(data).asIntBuffer().get(pixels);
            blur(pixels, w, h, r);
            ByteBuffer.wrap(data).asIntBuffer().put(pixels);
            original.copyPixelsFromBuffer(ByteBuffer.wrap(data));
        } else {
            int[] pixels = new int[w * h];
            original.getPixels(pixels, 0, w, 0, 0, w, h);
            blur(pixels, w, h, r);
            original.setPixels(pixels, 0, w, 0, 0, w, h);
        }
    }

    /**
     * Blurs each of the 4 bytes of every pixel on its own, across the rows then down the columns.
     * The renderscript stand-in's blur script runs this too.
     */
    public static void blur(int[] pixels, int w, int h, int r) {
        int[] rows = new int[pixels.length];
        pass(pixels, rows, h, w, w, 1, r);
        pass(rows, pixels, w, h, 1, w, r);
    }

    /**
     * A box blur along each of `lines` lines of `length` pixels, line i starting at
     * i * lineStride with pixels step apart; edges repeat the end pixel.
     */
    private static void pass(int[] src, int[] dst, int lines, int length, int lineStride, int step, int r) {
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStride;
            int[] sum = new int[4];
            for (int k = -r; k <= r; k++) {
                add(sum, src[start + clamp(k, length) * step], 1);
            }
            for (int x = 0; x < length; x++) {
                dst[start + x * step] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
                add(sum, src[start + clamp(x + r + 1, length) * step], 1);
                add(sum, src[start + clamp(x - r, length) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * (pixel >> 16 & 0xff);
        sum[2] += sign * (pixel >> 8 & 0xff);
        sum[3] += sign * (pixel & 0xff);
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
