/*
 * Returns a blurred copy of a bitmap using the RenderScript intrinsic blur, leaving the input
 * bitmap untouched.
 */
package cn.rentelio.dong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {

    private static final float BLUR_RADIUS = 25f;

    /**
     * Blurs with the given radius, not BLUR_RADIUS. A null image returns null.
     */
    public static Bitmap blur(Bitmap image, Context context,float radius) {
        if (null == image) return null;

        // A mutable copy with the same config and size, which becomes the output so the input is
        // never written to.
        Bitmap outputBitmap = image.copy(image.getConfig(), true);
        // A fresh RenderScript context is created for each call and destroyed before returning, so
        // every call pays the setup cost.
        final RenderScript renderScript = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        //创建模糊脚本并设置模糊程度
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // The intrinsic accepts a radius above 0 and up to 25; setRadius throws for values outside
        // that range.
        scriptIntrinsicBlur.setRadius(radius);
        // 设置输入内核
        scriptIntrinsicBlur.setInput(tmpIn);
        // 执行
        scriptIntrinsicBlur.forEach(tmpOut);
        // 将结果拷贝到输出位图
        tmpOut.copyTo(outputBitmap);
        // 销毁RenderScript上下文，连同其中的分配和脚本
        renderScript.destroy();

        return outputBitmap;
    }
}
