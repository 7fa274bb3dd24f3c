package app.mesh;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Triangles with positions, normals and texture coordinates. MeshLoader fills faces and attributes
 * from a mesh database; load decodes them, and updateMatrix bakes the mesh's scale (orientation),
 * translation and uvScale into the buffers the programs bind.
 */
public class Mesh {
    public ArrayList faces = new ArrayList();
    public ArrayList attributes = new ArrayList();
    /**
     * From the optional properties row: a stored short v decodes to v * containersScale +
     * containersOffset.
     */
    public float containersScale = 1, containersOffset = 0;
    public float[] color = Colors.WHITE;
    public int textureId;
    public float[] orientation = {1, 1, 1};
    public float[] position = {0, 0, 0};
    public float[] uvScale = {1, 1};
    public FloatBuffer vertices, normals, texCoords;
    float[] basePositions, baseNormals, baseTexCoords;

    /**
     * Each face holds, for each of its three corners, the indices of its position, texture
     * coordinate and normal.
     */
    public void load() {
        ArrayList[] byType = {new ArrayList(), new ArrayList(), new ArrayList()};
        for (Object a : attributes)
            byType[((MeshAttribute) a).type].add(((MeshAttribute) a).values);
        int corners = faces.size() * 3;
        basePositions = new float[corners * 3];
        baseNormals = new float[corners * 3];
        baseTexCoords = new float[corners * 2];
        int c = 0;
        for (Object f : faces) {
            short[] indices = ((MeshFace) f).indices;
            for (int corner = 0; corner < 3; corner++, c++) {
                short[] v = (short[]) byType[0].get(indices[corner * 3]);
                short[] t = (short[]) byType[2].get(indices[corner * 3 + 1]);
                short[] n = (short[]) byType[1].get(indices[corner * 3 + 2]);
                for (int i = 0; i < 3; i++) {
                    basePositions[c * 3 + i] = v[i] * containersScale + containersOffset;
                    baseNormals[c * 3 + i] = n[i] / 32767f;
                }
                baseTexCoords[c * 2] = t[0] / 32767f;
                baseTexCoords[c * 2 + 1] = t[1] / 32767f;
            }
        }
        updateMatrix();
    }

    /**
     * A square of the given side in the XY plane, centred on the origin and facing +Z.
     */
    public void setSize(int size) {
        float h = size / 2f;
        basePositions = new float[]{-h, -h, 0, h, -h, 0, h, h, 0, -h, -h, 0, h, h, 0, -h, h, 0};
        baseNormals = new float[]{0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 1};
        baseTexCoords = new float[]{0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1};
        updateMatrix();
    }

    public static void scale(Mesh mesh, float[] scale) {
        for (int i = 0; i < 3; i++)
            mesh.orientation[i] *= scale[i];
    }

    public static void translate(Mesh mesh, float x, float y, float z) {
        mesh.position[0] += x;
        mesh.position[1] += y;
        mesh.position[2] += z;
    }

    public void updateMatrix() {
        float[] p = new float[basePositions.length];
        for (int i = 0; i < p.length; i++)
            p[i] = basePositions[i] * orientation[i % 3] + position[i % 3];
        float[] t = new float[baseTexCoords.length];
        for (int i = 0; i < t.length; i++)
            t[i] = baseTexCoords[i] * uvScale[i % 2];
        vertices = buffer(p);
        normals = buffer(baseNormals);
        texCoords = buffer(t);
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public void setTexture(int textureId) {
        this.textureId = textureId;
    }

    public void bindPosition(int location) {
        bind(location, 3, vertices);
    }

    public void bindNormals(int location) {
        bind(location, 3, normals);
    }

    public void bindTexCoords(int location) {
        bind(location, 2, texCoords);
    }

    private static void bind(int location, int size, FloatBuffer values) {
        if (location < 0)
            return;
        values.position(0);
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, 0, values);
        GLES20.glEnableVertexAttribArray(location);
    }
}
