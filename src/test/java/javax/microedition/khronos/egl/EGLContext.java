/*
 * getEGL() returns one EGL10 built as a dynamic proxy, so code asking for EGL gets answers without
 * a native library: every boolean call reports success, and everything else returns null.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * The renderer's stand-in, ahead of android-all, whose EGL is native: this EGL offers one config,
 * so libGDX finds OpenGL ES 2.0, and answers everything else with nothing.
 */
public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class[]{EGL10.class}, (proxy, method, args) -> {
                if (method.getName().equals("eglChooseConfig")) {
                    ((int[]) args[4])[0] = 1;
                }
                return method.getReturnType() == boolean.class ? true : null;
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
