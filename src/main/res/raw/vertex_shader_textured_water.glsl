uniform mat4 u_MVPMatrix;
uniform mat4 u_ModelMatrix;
uniform vec3 u_Fon_Params;
attribute vec4 a_Position;
attribute vec2 a_TexCoordinate;
varying vec2 v_TexCoordinate;
varying vec2 v_WorldPos;

void main() {
    vec4 worldPos = u_ModelMatrix * a_Position;
    // Background wave: x phase, y frequency, z amplitude (world units).
    float wave = u_Fon_Params.z * sin(u_Fon_Params.x + u_Fon_Params.y * (worldPos.x + worldPos.y));
    v_TexCoordinate = a_TexCoordinate + vec2(wave, -wave) * 0.0001;
    v_WorldPos = worldPos.xy;
    gl_Position = u_MVPMatrix * a_Position;
}
