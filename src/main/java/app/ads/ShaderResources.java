/*
 * Holds fixed int constants, by name, for the shader programs and one analytics entry. They are
 * declared in alphabetical order, and in that order the values rise by one with no gaps, so every
 * name has a distinct value. A value changed by hand could collide with a neighbour's.
 */
package app.ads;

public final class ShaderResources {
    public static final int fragment_shader_no_textures_amblight = 2131034114;
    public static final int fragment_shader_points = 2131034115;
    public static final int fragment_shader_textured = 2131034116;
    public static final int fragment_shader_textured_amblight = 2131034117;
    public static final int fragment_shader_textured_amblight_1spotlight = 2131034118;
    public static final int fragment_shader_textured_amblight_2spotlight = 2131034119;
    public static final int fragment_shader_textured_amblight_highp = 2131034120;
    public static final int fragment_shader_textured_water = 2131034121;
    public static final int fragment_shader_textured_water_3drop = 2131034122;
    public static final int gtm_analytics = 2131034123;
    public static final int vertex_shader_no_textures_amblight = 2131034124;
    public static final int vertex_shader_points = 2131034125;
    public static final int vertex_shader_textured = 2131034126;
    public static final int vertex_shader_textured_amblight = 2131034127;
    public static final int vertex_shader_textured_amblight_1spotlight = 2131034128;
    public static final int vertex_shader_textured_amblight_2spotlight = 2131034129;
    public static final int vertex_shader_textured_water = 2131034130;
}
