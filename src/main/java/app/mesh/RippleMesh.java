/*
 * A unit-size mesh prescaled by Scene.scale, with each uvScale entry multiplied by size for the
 * water surface.
 */
package app.mesh;

public class RippleMesh extends Mesh {
    final GameRenderer renderer;

    public RippleMesh(GameRenderer renderer, int size) {
        super();
        this.renderer = renderer;
        setSize(1);
        Mesh.scale(this, new float[]{Scene.scale, Scene.scale, Scene.scale});

        for (int i = 0; i < uvScale.length; i++) uvScale[i] *= size;
        updateMatrix();
    }
}
