/*
 * Fresco postprocessor that runs a native stack blur of the given radius on each bitmap passed to
 * process.
 */
package cn.rentelio.dong.blur;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurPostprocessor extends BasePostprocessor {
    private int radius;

    public BlurPostprocessor(int radius) {
        this.radius = radius;
    }

    @Override
    public void process(Bitmap bmp) {
        try {
            new NativeBlurProcess().blur(bmp, radius);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "FastBlurPostprocessor";
    }

}
