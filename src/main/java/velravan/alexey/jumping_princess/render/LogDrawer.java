/*
 * Draws a stack of log meshes for each platform in a window around the player's height, from 20
 * below it to 35 above it.
 */
package velravan.alexey.jumping_princess.render;

import app.lib.ads.game.Platform;
import app.mesh.AnimatedMesh;
import app.mesh.TextureHandle;

import velravan.alexey.jumping_princess.JumpGame;
import velravan.alexey.jumping_princess.R;

import java.util.Objects;

class LogDrawer {
    AnimatedMesh logSprite;
    TextureHandle logTexture;
    final GameRenderer renderer;

    LogDrawer(GameRenderer renderer) {
        this.renderer = renderer;
        logSprite = new AnimatedMesh("brevno.db", "brevno0", 1, null, null, -1);
        logTexture = new TextureHandle(Objects.requireNonNull(GameRenderer.textureStore), R.drawable.pen0_texture);
    }

    void drawLogs(JumpGame game, float y) {
        for (int platformIndex = (int) y - 20; platformIndex < y + 35; platformIndex++) {
            Platform platform = (Platform) game.platforms.platforms.get(platformIndex);
            if (platform != null) {
                // Logs are placed every 2 units down from the platform's height while above 0, so
                // height 5 gives logs at 5, 3 and 1; the sixth draw argument, platformIndex * 15 +
                // 37 * height, differs for each log.
                for (float height = platform.height; height > 0; height -= 2) {
                    logSprite.draw(0, platformIndex, height, 0, 0, platformIndex * 15 + 37 * height, 1, 1, 1, logTexture, 0);
                }
            }
        }
    }

}
