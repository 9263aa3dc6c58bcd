// Stand-in for the RenderScript support library (android.support.v8.renderscript, obfuscated
// name ai, the ScriptIntrinsicBlur): a(radius) sets the radius, b(in) the input, and c(out)
// writes the input blurred into out, in Java, with the stackblur stand-in's box blur.
package android.support.v8.renderscript;

import com.enrique.stackblur.NativeBlurProcess;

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

    /** Writes the input blurred into out, with the stackblur stand-in's box blur. */
    public void c(a_2 out) {
        System.arraycopy(input.pixels, 0, out.pixels, 0, input.pixels.length);
        NativeBlurProcess.blur(out.pixels, input.width, input.height, Math.round(radius));
    }
}
