/*
 * One face row read by MeshLoader: nine shorts from the face table.
 */
package app.mesh;

public class MeshFace {
    public short[] indices;
    final Mesh mesh;

    public MeshFace(Mesh mesh) {
        super();
        this.mesh = mesh;
    }
}
