/*
 * Generates a level's platforms deterministically from a Random seeded with the platform count and
 * stores them by row in a SparseArray. It keeps the farthest one as lastPlatform, whose row the
 * player must stand on to win.
 */
package velravan.alexey.jumping_princess;

import android.util.SparseArray;

import app.lib.ads.game.Platform;

import java.util.Random;

public class PlatformMap {

    public SparseArray platforms;
    Platform lastPlatform;
    final JumpGame game;
    public float scale;
    public int count;

    public PlatformMap(JumpGame game, int count) {
        this.game = game;
        platforms = new SparseArray();
        scale = 1.0f;
        this.count = count;

        lastPlatform = new Platform(0, 0, 5);
        platforms.put(0, lastPlatform);
        Random random = new Random(count);

        // each next platform lies 4 to 9 rows further, its height drifts by up to 3 and stays within 2..10
        int row;
        // movement only grows, so rows strictly increase and no two platforms share a key. The
        // first generated height lies in 2..8 because it starts from 5.
        for (int i = 1, movement = random.nextInt(6) + 4; i < count; i++, movement += random
                .nextInt(6) + 4) {
            lastPlatform = new Platform(0, row = movement, Math.min(10,
                    Math.max(2,
                            lastPlatform.height - 3 + 6 * random.nextFloat())));
            platforms.put(row, lastPlatform);
        }
    }
}
