// Stand-in for the RenderScript support library (android.support.v8.renderscript, obfuscated
// name i, the Element): F(rs) is the element of 4 unsigned bytes per pixel.
package android.support.v8.renderscript;

public class i {

    private i() {
    }

    public static i F(RenderScript rs) {
        return new i();
    }
}
