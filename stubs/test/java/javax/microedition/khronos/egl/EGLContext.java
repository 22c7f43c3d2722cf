package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL, which Robolectric doesn't give (the real one loads native code).
 * Its EGL10 answers one 8-bit RGB, 16-bit depth config, a context, success, and true for the rest:
 * enough for libGDX's AndroidGraphics to set up its GL view. Must stand before android-all on the
 * test class path.
 */
public abstract class EGLContext {

	private static final EGLConfig CONFIG = new EGLConfig() {
	};
	private static final EGLDisplay DISPLAY = new EGLDisplay() {
	};
	private static final EGLContext CONTEXT = new EGLContext() {
		public GL getGL() {
			return null;
		}
	};

	private static final EGL EGL = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				switch (method.getName()) {
				case "eglGetDisplay":
					return DISPLAY;
				case "eglChooseConfig":
					if (args[2] != null) {
						((EGLConfig[]) args[2])[0] = CONFIG;
					}
					((int[]) args[4])[0] = 1;
					return true;
				case "eglGetConfigAttrib":
					int attribute = (Integer) args[2];
					((int[]) args[3])[0] = attribute == EGL10.EGL_RED_SIZE || attribute == EGL10.EGL_GREEN_SIZE
							|| attribute == EGL10.EGL_BLUE_SIZE ? 8 : attribute == EGL10.EGL_DEPTH_SIZE ? 16 : 0;
					return true;
				case "eglCreateContext":
				case "eglGetCurrentContext":
					return CONTEXT;
				case "eglGetError":
					return EGL10.EGL_SUCCESS;
				default:
					return method.getReturnType() == boolean.class ? true : null;
				}
			});

	public static EGL getEGL() {
		return EGL;
	}

	public abstract GL getGL();
}
