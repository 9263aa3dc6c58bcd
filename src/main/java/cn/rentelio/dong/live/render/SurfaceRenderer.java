package cn.rentelio.dong.live.render;

import android.content.Context;
import android.opengl.GLES20;

import cn.rentelio.dong.live.gl.GlFrame;

/**
 * Renders each camera frame, on the streamer's GL thread, into a texture of its own through a
 * framebuffer, and hands that texture back to be shown and sent.
 */
public class SurfaceRenderer {

    private TextureRenderer textureRenderer;
    private final int[] frameBuffer = new int[1];
    private final int[] frameTexture = new int[1];

    public void onSurfaceCreated(Context context) {
        textureRenderer = new TextureRenderer(new GlFrame());
    }

    /** Makes the target texture, width x height, and the framebuffer that draws into it. */
    public void onSurfaceChanged(int width, int height) {
        releaseFrameBuffer();

        GLES20.glGenTextures(1, frameTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void onSurfaceDestroyed() {
        releaseFrameBuffer();
        textureRenderer.releaseFrame(true);
    }

    /** Draws the texture texId, width x height, into the target texture and returns the latter. */
    public int onDrawFrame(int texId, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glViewport(0, 0, width, height);
        textureRenderer.draw(texId);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameTexture[0];
    }

    private void releaseFrameBuffer() {
        if (frameBuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            GLES20.glDeleteTextures(1, frameTexture, 0);
            frameBuffer[0] = 0;
            frameTexture[0] = 0;
        }
    }
}
