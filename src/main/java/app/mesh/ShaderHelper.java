package app.mesh;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderHelper {
    /**
     * Links both shaders into a program and returns its handle, or throws with the link log.
     */
    public static int createProgram(int vertexShaderHandle, int fragmentShaderHandle, String[] attributes) {
        int glCreateProgram = GLES20.glCreateProgram();
        String error = null;
        if (glCreateProgram != 0) {
            GLES20.glAttachShader(glCreateProgram, vertexShaderHandle);
            GLES20.glAttachShader(glCreateProgram, fragmentShaderHandle);
            if (attributes != null) {
                int length = attributes.length;
                // Locations follow array order and must be bound before linking to take effect.
                for (int i = 0; i < length; i++) {
                    GLES20.glBindAttribLocation(glCreateProgram, i, attributes[i]);
                }
            }
            GLES20.glLinkProgram(glCreateProgram);
            // Flagged for deletion now, the shaders go when the program does.
            GLES20.glDeleteShader(vertexShaderHandle);
            GLES20.glDeleteShader(fragmentShaderHandle);
            int[] iArr = new int[1];
            GLES20.glGetProgramiv(glCreateProgram, 35714, iArr, 0);
            if (iArr[0] == 0) {
                error = "Error creating program:" + GLES20.glGetProgramInfoLog(glCreateProgram);
                Log.e("ShaderHelper", error);
                // The failed program is deleted; if creation itself returned 0, the exception
                // message is null.
                GLES20.glDeleteProgram(glCreateProgram);
                glCreateProgram = 0;
            }
        }
        if (glCreateProgram != 0)
            return glCreateProgram;
        throw new RuntimeException(error);
    }

    /**
     * i is the shader type given to glCreateShader; returns the compiled handle, or deletes the
     * shader and throws.
     */
    public static int compileShader(int i, String str) {
        int reportOpenGLError = 0;
        int glCreateShader = GLES20.glCreateShader(i);
        String error = null;
        if (glCreateShader != 0) {
            GLES20.glShaderSource(glCreateShader, str);
            GLES20.glCompileShader(glCreateShader);
            int[] iArr = new int[1];
            GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
            if (iArr[0] == 0) {
                error = "Error compiling shader " + i + ":" + GLES20.glGetShaderInfoLog(glCreateShader);
                Log.e("ShaderHelper", error);
                GLES20.glDeleteShader(glCreateShader);
            } else
                reportOpenGLError = glCreateShader;
        }
        if (reportOpenGLError != 0)
            return reportOpenGLError;
        throw new RuntimeException(error);
    }
}
