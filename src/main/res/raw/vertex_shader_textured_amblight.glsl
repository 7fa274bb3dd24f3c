uniform mat4 u_MVPMatrix;
uniform mat4 u_ModelMatrix;
uniform vec3 u_AmbientLightPosition;
attribute vec4 a_Position;
attribute vec3 a_Normal;
attribute vec2 a_TexCoordinate;
varying vec2 v_TexCoordinate;
varying float v_Light;

void main() {
    vec3 worldPos = vec3(u_ModelMatrix * a_Position);
    // Same as mat3(u_ModelMatrix) * a_Normal, written so strict GLSL ES 1.00 compilers accept it.
    vec3 normal = normalize(vec3(u_ModelMatrix * vec4(a_Normal, 0.0)));
    vec3 toLight = normalize(u_AmbientLightPosition - worldPos);
    v_Light = 0.35 + 0.65 * max(dot(normal, toLight), 0.0);
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
