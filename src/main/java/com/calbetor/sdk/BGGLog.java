/*
 * Lazily created singleton logger that writes to android.util.Log under one tag. Each message is
 * prefixed with the caller's thread id, file and line, found by walking the stack. The public d,
 * e, i, v and w methods are synchronized and mostly route to private helpers. Debug, error and
 * info use a "BGG:" prefix, while verbose and warn use "QMMG:".
 */
package com.calbetor.sdk;

import android.util.Log;

public class BGGLog {

	private static BGGLog log = null;
	private static String TAG = "tgsw";

	private BGGLog() {}

	public static BGGLog getInstance() {
		if (log == null) {
			log = new BGGLog();
		}
		return log;
	}

	private void debug(Object msg) {
		String caller = getFunName();
		// A null caller falls back to the bare message, but a null msg throws from toString.
		String str = caller == null ? msg.toString() : (caller + ":" + msg.toString());
		Log.d(TAG, "BGG:" + str);
	}

	/**
	 * Passes the exception as the throwable, so Log.e prints its stack trace after the prefix; a
	 * failure while logging is printed, not propagated.
	 */
	private void error(Exception message) {
		try {
			Log.e(TAG, "BGG:", message);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void error(Object message) {
		// Null messages are dropped silently here, while the other helpers would throw on null.
		if (message != null) {
			try {
				String caller = getFunName();
				String str = caller == null ? message.toString() : (caller + ":" + message.toString());
				Log.e(TAG, "BGG:" + str);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	// Returns "[threadId:file:line]" of the first stack frame outside Thread and this class.
	private String getFunName() {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		if (sts == null) {
			return null;
		}
		StackTraceElement[] elements = sts;
		int count = sts.length;

		for (int index = 0; index < count; ++index) {
			StackTraceElement st = elements[index];
			// Native frames, Thread frames and frames of this class (getFunName, debug, d and so
			// on) are skipped, so the first frame left is the code that called the public method.
			if (!st.isNativeMethod() && !st.getClassName().equals(Thread.class.getName())
					&& !st.getClassName().equals(this.getClass().getName())) {
				return "[" + Thread.currentThread().getId() + ":" + st.getFileName() + ":" + st.getLineNumber() + "]";
			}
		}

		// Reached when no frame qualifies; callers then log the message without a location.
		return null;
	}

	private synchronized void verbose(Object msg) {
		String caller = getFunName();
		String str = caller == null ? msg.toString() : (caller + ":" + msg.toString());
		Log.v(TAG, "QMMG:" + str);
	}

	private synchronized void warn(Object msg) {
		String caller = getFunName();
		String str = caller == null ? msg.toString() : (caller + ":" + msg.toString());
		Log.w(TAG, "QMMG:" + str);
	}

	public synchronized void d(Object msg) {
		this.debug(msg);
	}

	public synchronized void e(Exception e) {
		this.error(e);
	}

	public synchronized void e(Object msg) {
		this.error(msg);
	}

	public synchronized void i(Object msg) {
		String caller = getFunName();
		String str = caller == null ? msg.toString() : (caller + ":" + msg.toString());
		Log.i(TAG, "BGG:" + str);
	}

	public synchronized void v(Object msg) {
		this.verbose(msg);
	}

	public synchronized void w(Object msg) {
		this.warn(msg);
	}
}
