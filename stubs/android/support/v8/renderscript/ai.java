// Stand-in for the RenderScript support library (android.support.v8.renderscript, obfuscated
// name ai, the ScriptIntrinsicBlur): a(radius) sets the radius, b(in) the input, and c(out)
// writes the input blurred into out, in Java, with a box blur across and then down.
package android.support.v8.renderscript;

public class ai {

    private float radius = 5f;
    private a_2 input;

    private ai() {
    }

    public static ai a(RenderScript rs, i element) {
        return new ai();
    }

    /** Sets the radius. */
    public void a(float radius) {
        this.radius = radius;
    }

    /** Sets the input. */
    public void b(a_2 input) {
        this.input = input;
    }

    /** Writes the input blurred into out. */
    public void c(a_2 out) {
        int w = input.width;
        int h = input.height;
        int r = Math.round(radius);
        int[] rows = new int[w * h];
        pass(input.pixels, rows, h, w, w, 1, r);
        pass(rows, out.pixels, w, h, 1, w, r);
    }

    /**
     * A box blur of each of the 4 bytes of every pixel along each of `lines` lines of `length`
     * pixels, line i starting at i * lineStride with pixels step apart; edges repeat the end pixel.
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
