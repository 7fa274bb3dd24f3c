/*
 * One attribute row read by MeshLoader: type 0 position, 1 normal, 2 texture.
 */
package app.mesh;

public class MeshAttribute {
    public int type;
    public short[] values;
    final Mesh mesh;

    public MeshAttribute(Mesh mesh) {
        super();
        this.mesh = mesh;
    }
}
