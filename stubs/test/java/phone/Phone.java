package phone;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.welvimex.popStar.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part, under Robolectric: starts MainActivity as the launcher does, gives its GL
 * surface 480x800 (one pixel a game unit), renders frames on the real GL thread, taps at game
 * coordinates (y from the bottom), presses keys and lets the UI thread run.
 */
public class Phone {
	public static final int WIDTH = 480, HEIGHT = 800;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private final GLSurfaceView view;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	public Phone() {
		// the speaker: every sound file plays for a second
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameInterface.setPaid(false);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = (GLSurfaceView) graphics.getView();
		onGlThread(() -> {
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		});
		frame();
	}

	/** Renders one frame that is the given seconds after the last. */
	public void frame(float seconds) {
		onGlThread(() -> {
			try {
				Field lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
				lastFrameTime.setAccessible(true);
				lastFrameTime.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			graphics.onDrawFrame(gl);
		});
	}

	public void frame() {
		frame(1 / 60f);
	}

	/** A finger down and up at a game point, each followed by a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	/** Runs what is posted to the UI thread. */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs on the GL thread and waits for it, then lets the UI thread run. */
	public void onGlThread(Runnable runnable) {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] error = new Throwable[1];
		view.queueEvent(() -> {
			try {
				runnable.run();
			} catch (Throwable t) {
				error[0] = t;
			} finally {
				done.countDown();
			}
		});
		try {
			if (!done.await(20, TimeUnit.SECONDS)) {
				throw new AssertionError("the GL thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (error[0] != null) {
			throw new AssertionError(error[0]);
		}
		idle();
	}

	/** The user leaves the app and comes back. */
	public void leaveAndReturn(Runnable whileAway) {
		controller.pause();
		// the pause runs on the GL thread after the UI thread goes on: wait for it
		onGlThread(() -> {});
		controller.stop();
		whileAway.run();
		controller.restart().resume();
		frame();
	}

	/** Finishes the activity as the system does, with frames coming until libGDX has disposed. */
	public void close() {
		Thread frames = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				view.queueEvent(() -> graphics.onDrawFrame(gl));
				SystemClock.sleep(5);
			}
		});
		frames.start();
		activity.finish();
		controller.pause().stop().destroy();
		frames.interrupt();
		try {
			frames.join();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
