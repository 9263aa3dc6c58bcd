// Stand-in for the RenderScript support library (android.support.v8.renderscript.Element):
// U8_4(rs) is the element of 4 unsigned bytes per pixel.
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
