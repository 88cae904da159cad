/*
 * A Robolectric shadow of GLES20 that extends Robolectric's own and adds three static answers
 * libGDX needs when it checks the GL version and builds shaders.
 */
package ru.valrenex.touchlingvo;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.IntBuffer;

/**
 * The renderer's stand-in: answers what libGDX asks of GLES20 beyond Robolectric's own shadow.
 * Shaders compile and link, with no active attributes or uniforms to list.
 */
@Implements(GLES20.class)
public class ShadowGLES20 extends org.robolectric.shadows.ShadowGLES20 {
    @Implementation
    protected static String glGetString(int name) {
        // libGDX reads the GL version from this string, so the renderer sees OpenGL ES 2.0.
        return "OpenGL ES 2.0";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Writes 1 at the buffer's current position without moving it, so every shader query,
        // compile status included, reads success.
        params.put(params.position(), 1);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        // Only GL_LINK_STATUS reads 1; every other program query, such as the count of active
        // attributes or uniforms, reads 0.
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

}
