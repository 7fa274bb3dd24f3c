/*
 * Draws the princess as two textured animated meshes, a body and a dress, picking the pair for the
 * player's jump phase. All eight meshes and both textures are loaded in the constructor, which
 * needs GameRenderer.textureStore to be set. On each call, drawGirl reads the player's state and
 * frame, and it draws nothing until the prepare meshes report loaded.
 */
package velravan.alexey.jumping_princess.render;

import app.mesh.AnimatedMesh;
import app.mesh.TextureHandle;

import velravan.alexey.jumping_princess.JumpGame;
import velravan.alexey.jumping_princess.JumpPlayer;
import velravan.alexey.jumping_princess.R;

import java.util.Objects;

public class GirlDrawer {
    /**
     * Each phase has a dress mesh and a body mesh from the same file; only the dress meshes take
     * GameRenderer.tintColor.
     */
    AnimatedMesh prepareDress;
    AnimatedMesh prepareBody;
    AnimatedMesh startJumpDress;
    AnimatedMesh startJumpBody;
    AnimatedMesh flyDress;
    AnimatedMesh flyBody;
    AnimatedMesh endJumpDress;
    AnimatedMesh endJumpBody;

    TextureHandle dressTexture;
    TextureHandle bodyTexture;
    final GameRenderer renderer;

    public GirlDrawer(GameRenderer renderer) {
        this.renderer = renderer;
        prepareDress = new AnimatedMesh("girl_prepare.db", "dress_", 0.05f, GameRenderer.tintColor, null, 0);
        prepareBody = new AnimatedMesh("girl_prepare.db", "body_", 0.05f, null, null, 0);
        startJumpDress = new AnimatedMesh("girl_start_jump.db", "dress_", 0.05f, GameRenderer.tintColor, null, 21);
        startJumpBody = new AnimatedMesh("girl_start_jump.db", "body_", 0.05f, null, null, 21);
        flyDress = new AnimatedMesh("girl_fly.db", "dress_", 0.05f, GameRenderer.tintColor, null, 32);
        flyBody = new AnimatedMesh("girl_fly.db", "body_", 0.05f, null, null, 32);
        endJumpDress = new AnimatedMesh("girl_end_jump.db", "dress_", 0.05f, GameRenderer.tintColor, null, 54);
        endJumpBody = new AnimatedMesh("girl_end_jump.db", "body_", 0.05f, null, null, 54);
        // Both textures come from the renderer's shared store; requireNonNull throws
        // NullPointerException at once if the store is not set yet.
        dressTexture = new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.girl_olka_13);
        bodyTexture = new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.girl_olya_texture);
    }

    /**
     * The renderer passes y in, so the girl and the logs use the same height within a frame.
     */
    public void drawGirl(JumpGame game, float y) {
        if (prepareDress.loaded &&
                prepareBody.loaded
        ) {
            // States 0 to 3 select the prepare, start-jump, fly and end-jump meshes. In each case
            // the body is drawn before the dress, both at x 0, the given y and the player's posZ,
            // using the player's current frame.
            switch (((JumpPlayer) game.player).state) {

                case 0:
                    prepareBody.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, bodyTexture, ((JumpPlayer) game.player).frame);
                    prepareDress.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, dressTexture, ((JumpPlayer) game.player).frame);
                    break;
                case 1:
                    startJumpBody.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, bodyTexture, ((JumpPlayer) game.player).frame);
                    startJumpDress.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, dressTexture, ((JumpPlayer) game.player).frame);
                    break;
                case 2:
                    flyBody.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, bodyTexture, ((JumpPlayer) game.player).frame);
                    flyDress.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, dressTexture, ((JumpPlayer) game.player).frame);
                    break;
                case 3:
                    endJumpBody.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1,bodyTexture, ((JumpPlayer) game.player).frame);
                    endJumpDress.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, dressTexture, ((JumpPlayer) game.player).frame);
                    break;
                // Any other state falls back to the prepare pose held at frame 0.
                default:
                    prepareBody.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, bodyTexture, 0);
                    prepareDress.draw(0, y, game.player.posZ, 0, 0, 0, 1, 1, 1, dressTexture, 0);
                    break;
            }
        }
    }
}
