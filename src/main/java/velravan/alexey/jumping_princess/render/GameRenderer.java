/*
 * Draws each frame of the jumping game. The light and camera follow the player's height, logs and
 * the girl are drawn with the ambient textured program, and water ripples are drawn with the water
 * program. onSurfaceCreated builds the programs, drawers, ripple emitter and water textures, so it
 * must run before drawGame. cameraHeight carries over between frames, so the camera eases toward
 * the player's depth instead of snapping to it.
 */
package velravan.alexey.jumping_princess.render;

import app.ads.AdHelper;
import app.mesh.AmbientTexturedProgram;
import app.mesh.Scene;
import app.mesh.RippleEmitter;
import app.mesh.TexturedProgram;
import app.mesh.TextureHandle;
import app.mesh.WaterProgram;

import android.util.Log;
import android.view.View;

import velravan.alexey.jumping_princess.JumpGame;
import velravan.alexey.jumping_princess.R;

import java.util.ArrayList;
import java.util.Objects;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer extends app.mesh.GameRenderer {

    public static float[] tintColor = new float[]{
            1f, 1f, 1f, 1f,
    };
    public static RippleEmitter particleSystem;
    WaterProgram water;
    TexturedProgram backdrop;
    AmbientTexturedProgram scene;
    LogDrawer logs;
    public GirlDrawer girl;
    float cameraHeight = 15;
    /**
     * Filled with three water TextureHandle entries in onSurfaceCreated; drawGame cycles through
     * them.
     */
    ArrayList waterTextures = new ArrayList();

    public GameRenderer() {
        System.out.println("MyRenderer.MyRenderer");
        // The scale is copied into Scene so shared drawing code uses the same value.
        globalScale = 0.0005f;
        Scene.scale = globalScale;
        // The frustum half width and the near plane are both widened by a factor of 20.
        frustumHalfWidth *= 20;
        nearPlane *= 20;
        farPlane = 1000;
    }

    /**
     * The light stays at x 20 and z 10 and rises with the player, 5 units above the given y.
     */
    private void setLightPosition(float x, float y, float z) {
        Scene.lightPosition[0] = 20;
        Scene.lightPosition[1] = 5 + y;
        Scene.lightPosition[2] = 10;
    }

    public void updateCamera(float y, float dist) {
        centerPosition[0] = 0;
        centerPosition[1] = 2 + y;
        float tinyDist = Math.max(0, dist) + 3;
        // Closes 5% of the gap toward max(dist, 0) + 3 on each call; from the initial 15 with dist
        // 0, the height becomes 15 + 0.05 * (3 - 15) = 14.4.
        cameraHeight += 0.05f * (tinyDist - cameraHeight);
        centerPosition[2] = cameraHeight;
        // The eye stays 15 units along x and 10 units above the eased height.
        eyePosition[0] = centerPosition[0] + 15;
        eyePosition[1] = centerPosition[1];
        eyePosition[2] = cameraHeight + 10;
        super.updateCamera();
    }

    @Override
    public void drawGame() {
        JumpGame game = (JumpGame) AdHelper.getCurrentLevel();
        float y = game.player.posY;
        setLightPosition(10, y, 10);
        updateCamera(y, game.player.posZ);

        // The ambient program is selected before the logs and girl are drawn, and the water
        // program before the ripples.
        scene.use();
        logs.drawLogs(game, y);
        girl.drawGirl(game, y);

        water.use();
        // spriteIndex picks a water texture modulo the list size, so 7 % 3 = 1 gives water1; with
        // an empty list this throws ArithmeticException.
        particleSystem.draw((TextureHandle) waterTextures.get(game.spriteIndex % waterTextures.size()));
    }


    /**
     * Drawers read GameRenderer.textureStore when constructed and throw NullPointerException if
     * it is still null.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        water = new WaterProgram();
        backdrop = new TexturedProgram();
        scene = new AmbientTexturedProgram();
        logs = new LogDrawer(this);
        girl = new GirlDrawer(this);
        super.onSurfaceCreated(gl, config);
        particleSystem = new RippleEmitter(this, 10);
        particleSystem.cellSize = 500;
        particleSystem.rows = 3;
        particleSystem.columns = 9;
        particleSystem.waveScale *= 2;
        particleSystem.waveSpeed *= 0.3f;
        particleSystem.radiusX *= 4;
        particleSystem.radiusY *= 4;
        particleSystem.damping = 0.95f;
        waterTextures.add(new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.water0));
        waterTextures.add(new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.water1));
        waterTextures.add(new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.water2));
        // Set once every program, drawer and texture exists. The wait indicator is removed and the
        // ad view hidden only if isLoaded() then reports true, and any exception there is printed
        // and ignored.
        loaded = true;
        if (isLoaded()) {
            try {
                Log.d("Loading", "GameRendererASD.isLoaded()");
                AdHelper.getGameView().renderer.removeWaitIndicator();
                if (AdHelper.adView != null)
                    AdHelper.adView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
