/*
 * Shader program for the animated water surface. Wave, orbit and three drop values sit in static
 * fields filled by the static setters, which RippleEmitter calls each frame. draw uploads them as
 * five vec3 uniforms, binds the texture and colour, and lets the base class draw. Because the
 * values are static, every instance draws with the last values set.
 */
package app.mesh;

import app.ads.AdHelper;
import app.ads.ShaderResources;

import android.opengl.GLES20;

public class WaterProgram extends ShaderProgram {
	private int textureLocation = -1;
	private int texCoordLocation = -1;
	private int colorLocation = -1;
	private int fonParamsLocation = -1;
	private int dropParamsLocation = -1;
	private int drop0Location = -1;
	private int drop1Location = -1;
	private int drop2Location = -1;

	/**
	 * Initial values, used until the first setter call.
	 */
	private static float fonA, fonB = 0.02f, fonC = 0.3f,
						 dropA = 2f, dropB = 0.3f, dropC,
						 drop0A, drop0B, drop0C = 0,
						 drop1A, drop1B, drop1C = 0,
						 drop2A, drop2B, drop2C = 0;

	public WaterProgram() {
		this(ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.vertex_shader_textured_water),
				ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.fragment_shader_textured_water_3drop));
	}

	public WaterProgram(String vertexShaderCode, String fragmentShaderCode) {
		super(vertexShaderCode, fragmentShaderCode);

		fonParamsLocation = GLES20.glGetUniformLocation(programId, "u_Fon_Params");
		dropParamsLocation = GLES20.glGetUniformLocation(programId, "u_Drop_Params");
		drop0Location = GLES20.glGetUniformLocation(programId, "u_Drop0");
		drop1Location = GLES20.glGetUniformLocation(programId, "u_Drop1");
		drop2Location = GLES20.glGetUniformLocation(programId, "u_Drop2");

		colorLocation = GLES20.glGetUniformLocation(programId, "u_MeshColor");
		textureLocation = GLES20.glGetUniformLocation(programId, "u_Texture");
		texCoordLocation = GLES20.glGetAttribLocation(programId, "a_TexCoordinate");
	}

	/**
	 * Only the amplitude is a distance and is multiplied by Scene.scale; phase and frequency are
	 * passed as given.
	 */
	public static void setFonParams(float phase, float frequency, float amplitude) {
		fonA = phase;
		fonB = frequency;
		fonC = amplitude * Scene.scale;
	}

	/**
	 * The radii are scaled by Scene.scale; the angle is not.
	 */
	public static void setDropParams(float dX, float dY, float orbitTime) {
		dropA = dX * Scene.scale;
		dropB = dY * Scene.scale;
		dropC = orbitTime;
	}

	/**
	 * Positions are scaled and amplitude is not, e.g. (0.5, -1, 0.2) is stored as 500, -1000, 0.2.
	 * setDrop1 and setDrop2 follow the same rule.
	 */
	public static void setDrop0(float X, float Y, float amplitude) {
		drop0A = X * Scene.scale;
		drop0B = Y * Scene.scale;
		drop0C = amplitude;
	}

	public static void setDrop1(float X, float Y, float amplitude) {
		drop1A = X * Scene.scale;
		drop1B = Y * Scene.scale;
		drop1C = amplitude;
	}

	public static void setDrop2(float X, float Y, float amplitude) {
		drop2A = X * Scene.scale;
		drop2B = Y * Scene.scale;
		drop2C = amplitude;
	}

	@Override
	public void draw(Mesh mesh) {
		GLES20.glUniform3f(fonParamsLocation, fonA, fonB, fonC);

		GLES20.glUniform3f(dropParamsLocation, dropA, dropB, dropC);

		GLES20.glUniform3f(drop0Location, drop0A, drop0B, drop0C);
		GLES20.glUniform3f(drop1Location, drop1A, drop1B, drop1C);
		GLES20.glUniform3f(drop2Location, drop2A, drop2B, drop2C);

		// Same unit 0 pairing as TexturedProgram; mesh.color must hold four values.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mesh.textureId);
		GLES20.glUniform1i(textureLocation, 0);
		mesh.bindTexCoords(texCoordLocation);
		GLES20.glUniform4f(colorLocation, mesh.color[0], mesh.color[1], mesh.color[2], mesh.color[3]);

		super.draw(mesh);
	}
}
