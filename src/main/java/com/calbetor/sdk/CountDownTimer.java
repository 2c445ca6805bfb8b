package com.calbetor.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick every countDownInterval ms, then onFinish when
 * millisInFuture ms have passed since start(). Unlike android.os.CountDownTimer it tells
 * subclasses whether it was cancelled (ismCancelled), so a late onFinish can be ignored.
 */
public abstract class CountDownTimer {

	private static final int MSG = 1;

	private final long mMillisInFuture;
	private final long mCountdownInterval;
	private long mStopTimeInFuture;
	private boolean mCancelled = false;

	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			synchronized (CountDownTimer.this) {
				if (mCancelled) {
					return;
				}
				long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
				if (millisLeft <= 0) {
					onFinish();
				} else {
					onTick(millisLeft);
					sendMessageDelayed(obtainMessage(MSG), Math.min(millisLeft, mCountdownInterval));
				}
			}
		}
	};

	public CountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}

	public synchronized final CountDownTimer start() {
		mCancelled = false;
		mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
		mHandler.sendMessage(mHandler.obtainMessage(MSG));
		return this;
	}

	public synchronized final void cancel() {
		mCancelled = true;
		mHandler.removeMessages(MSG);
	}

	public synchronized boolean ismCancelled() {
		return mCancelled;
	}

	public abstract void onTick(long millisUntilFinished);

	public abstract void onFinish();
}
