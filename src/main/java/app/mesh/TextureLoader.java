/*
 * Turns bitmaps into GLES 2.0 textures. loadTexture decodes an Android resource at its stored
 * pixel size and hands it to createTexture, which uploads it with the given filters and repeat
 * wrapping, then recycles the bitmap. The first texture created becomes fallbackTexture. Later
 * calls return the fallback instead of an empty texture when the bitmap is null or no name can be
 * generated. Every method here needs a current GL context on the calling thread.
 */
package app.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import app.bitmap.BitmapLoader;

public class TextureLoader {
    /**
     * Set by the first uploadTexture call that gets a nonzero name, and never reset in this class;
     * 0 means none yet.
     */
    public static int fallbackTexture;

    public static int loadTexture(Context context, int id, int minFilter, int magFilter) {
        int error;
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        // Reading the GL error clears the flag, so each later check sees only new errors.
        if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
            Log.d("GLES", "glGenTextures.error:" + error);
        if (textureIds[0] != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inScaled false keeps the resource's pixel size instead of scaling it to screen
            // density.
            options.inScaled = false;
            Bitmap bitmap = null;
            Throwable failure = null;
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
                BitmapLoader.trackBitmap(bitmap);
            } catch (Error e) {
                failure = e;
            } catch (Exception e) {
                failure = e;
            }
            if (failure != null)
                failure.printStackTrace();
            // The name only showed that names can be made; createTexture makes its own.
            GLES20.glDeleteTextures(1, textureIds, 0);
            return createTexture(bitmap, minFilter, magFilter);
        }
        // -1 is returned only when glGenTextures gave no name; TextureHandle then caches nothing.
        return -1;
    }

    public static int createTexture(Bitmap bitmap, int minFilter, int magFilter) {
        return uploadTexture(bitmap, minFilter, magFilter, true);
    }

    /**
     * Passing recycle false leaves the caller's bitmap usable after the upload.
     */
    public static int uploadTexture(Bitmap bitmap, int minFilter, int magFilter, boolean recycle) {
        int error;
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
            Log.d("GLES", "glGenTextures.error:" + error);
        if (textureIds[0] != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
            if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                Log.d("GLES", "glBindTexture.error:" + error);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
            if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                Log.d("GLES", "glBindTexture.GL_TEXTURE_MIN_FILTERerror:" + error);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
            if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                Log.d("GLES", "glBindTexture.GL_TEXTURE_MAG_FILTER error:" + error);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
            if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                Log.d("GLES", "glBindTexture.GL_TEXTURE_WRAP_S error:" + error);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
            if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                Log.d("GLES", "glBindTexture.GL_TEXTURE_WRAP_T error:" + error);
            if (bitmap != null) {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                Log.d("TMP", "texture loaded" + bitmap.getWidth() + "x" + bitmap.getHeight());
                if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
                    Log.d("GLES", "texImage2D.error:" + error);
                if (recycle)
                    bitmap.recycle();
                // Mipmaps are built for the four mipmap min filters, and only after the image is
                // uploaded.
                if (minFilter >= GLES20.GL_NEAREST_MIPMAP_NEAREST && minFilter <= GLES20.GL_LINEAR_MIPMAP_LINEAR)
                    GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            } else if (fallbackTexture != 0) {
                // A null bitmap would leave an empty texture, so once a fallback exists the new
                // name is deleted and the fallback returned.
                GLES20.glDeleteTextures(1, textureIds, 0);
                return fallbackTexture;
            }
        }
        // The first generated texture is kept as fallback for failed loads
        if ((textureIds[0] == 0) && fallbackTexture != 0)
            return fallbackTexture;
        // Example: if the very first call gets a null bitmap, its empty texture becomes the
        // fallback and is also returned.
        if (fallbackTexture == 0)
            fallbackTexture = textureIds[0];
        return textureIds[0];
    }
}
