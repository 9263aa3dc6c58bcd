// Stand-in for Pili streaming (com.qiniu.pili.droid.streaming.StreamingPreviewCallback).
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {

    boolean onPreviewFrame(byte[] data, int width, int height);
}
