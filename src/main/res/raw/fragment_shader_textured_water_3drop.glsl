precision mediump float;
uniform sampler2D u_Texture;
uniform vec4 u_MeshColor;
uniform vec3 u_Drop_Params;
uniform vec3 u_Drop0;
uniform vec3 u_Drop1;
uniform vec3 u_Drop2;
varying vec2 v_TexCoordinate;
varying vec2 v_WorldPos;

// Decaying circular ripple around drop.xy (world units) with amplitude drop.z.
vec2 ripple(vec3 drop) {
    vec2 center = drop.xy + u_Drop_Params.xy * vec2(cos(u_Drop_Params.z), sin(u_Drop_Params.z));
    vec2 d = v_WorldPos - center;
    float dist = length(d) + 0.001;
    float h = drop.z * sin(dist * 0.02 - u_Drop_Params.z * 6.0) * exp(-dist * 0.002);
    return d / dist * h * 0.02;
}

void main() {
    vec2 uv = v_TexCoordinate + ripple(u_Drop0) + ripple(u_Drop1) + ripple(u_Drop2);
    gl_FragColor = texture2D(u_Texture, uv) * u_MeshColor;
}
