/*
 * Shader program that draws a mesh with one texture tinted by a colour. It reads its sources from
 * raw resources and looks up the texture, texture coordinate and colour locations. In draw it sets
 * them before the base class draws.
 */
package app.mesh;

import app.ads.AdHelper;
import app.ads.ShaderResources;

import android.opengl.GLES20;

public class TexturedProgram extends ShaderProgram {
    private int textureLocation = -1;
    private int texCoordLocation = -1;
    private int colorLocation = -1;

    public TexturedProgram() {
        this(ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.vertex_shader_textured),
                ResourceReader.readRawResource(AdHelper.getActivity(), ShaderResources.fragment_shader_textured));
    }

    public TexturedProgram(String vertexShaderCode, String fragmentShaderCode) {
        super(vertexShaderCode, fragmentShaderCode);

        colorLocation = GLES20.glGetUniformLocation(programId, "u_MeshColor");
        textureLocation = GLES20.glGetUniformLocation(programId, "u_Texture");
        texCoordLocation = GLES20.glGetAttribLocation(programId, "a_TexCoordinate");
    }

    @Override
    public void use() {
        super.use();
    }

    @Override
    public void draw(Mesh mesh) {
        // The texture goes on unit 0 and the sampler uniform is set to unit 0 to match. mesh.color
        // must hold four values.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mesh.textureId);
        GLES20.glUniform1i(textureLocation, 0);
        mesh.bindTexCoords(texCoordLocation);
        GLES20.glUniform4f(colorLocation, mesh.color[0], mesh.color[1], mesh.color[2], mesh.color[3]);

        super.draw(mesh);
    }
}
