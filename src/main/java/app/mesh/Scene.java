/*
 * Global state shared by the renderer and programs; scale converts world units into GL units.
 */
package app.mesh;

public class Scene {
    public static ShaderProgram currentProgram;
    public static float scale = 1000;
    public static float[] lightPosition = {0, 0, 0};
    public static float[] farPoint = {-1000, -1000, -1000, 1}, nearPoint = {-1000, -1000, -1000, 1};
    public static float[] lightColor = {1f, 0f, 0f, 1f};
}
