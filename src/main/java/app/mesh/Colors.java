/*
 * Shared RGBA colors as float arrays; WHITE is opaque white.
 */
package app.mesh;

public class Colors {
    public static final float WHITE[] = new float[]{1f, 1f, 1f, 1f};
}
