/*
 * Base renderer for the GL surface. It sets GL state when the surface is created, rebuilds the
 * shared projection and view matrices on each resize, and on every frame clears the buffers and
 * calls drawGame, which subclasses override. Static helpers place meshes once after loading.
 * isLoaded combines the loaded flag with MeshLoader's pending tasks.
 */
package app.mesh;

import app.ads.AdHelper;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	public static float aspectX;
	public static float aspectY;
	public static volatile boolean loaded;
	public static TextureStore textureStore = new TextureStore();
	public static float globalScale = 1;

	protected int frameCount;
	final float[] whiteColor = {1f, 1f, 1f, 1f};
	public boolean portrait = false;
	public boolean landscape = false;

	public float[] eyePosition = {0, -1, 5};
	public float[] centerPosition = {0, 0, 0};
	public float[] upVector = {0, 0, 1};
	public float frustumHalfWidth = 0.05f;
	public float nearPlane = 0.1f;
	public float farPlane = 2000f;

	public GameRenderer() {
		super();
		loaded = false;
	}

	/**
	 * Wraps the one factor into a new three-axis array, so the in-place globalScale step never
	 * touches a caller's array.
	 */
	public static void applyUniformScale(Mesh mesh, float scale, float[] color, Integer frame, float[] translation, boolean mirror) {
		applyTransform(mesh, new float[]{scale, scale, scale}, color, frame, translation, mirror);
	}

	/**
	 * Runs only while mesh.vertices is null, so a mesh is loaded and placed once and later calls
	 * do nothing. The orientation array is scaled in place, e.g. {2,2,2} with globalScale 1.5
	 * becomes {3,3,3}.
	 */
	public static void applyTransform(Mesh mesh, float[] orientation, float[] color, Integer frame, float[] translation, boolean mirror) {
		if (mesh.vertices == null) {
			mesh.load();

			//scale
			if (orientation != null) {
				orientation[0] *= globalScale;
				orientation[1] *= globalScale;
				orientation[2] *= globalScale;
				Mesh.scale(mesh, orientation);
			}

			//mirror
			if (mirror) {
				for (int i = 0; i < mesh.orientation.length; i++) mesh.orientation[i] *= -1;
			}

			//moving
			if (translation != null) {
				Mesh.translate(mesh, translation[0], translation[1], translation[2]);
			}

			if (color != null) mesh.color = color;

			// Rebuilt after scale, mirror and translation so the matrix includes all three.
			mesh.updateMatrix();

			if (frame != null) mesh.setTexture(frame);
		}
	}

	public static void applyTransformAll(List meshes, float scale, float[] color, Integer frame, float[] translation, boolean mirror) {
		for (Object object : meshes) {
			applyUniformScale((Mesh) object, scale, color, frame, translation, mirror);
		}
	}

	public void drawGame() {}

	public void updateCamera() {
		// Eye and center are positions and are multiplied by Scene.scale; the up vector is a
		// direction and is left as given.
		Matrix.setLookAtM(ShaderProgram.viewMatrix, 0,    eyePosition[0] * Scene.scale,    eyePosition[1] * Scene.scale,    eyePosition[2] * Scene.scale,    centerPosition[0] * Scene.scale,    centerPosition[1] * Scene.scale,    centerPosition[2] * Scene.scale,    upVector[0], upVector[1], upVector[2]);
	}

	public static boolean isLoaded() {
		// True only when the loaded flag is set and no MeshLoader task is still listed.
		boolean isLoaded = loaded && MeshLoader.pendingTasks.isEmpty();
		if (isLoaded) Log.d("Loading", "isLoaded()=" + isLoaded);
		else
			Log.d("Loading", "isLoaded()=" + isLoaded + "   MeshLoader.allTascks.isEmpty()=" + MeshLoader.pendingTasks.isEmpty() + "   isCreateComplite=" + loaded);
		return isLoaded;
	}

	public void removeWaitIndicator() {
		if (AdHelper.currentMenu != null) {
			Log.d("Loading", "ActivityAbstract.menu.removeWait()");
			AdHelper.currentMenu.hideLoadingOverlay();
		}
	}

	@Override
	public void onDrawFrame(GL10 glUnused) {
		frameCount++;
		GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
		try {
			drawGame();
		} catch (Exception | Error e) {
			AdHelper.getAnalytics().reportExceptionInThread(e, "Renderer|drawGame()");
		}
	}

	@Override
	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		Log.d("GLES", "onSurfaceChanged width" + width + "   height" + height);
		GLES20.glViewport(0, 0, width, height);

		// Portrait is checked first, so it wins when both flags are set; it keeps the width axis
		// at 1, e.g. 1080 by 1920 gives aspectY about 1.78.
		if (portrait) {
			aspectX = 1;
			aspectY = 1f * height / width;
		} else if (landscape) {
			aspectX = 1f * width / height;
			aspectY = 1;
		} else {
			// With neither flag set, both axes are divided by the integer mean side, e.g. 1080 by
			// 1920 gives 1500 and aspects 0.72 and 1.28.
			int minSize = (width + height) / 2;
			aspectX = 1f * width / minSize;
			aspectY = 1f * height / minSize;
		}

		final float left = -frustumHalfWidth * aspectX;
		final float right = frustumHalfWidth * aspectX;
		final float bottom = -frustumHalfWidth * aspectY;
		final float top = frustumHalfWidth * aspectY;
		// In that 1080 by 1920 case, left and right are ±0.036 and top and bottom ±0.064; times
		// Scene.scale 1000 these become ±36 and ±64, with near 100 and far 2,000,000.
		Matrix.frustumM(ShaderProgram.projectionMatrix, 0, left * Scene.scale, right * Scene.scale, bottom * Scene.scale, top * Scene.scale, nearPlane * Scene.scale, farPlane * Scene.scale);

		updateCamera();
	}

	@Override
	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
		Log.d("GLES", "onSurfaceCreated.");
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
