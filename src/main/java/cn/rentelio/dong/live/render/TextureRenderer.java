/*
 * Draws a texture through a GlFrame, using a fixed Geometry and a public 4x4 matrix that starts as
 * identity. draw passes the geometry's vertex and texture-coordinate data, together with the given
 * texture id, to the frame. releaseFrame and setFrame manage the frame's lifetime.
 */
package cn.rentelio.dong.live.render;

import android.opengl.Matrix;

import cn.rentelio.dong.live.gl.GlFrame;

public class TextureRenderer {
    private GlFrame frame;
    private final Geometry geometry = new Geometry();
    /**
     * Public so that callers can change the transform in place; it holds 16 floats in the layout
     * used by android.opengl.Matrix.
     */
    public final float[] matrix = new float[16];

    public TextureRenderer(GlFrame frame) {
        this.frame = frame;
        Matrix.setIdentityM(matrix, 0);
    }

    // drops the frame; releases it as well when allResource is set
    public void releaseFrame(boolean allResource) {
        if (this.frame != null) {
            if (allResource) {
                this.frame.release();
            }
            this.frame = null;
        }
    }

    public GlFrame getFrame() {
        return frame;
    }

    public void setFrame(GlFrame frame) {
        // The current frame is released before the new one is adopted, so a frame must already be
        // present.
        this.frame.release();
        this.frame = frame;
    }

    public void draw(int texId) {
        // Needs a frame; after releaseFrame the frame is null until one is set again.
        frame.draw(matrix, geometry.getVertexArray(), 0,
                geometry.getVertexCount(), geometry.getCoordsPerVertex(),
                geometry.getVertexStride(), geometry.getTexCoordArray(),
                texId, geometry.getTexCoordStride());

    }
}
