package phone;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Stand-in for the GPU's answers that libGDX asks for and Robolectric's GLES20 leaves at 0 or
 * null: shaders compile and programs link, and glGetString answers "".
 */
@Implements(GLES20.class)
public class PhoneGLES20 extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv(int shader, int name, IntBuffer params) {
		params.put(params.position(), name == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int name, IntBuffer params) {
		params.put(params.position(), name == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "";
	}
}
