/*
 * Base for the shader programs. The constructor compiles and links the two sources, binding
 * a_Position, and looks up the matrix and position locations. View and projection matrices are
 * static and shared by every program, and GameRenderer sets them. Each instance keeps its own
 * model matrix, which resetModelMatrix, translate, rotate and scale edit. draw multiplies that
 * matrix into the MVP and issues the draw. use makes the program current and records it in
 * Scene.currentProgram for code that draws through that field.
 */
package app.mesh;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

public abstract class ShaderProgram {
    int programId;
    int modelLocation;
    int mvpLocation;
    int positionLocation;

    static float[] viewMatrix = new float[16];
    static float[] projectionMatrix = new float[16];
    float[] mvpMatrix = new float[16];
    /**
     * Model transforms build up here across calls until resetModelMatrix restores identity.
     */
    float[] modelMatrix = new float[16];
    float[] modelViewMatrix = new float[16];

    public ShaderProgram(String vertexShaderCode, String fragmentShaderCode) {
        int vertexShader = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode);
        int fragmentShader = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);

        programId = ShaderHelper.createProgram(vertexShader, fragmentShader, new String[]{"a_Position"});

        GLES20.glUseProgram(programId);
        Log.d("GLES", "glUseProgram.error:" + GLES20.glGetError());
        mvpLocation = GLES20.glGetUniformLocation(programId, "u_MVPMatrix");
        modelLocation = GLES20.glGetUniformLocation(programId, "u_ModelMatrix");
        positionLocation = GLES20.glGetAttribLocation(programId, "a_Position");
        Log.d("GLES", "glGetAttribLocation.error:" + GLES20.glGetError());
    }

    public void use() {
        GLES20.glUseProgram(programId);
        Scene.currentProgram = this;
    }

    public void translate(float tx, float ty, float tz) {
        // Only translation is multiplied by Scene.scale; rotation and scale are not.
        Matrix.translateM(modelMatrix, 0, tx * Scene.scale, ty * Scene.scale, tz * Scene.scale);
    }

    public void draw(Mesh mesh) {
        if (mesh.vertices != null) {
            mesh.bindPosition(positionLocation);
            GLES20.glUniformMatrix4fv(modelLocation, 1, false, modelMatrix, 0);
            // MVP is projection times view times model, and the product must stay in that order.
            // The result array may not be an operand, so view times model goes to its own array.
            Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
            // The vertex count assumes three floats per position, e.g. capacity 36 draws 12
            // vertices, which is four triangles.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.vertices.capacity() / 3);
        }
    }

    /**
     * Each Matrix call post-multiplies, so vertices are scaled first, then rotated, then
     * translated.
     */
    public void drawTransformed(Mesh mesh, float tx, float ty, float tz, float rx, float ry, float rz, float sx, float sy, float sz) {
        resetModelMatrix();
        translate(tx, ty, tz);
        rotate(rx, ry, rz);
        scale(sx, sy, sz);
        draw(mesh);
    }

    public void resetModelMatrix() {
        Matrix.setIdentityM(modelMatrix, 0);
    }

    public void rotate(float rx, float ry, float rz) {
        // Rotations are applied z, y, x on the matrix, so a vertex is rotated about x first; zero
        // angles are skipped.
        if (rz != 0) Matrix.rotateM(modelMatrix, 0, rz, 0, 0, 1);
        if (ry != 0) Matrix.rotateM(modelMatrix, 0, ry, 0, 1, 0);
        if (rx != 0) Matrix.rotateM(modelMatrix, 0, rx, 1, 0, 0);
    }

    public void scale(float px, float py, float pz) {
        if (px != 1 || py != 1 || pz != 1) {
            Matrix.scaleM(modelMatrix, 0, px, py, pz);
        }
    }
}
