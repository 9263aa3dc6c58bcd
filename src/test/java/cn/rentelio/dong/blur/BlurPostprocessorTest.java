/*
 * Checks that BlurPostprocessor.process blurs the bitmap it is handed in place, with no copy
 * returned. The test image has a hard black-to-white edge, and both pixels next to the edge must
 * lose their pure colour.
 */
package cn.rentelio.dong.blur;

import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurPostprocessorTest {

    @Test
    public void processBlursTheBitmapItIsGiven() {
        Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                // Columns 0–19 are black and columns 20–39 are white, so the edge lies between x =
                // 19 and x = 20, which are the two pixels checked after processing.
                bmp.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }

        new BlurPostprocessor(60).process(bmp);

        // the hard edge between black and white is smeared into grey
        assertNotEquals(Color.BLACK, bmp.getPixel(19, 20));
        assertNotEquals(Color.WHITE, bmp.getPixel(20, 20));
    }
}
