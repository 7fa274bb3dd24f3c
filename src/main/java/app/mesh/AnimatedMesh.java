/*
 * Holds the frames of a mesh that loads through a task submitted to MeshLoader and draws one frame
 * per call. The constructor starts the load, MeshLoadTask fills frames and sets loaded, and draw
 * returns without drawing until loaded is set and frames is not empty.
 */
package app.mesh;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class AnimatedMesh {
    public ArrayList frames = new ArrayList();
    String name;
    float scale = 1.0f;
    String path;
    float[] color, translation;
    boolean mirror;
    public boolean loaded;
    public volatile boolean loading;
    int startFrame;
    Future loadFuture;

    public AnimatedMesh(String name, String path, float scale, float[] color, float[] translation, int startFrame) {
        this.name = name;
        this.path = path;
        this.scale = scale;
        this.color = color;
        this.translation = translation;
        this.startFrame = startFrame;
        startLoad();
    }

    public void startLoad() {
        // The loading flag stops a second task while one is pending; after a successful load,
        // loaded stays true and this does nothing.
        if (!loaded && !loading) {
            loading = true;
            loadFuture = MeshLoader.submitTask(this);
        }
    }

    public void draw(float x, float y, float z, float dx, float dy, float dz, float scaleX, float scaleY, float scaleZ, TextureHandle texture, int frame) {

        if (!loaded || frames.isEmpty())
            return;

        // The frame index wraps: with 4 frames, frame 6 picks 2, and frame -5 gives -5 % 4 = -1,
        // which abs turns into 1.
        Mesh mesh = (Mesh) frames.get(Math.abs(frame % frames.size()));
        mesh.setTexture(texture.getTextureId());
        Scene.currentProgram.drawTransformed(mesh, x, y, z, dx, dy, dz, scaleX, scaleY, scaleZ);
    }

}
