package cn.rentelio.dong;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.Bitmaps;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part under Robolectric: Fresco copies a bitmap before a postprocessor runs through its
 * native library, which isn't on this host. This copies the pixels in Java instead.
 */
@Implements(Bitmaps.class)
public class JavaBitmapsShadow {

    @Implementation
    public static void copyBitmap(Bitmap dest, Bitmap src) {
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        dest.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
    }
}
