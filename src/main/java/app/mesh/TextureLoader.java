package app.mesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import app.bitmap.BitmapLoader;

public class TextureLoader {
    public static int fallbackTexture;

    /**
     * inScaled is off, so the bitmap keeps its stored size; -1 is returned only when no texture
     * name is generated.
     */
    public static int loadTexture(Context context, int id, int minFilter, int magFilter) {
        int error;
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        // The left side is evaluated first, so error ends as the GL error code; reading it clears
        // the flag, so each later check sees only new errors.
        if ((error = 0) != (error = GLES20.glGetError()))
            Log.d("GLES", "glGenTextures.error:" + error);
        if (iArr[0] != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Bitmap bitmap = null;
            Throwable e2 = null;
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
                BitmapLoader.trackBitmap(bitmap);
            } catch (Error e) {
                e2 = e;
            } catch (Exception e) {
                e2 = e;
            }
            if (e2 != null)
                e2.printStackTrace();
            // The name only showed that names can be made; createTexture makes its own.
            GLES20.glDeleteTextures(1, iArr, 0);
            return createTexture(bitmap, minFilter, magFilter);
        }
        return 0 - 1;
    }

    public static int createTexture(Bitmap bitmap, int minFilter, int magFilter) {
        return uploadTexture(bitmap, minFilter, magFilter, true);
    }

    /**
     * With a null bitmap the fallback is returned once one exists; otherwise the empty texture's
     * id is returned.
     */
    public static int uploadTexture(Bitmap bitmap, int minFilter, int magFilter, boolean recycle) {
        int error;
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        if ((error = 0) != (error = GLES20.glGetError()))
            Log.d("GLES", "glGenTextures.error:" + error);
        if (iArr[0] != 0) {
            GLES20.glBindTexture(3553, iArr[0]);
            if ((error = 0) != (error = GLES20.glGetError()))
                Log.d("GLES", "glBindTexture.error:" + error);
            GLES20.glTexParameteri(3553, 10241, minFilter);
            if ((error = 0) != (error = GLES20.glGetError()))
                Log.d("GLES", "glBindTexture.GL_TEXTURE_MIN_FILTERerror:" + error);
            GLES20.glTexParameteri(3553, 10240, magFilter);
            if ((error = 0) != (error = GLES20.glGetError()))
                Log.d("GLES", "glBindTexture.GL_TEXTURE_MAG_FILTER error:" + error);
            GLES20.glTexParameteri(3553, 10242, 10497);
            if ((error = 0) != (error = GLES20.glGetError()))
                Log.d("GLES", "glBindTexture.GL_TEXTURE_WRAP_S error:" + error);
            GLES20.glTexParameteri(3553, 10243, 10497);
            if ((error = 0) != (error = GLES20.glGetError()))
                Log.d("GLES", "glBindTexture.GL_TEXTURE_WRAP_T error:" + error);
            if (bitmap != null) {
                GLUtils.texImage2D(3553, 0, bitmap, 0);
                Log.d("TMP", "texture loaded" + bitmap.getWidth() + "x" + bitmap.getHeight());
                if ((error = 0) != (error = GLES20.glGetError()))
                    Log.d("GLES", "texImage2D.error:" + error);
                // GL holds its own copy of the pixels after texImage2D, so the bitmap may be
                // recycled.
                if (recycle)
                    bitmap.recycle();
                // Mipmaps are built for the four mipmap min filters (9984 to 9987), and only
                // after the image is uploaded.
                if (minFilter >= 9984 && minFilter <= 9987)
                    GLES20.glGenerateMipmap(3553);
            } else if (fallbackTexture != 0) {
                GLES20.glDeleteTextures(1, iArr, 0);
                return fallbackTexture;
            }
        }
        // The first generated texture is kept as fallback for failed loads
        if ((iArr[0] == 0) && fallbackTexture != 0)
            return fallbackTexture;
        if (fallbackTexture == 0)
            fallbackTexture = iArr[0];
        return iArr[0];
    }
}
