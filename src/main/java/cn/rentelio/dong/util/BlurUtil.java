package cn.rentelio.dong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.a_2;
import android.support.v8.renderscript.ai;
import android.support.v8.renderscript.i;

public class BlurUtil {

    private static final float BLUR_RADIUS = 25f;

    /**
     * Blurs with the given RADIUS, not BLUR_RADIUS. A null image returns null.
     */
    public static Bitmap blur(Bitmap image, Context context,float RADIUS) {
        if (null == image) return null;

        // Output starts from the image's pixels and is overwritten by the blur result.
        Bitmap outputBitmap = image.copy(image.getConfig(), true);
        final RenderScript renderScript = RenderScript.create(context);
        a_2 tmpIn = a_2.b(renderScript, image);
        a_2 tmpOut = a_2.b(renderScript, outputBitmap);

        //创建模糊脚本并设置模糊程度
        ai scriptIntrinsicBlur = ai.a(renderScript, i.F(renderScript));
        scriptIntrinsicBlur.a(RADIUS);
        // 设置输入内核
        scriptIntrinsicBlur.b(tmpIn);
        // 执行
        scriptIntrinsicBlur.c(tmpOut);
        // 将结果拷贝到输出位图
        tmpOut.b(outputBitmap);
        // 销毁RenderScript上下文，连同其中的分配和脚本
        renderScript.destroy();

        return outputBitmap;
    }
}
