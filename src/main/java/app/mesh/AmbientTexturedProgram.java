/*
 * Shader program for textured meshes lit by an ambient light. It reads its two shader sources from
 * raw resources and looks up the texture, colour, light and normal locations. In draw it feeds
 * those values, then lets the base class send positions and matrices and issue the draw call.
 */
package app.mesh;

import app.ads.AdHelper;
import app.ads.ShaderResources;

import android.opengl.GLES20;

public class AmbientTexturedProgram extends ShaderProgram {
    private int textureLocation = -1;
    private int texCoordLocation = -1;
    private int ambientLightLocation;
    private int colorLocation = -1;
    private int normalLocation;

    public AmbientTexturedProgram() {
        this(ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.vertex_shader_textured_amblight),
                ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.fragment_shader_textured_amblight));
    }

    public AmbientTexturedProgram(String vertexShaderCode, String fragmentShaderCode) {
        super(vertexShaderCode, fragmentShaderCode);

        colorLocation = GLES20.glGetUniformLocation(programId, "u_MeshColor");
        textureLocation = GLES20.glGetUniformLocation(programId, "u_Texture");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "a_TexCoordinate");
        ambientLightLocation = GLES20.glGetUniformLocation(programId, "u_AmbientLightPosition");
        normalLocation = GLES20.glGetAttribLocation(programId, "a_Normal");
    }

    @Override
    public void use() {
        super.use();
    }

    @Override
    public void draw(Mesh mesh) {
        // A mesh without a colour is skipped entirely, so nothing is drawn for it.
        if(mesh.color != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mesh.textureId);
            GLES20.glUniform1i(textureLocation, 0);
            mesh.bindTexCoords(texCoordLocation);
            mesh.bindNormals(normalLocation);
            // The light position is in world units, so each axis is multiplied by Scene.scale like
            // other positions; e.g. x 0.5 becomes 500.
            GLES20.glUniform3f(ambientLightLocation, Scene.lightPosition[0] * Scene.scale, Scene.lightPosition[1] * Scene.scale, Scene.lightPosition[2] * Scene.scale);
            GLES20.glUniform4f(colorLocation, mesh.color[0], mesh.color[1], mesh.color[2], mesh.color[3]);

            super.draw(mesh);
        }
    }
}
