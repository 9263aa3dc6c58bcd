// Stand-in for Pili streaming (com.qiniu.pili.droid.streaming.WatermarkSetting): the watermark's
// drawable, alpha, size and position.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class WatermarkSetting {

    /**
     * This stub has only SMALL. The Pili streaming SDK's enum also has MEDIUM and LARGE.
     */
    public enum WATERMARK_SIZE {
        SMALL
    }

    private final Context context;
    private int resourceId;
    private int alpha;
    private WATERMARK_SIZE size;
    private float x;
    private float y;

    public WatermarkSetting(Context context) {
        this.context = context;
    }

    public WatermarkSetting setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public WatermarkSetting setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WatermarkSetting setSize(WATERMARK_SIZE size) {
        this.size = size;
        return this;
    }

    public WatermarkSetting setCustomPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    @Override
    public String toString() {
        return "drawable " + resourceId + " alpha " + alpha + " " + size + " at " + x + "," + y;
    }
}
