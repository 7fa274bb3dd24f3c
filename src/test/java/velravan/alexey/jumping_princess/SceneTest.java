/*
 * Robolectric tests of the renderer with GLES20 shadowed by GL, which logs each glDrawArrays call
 * with the buffer last passed to glVertexAttribPointer and the colour last passed to glUniform4f.
 * The first test draws one frame after Play.start and uses drawn to find the colour a freshly
 * loaded copy of a mesh was drawn with. The second reads GL.bound after each AnimatedMesh.draw to
 * see which frame was bound, and the third checks updateCamera's easing. GL's fields are static,
 * so one test's records stay for the next unless cleared.
 */
package velravan.alexey.jumping_princess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteOpenHelper;
import android.opengl.GLES20;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;
import app.mesh.AnimatedMesh;
import app.mesh.Colors;
import app.mesh.Mesh;
import app.mesh.MeshLoader;
import app.mesh.Scene;
import app.mesh.TextureHandle;
import velravan.alexey.jumping_princess.render.GameRenderer;

/**
 * The renderer's frames, with the GL thread's part done here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SceneTest.GL.class)
public class SceneTest {

    /** Robolectric's GLES20, also keeping each glDrawArrays with the position buffer and colour set then. */
    @Implements(GLES20.class)
    public static class GL extends ShadowGLES20 {
        static Buffer bound;
        static float[] color;
        /**
         * Each entry pairs bound and color as they stood at the draw; the attribute index and
         * uniform location are ignored, so only the latest call of each counts.
         */
        static List<Object[]> draws = new ArrayList<>();

        @Implementation
        protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer buffer) {
            bound = buffer;
        }

        @Implementation
        protected static void glUniform4f(int location, float r, float g, float b, float a) {
            color = new float[]{r, g, b, a};
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            // References are stored as they are: color is a new array on every glUniform4f, so
            // older entries keep their colour, while bound is the caller's own Buffer object.
            draws.add(new Object[]{bound, color});
        }
    }

    @Test
    public void framesDrawLogsGirlAndWaterOnceLoaded() throws Exception {
        long before = Play.exceptions();
        Play.start();
        for (int i = 0; i < AdHelper.getRootLayout().getChildCount(); i++)
            assertFalse(AdHelper.getRootLayout().getChildAt(i) instanceof RelativeLayout);
        assertEquals(View.VISIBLE, AdHelper.currentMenu.root.getVisibility());

        GameRenderer renderer = (GameRenderer) AdHelper.getGameView().renderer;
        AdHelper.getCurrentLevel().player.posY = 3;
        // tintColor is static and shared, so a copy is kept and written back after the checks;
        // green is set to 0.5 so the dress assertion proves the current tint is used, not a fixed
        // colour.
        float[] tint = GameRenderer.tintColor.clone();
        GameRenderer.tintColor[1] = 0.5f;
        // Cleared so that only this frame's draws are matched, not those from start-up or earlier
        // tests.
        GL.draws.clear();
        // Called directly on the test thread with a null GL10; every GL call the frame makes goes
        // to the shadow above.
        renderer.onDrawFrame(null);
        assertEquals(5, renderer.centerPosition[1], 0);
        assertEquals(8, Scene.lightPosition[1], 0);
        assertNotNull(drawn("brevno.db", "brevno0", 1));
        assertArrayEquals(Colors.WHITE, drawn("girl_prepare.db", "body_0", 0.05f), 0);
        assertArrayEquals(GameRenderer.tintColor, drawn("girl_prepare.db", "dress_0", 0.05f), 0);
        // This compares identity, not equals, so only draws that bound the ripple's own vertex
        // buffer are counted, and the frame must make exactly 27 of them.
        assertEquals(27, GL.draws.stream().filter(d -> d[0] == GameRenderer.particleSystem.ripple.vertices).count());
        System.arraycopy(tint, 0, GameRenderer.tintColor, 0, 4);
        assertEquals(before, Play.exceptions());
    }

    /** The colour drawn with the named mesh of the database, scaled as the drawers scale it; null if not drawn. */
    static float[] drawn(String db, String name, float scale) {
        SQLiteOpenHelper helper = MeshLoader.openDatabase(db);
        Mesh mesh = MeshLoader.loadMesh(helper.getReadableDatabase(), name);
        helper.close();
        app.mesh.GameRenderer.applyUniformScale(mesh, scale, null, null, null, false);
        // Buffer.equals compares remaining contents, not identity, so the separately loaded copy
        // matches the drawn buffer only if it was scaled by the same factor; the first matching
        // draw's colour is returned.
        for (Object[] draw : GL.draws)
            if (mesh.vertices.equals(draw[0]))
                return (float[]) draw[1];
        return null;
    }

    @Test
    public void frameIndexPastTheFrameCountWraps() {
        Play.start();
        // loading is polled, with Play.idle() run between checks, until it clears, so the two
        // frames below are appended only after loading has finished.
        AnimatedMesh mesh = new AnimatedMesh("brevno.db", "none", 1, null, null, -1);
        while (mesh.loading)
            Play.idle();
        Mesh first = new Mesh(), second = new Mesh();
        first.setSize(1);
        second.setSize(1);
        mesh.frames.add(first);
        mesh.frames.add(second);
        TextureHandle texture = new TextureHandle(GameRenderer.textureStore, R.drawable.water0);
        mesh.draw(0, 0, 0, 0, 0, 0, 1, 1, 1, texture, 3);
        assertSame(second.vertices, GL.bound);
        mesh.draw(0, 0, 0, 0, 0, 0, 1, 1, 1, texture, 4);
        assertSame(first.vertices, GL.bound);
    }

    @Test
    public void cameraEasesTowardThePlayersHeight() {
        GameRenderer renderer = new GameRenderer();
        renderer.updateCamera(4, 7);
        // From 15, 5% of the way to 7 + 3.
        assertEquals(14.75f, renderer.centerPosition[2], 1e-4f);
        assertEquals(24.75f, renderer.eyePosition[2], 1e-4f);
        assertEquals(6, renderer.centerPosition[1], 0);
        // Below the water it aims at 3.
        renderer.updateCamera(4, -5);
        // The second call eases from where the first stopped: 14.75 + 0.05 × (3 − 14.75) =
        // 14.1625.
        assertEquals(14.1625f, renderer.centerPosition[2], 1e-4f);
    }
}
