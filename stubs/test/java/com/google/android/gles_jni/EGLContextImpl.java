package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL context class: EGL10's constants build one, and the real one
 * loads native code that Robolectric doesn't have.
 */
public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long context) {
	}

	public GL getGL() {
		return null;
	}
}
