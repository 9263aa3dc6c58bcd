// Stand-in for the RenderScript support library (android.support.v8.renderscript.RenderScript):
// the context its allocations and scripts are made in; the work is done in Java.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Destroys the context with its allocations and scripts; here they hold nothing native. */
    public void destroy() {
    }
}
