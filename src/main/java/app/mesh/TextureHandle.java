/*
 * Names a texture by its resource id and filters, uploads it on first use, and caches the GL id in
 * the shared TextureStore map keyed by the handle. equals and hashCode use the same three ints, so
 * handles with equal values share one cached texture.
 */
package app.mesh;

import android.opengl.GLES20;
import android.util.Log;

import app.ads.AdHelper;

public class TextureHandle {
    final TextureStore store;
    int resId, minFilter, magFilter;

    public TextureHandle(TextureStore store, int resId) {
        this(store, resId, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
    }

    public TextureHandle(TextureStore store, int resId, int minFilter, int magFilter) {
        this.store = store;
        this.resId = resId;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    private void upload() {
        Log.d("Loading", "loading texture:" + resId);
        int textureId = TextureLoader.loadTexture(AdHelper.getActivity(), resId, minFilter, magFilter);
        // Only -1 is skipped; any other result, including the fallback texture or 0, is cached.
        if (textureId != -1)
            store.textures.put(this, Integer.valueOf(textureId));
    }

    /**
     * Uploads lazily on first request; a failed load stores nothing and gives 0, no texture, so
     * the next call tries again.
     */
    public int getTextureId() {
        Integer id = (Integer) store.textures.get(this);

        if (id == null) {
            upload();
            id = (Integer) store.textures.get(this);
        }
        return id != null ? id : 0;
    }

    @Override
    public boolean equals(Object other) {
        return ((TextureHandle) other).resId == resId && ((TextureHandle) other).minFilter == minFilter && ((TextureHandle) other).magFilter == magFilter;
    }

    @Override
    public int hashCode() {
        // Example: resId 5 with both filters GL_LINEAR (9729) gives 5 + 9729000 + 972900000 =
        // 982629005, which stays below the int limit.
        return resId + minFilter * 1000 + 100000 * magFilter;
    }
}
