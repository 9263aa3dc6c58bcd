// Stand-in for the RenderScript support library
// (android.support.v8.renderscript.ScriptIntrinsicBlur): setRadius(radius) sets the radius,
// setInput(in) the input, and forEach(out) writes the input blurred into out, in Java, with the
// stackblur stand-in's box blur.
package android.support.v8.renderscript;

import com.enrique.stackblur.NativeBlurProcess;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** Sets the radius. */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Sets the input. */
    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Writes the input blurred into out, with the stackblur stand-in's box blur. */
    public void forEach(Allocation out) {
        System.arraycopy(input.pixels, 0, out.pixels, 0, input.pixels.length);
        NativeBlurProcess.blur(out.pixels, input.width, input.height, Math.round(radius));
    }
}
