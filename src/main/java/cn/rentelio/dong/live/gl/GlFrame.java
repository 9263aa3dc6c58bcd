/*
 * Compiles a fixed vertex and fragment shader pair into one program at construction and caches the
 * locations of its matrix and its two attributes. draw then binds a texture, feeds the caller's
 * vertex and texture-coordinate buffers, issues one triangle-strip draw and unbinds everything
 * again. The constructor and draw both need a current GL context; after release the program is
 * deleted and the field holds 0.
 */
package cn.rentelio.dong.live.gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a 2D texture over the vertices it is given. Made, used and released on
 * the thread that holds the GL context.
 */
public class GlFrame {

    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = aTextureCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Matches the vec2 aTextureCoord in the vertex shader; the position size instead comes from
     * the caller as coordsPerVertex.
     */
    private static final int TEX_COORDS_PER_VERTEX = 2;

    private int program;
    private final int mvpMatrixLoc;
    private final int positionLoc;
    private final int textureCoordLoc;

    public GlFrame() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // the linked program keeps what it needs of the shaders
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        // Looked up once after linking; draw reuses these indices on every call instead of
        // querying by name.
        mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = 0;
    }

    /**
     * Draws vertexCount vertices from firstVertex as a triangle strip, transformed by mvpMatrix,
     * with the texture textureId laid over them by the texture coordinates.
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex,
                     int vertexCount, int coordsPerVertex, int vertexStride,
                     FloatBuffer texBuffer, int textureId, int texStride) {
        GLES20.glUseProgram(program);

        // sTexture is never set, so the sampler keeps GLSL's default value 0 and reads texture
        // unit 0, which is why the texture is bound on that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0);

        GLES20.glEnableVertexAttribArray(positionLoc);
        // Strides are in bytes: for 2 floats per vertex packed back to back the stride is 2 × 4 =
        // 8, and 0 also means tightly packed.
        GLES20.glVertexAttribPointer(positionLoc, coordsPerVertex, GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        GLES20.glEnableVertexAttribArray(textureCoordLoc);
        GLES20.glVertexAttribPointer(textureCoordLoc, TEX_COORDS_PER_VERTEX, GLES20.GL_FLOAT, false,
                texStride, texBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);

        // Restoring the default bindings keeps this draw's arrays, texture and program from
        // carrying over into other GL code on the same context.
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(textureCoordLoc);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
    }
}
