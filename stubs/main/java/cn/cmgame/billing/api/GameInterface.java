package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier's billing and sign-in SDK, with only the members MainActivity calls.
 * Sign-in always fails; billing answers unpaid unless a test calls setPaid(true); exit asks with a
 * plain confirm/cancel dialog. Answers come on the UI thread, as the SDK's own screens would give them.
 */
public class GameInterface {

	public interface ILoginCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** Sign-in failure, as the SDK reports it. */
	static final int LOGIN_FAILED = 22;
	static final int PAID = 1;
	static final int UNPAID = 2;

	private static boolean paid;

	/** For tests only: makes the next purchases answer paid or unpaid. */
	public static void setPaid(boolean paid) {
		GameInterface.paid = paid;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void setLoginListener(Context context, final ILoginCallback callback) {
		post(new Runnable() {
			public void run() {
				callback.onResult(LOGIN_FAILED, "", null);
			}
		});
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, final String billingIndex,
			String cpParam, final IPayCallback callback) {
		post(new Runnable() {
			public void run() {
				callback.onResult(paid ? PAID : UNPAID, billingIndex, null);
			}
		});
	}

	public static void exit(final Context context, final GameExitCallback callback) {
		post(new Runnable() {
			public void run() {
				new AlertDialog.Builder(context)
						.setMessage("Exit?")
						.setPositiveButton("OK", (dialog, which) -> callback.onConfirmExit())
						.setNegativeButton("Cancel", (dialog, which) -> callback.onCancelExit())
						.show();
			}
		});
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
