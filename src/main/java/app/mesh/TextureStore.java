/*
 * Holds the map from TextureHandle to GL texture id, which handles fill on first use.
 */
package app.mesh;

import java.util.ArrayList;
import java.util.HashMap;

public class TextureStore {
    HashMap textures = new HashMap();
    ArrayList textureList = new ArrayList();
}
