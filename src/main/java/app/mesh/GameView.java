/*
 * A GLSurfaceView built on the activity from AdHelper. setupView creates the renderer, requests an
 * OpenGL ES 2.0 context before attaching the renderer, and draws only when a render is requested.
 */
package app.mesh;

import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;
import android.os.Build;

import app.ads.AdHelper;

@SuppressLint("ViewConstructor")
public class GameView extends GLSurfaceView {
    public GameRenderer renderer;

    public GameView() {
        super(AdHelper.getActivity());
    }

    @SuppressLint("NewApi")
    public void setupView() {
        createRenderer();
        setEGLContextClientVersion(2);
        setRenderer(renderer);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            setPreserveEGLContextOnPause(true);
        }

        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Override to supply a renderer subclass; setupView calls this first.
     */
    public void createRenderer() {
        renderer = new GameRenderer();
    }
}
