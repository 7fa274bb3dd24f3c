/*
 * Builds GLES 2.0 shader programs. compileShader turns source into a shader handle, and
 * createProgram links two such handles, binding the given attribute names to locations. Each
 * returns a nonzero handle or throws RuntimeException carrying the GL info log, and each deletes
 * the object it created when that step fails. Both must run on a thread with a current GL context.
 */
package app.mesh;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderHelper {
    public static int createProgram(int vertexShaderHandle, int fragmentShaderHandle, String[] attributes) {
        int program = GLES20.glCreateProgram();
        String error = null;
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShaderHandle);
            GLES20.glAttachShader(program, fragmentShaderHandle);
            if (attributes != null) {
                int length = attributes.length;
                // Attribute i gets location i, so the array order must match the locations the
                // drawing code uses. For example, {"a_Position", "a_Normal"} gives locations 0 and
                // 1. Binding only takes effect because it comes before glLinkProgram.
                for (int i = 0; i < length; i++) {
                    GLES20.glBindAttribLocation(program, i, attributes[i]);
                }
            }
            GLES20.glLinkProgram(program);
            // Flagged for deletion now, the shaders go when the program does.
            GLES20.glDeleteShader(vertexShaderHandle);
            GLES20.glDeleteShader(fragmentShaderHandle);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                error = "Error creating program:" + GLES20.glGetProgramInfoLog(program);
                Log.e("ShaderHelper", error);
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        // If glCreateProgram returned 0, error is still null, so the exception carries no message.
        if (program != 0)
            return program;
        throw new RuntimeException(error);
    }

    /**
     * type is the shader type given to glCreateShader; returns the compiled handle, or deletes the
     * shader and throws.
     */
    public static int compileShader(int type, String source) {
        int compiledShader = 0;
        int shader = GLES20.glCreateShader(type);
        String error = null;
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                error = "Error compiling shader " + type + ":" + GLES20.glGetShaderInfoLog(shader);
                Log.e("ShaderHelper", error);
                GLES20.glDeleteShader(shader);
            } else
                compiledShader = shader;
        }
        // Here too, a 0 from glCreateShader leaves error null, and the exception carries no
        // message.
        if (compiledShader != 0)
            return compiledShader;
        throw new RuntimeException(error);
    }
}
