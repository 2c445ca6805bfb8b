/*
 * Wraps an Android Dialog that shows a loading layout, with a text line, an animated image and an
 * optional timeout. init() inflates the layout and builds the inner MyDialog, which installs the
 * layout and routes key events to onKey. show() displays the window, starts the frame animation
 * and a countdown. When the countdown finishes, it posts to mHandler, which notifies the listener
 * and then calls dismiss(). dismiss() and cancel() stop the countdown so no timeout fires later.
 * destory() also drops the handler, listener and dialog, ending use of the instance.
 */
package com.calbetor.sdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class WaitingDialog implements DialogInterface.OnKeyListener{
	private Context mContext;
	private LayoutInflater mInfalter;
	private  View mView;
	private TextView mTV;
	private ImageView mIV;
	private MyDialog mDialog;
	private boolean mCanCancelable;//等同于按Back键
	private ResourceUtil mResourceUtil;
	private boolean mIsPay;
	private MyCountDown mCountDown;
	private int mT;
	/**
	 * Timeout in milliseconds, read only when show() builds a new countdown; both
	 * setDismissListener overloads overwrite it.
	 */
	private int TIME_OUT = 15000;//超时时间
	private MyDialogDismissListener mListener;

	public WaitingDialog(Context context) {
		mContext = context;
		mResourceUtil = ResourceUtil.getInstance(mContext);
		init();
	}

	public WaitingDialog(Context context, int theme) {
		mContext = context;
		mResourceUtil = ResourceUtil.getInstance(mContext);
		init();
	}

	/**
	 * mView must be inflated before MyDialog is built, because the MyDialog constructor calls
	 * initDialog(), which sets mView as the content view; with a null view it only logs an error
	 * and the dialog has no content.
	 */
	private void init() {
		mCanCancelable = true;
		mIsPay = false;
		mInfalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInfalter.inflate(mResourceUtil.getLayoutId("tgsw_waiting_dialog"), null);
		mTV = (TextView) mView.findViewById(mResourceUtil.getId("tgsw_waiting_dialog_tv"));
		mIV = (ImageView) mView.findViewById(mResourceUtil.getId("tgsw_waiting_dialog_iv"));
		mDialog = new MyDialog(mContext, mResourceUtil.getStyleId("tgsw_loading_dialog"));
	}
	
	public void setMessage(String msg) {
		mTV.setText(msg);
	}

	public boolean IsPay() {
		return mIsPay;
	}

	public void SetIsPay(boolean b) {
		mIsPay = b;
	}

	private class MyCountDown extends CountDownTimer {
		public MyCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// The message is posted only while the timer is not reported cancelled by
			// ismCancelled() and the handler has not been cleared by destory().
			if (!ismCancelled() && mHandler != null) {
				mHandler.sendEmptyMessage(1);
			}
		}
	};

	/**
	 * Returning true consumes the key event, so when mCanCancelable is false, Back and every other
	 * key are swallowed and the dialog stays up.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return (!mCanCancelable);
	}

	public void setCancelable(boolean canCancelable) {
		mCanCancelable = canCancelable;
	}

	/**
	 * Any message runs this path; the listener hears onTimeOutDismiss before the dialog is
	 * dismissed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mListener != null) {
				mListener.onTimeOutDismiss();
			}
			dismiss();
		}
	};
	
	private class MyDialog extends Dialog {
		public MyDialog(Context context, int theme) {
			super(context, theme);
			initDialog();
		}

		private void initDialog() {
			setCanceledOnTouchOutside(false);
			// Registering the outer instance lets setCancelable() decide at any time whether keys
			// are consumed.
			setOnKeyListener(WaitingDialog.this);
			if (mView == null) {
				Log.e("tgsw", "mVewi is null");
				return;
			}
			setContentView(mView);
		}
	}
	
	@SuppressLint("NewApi")
	private void fullScreenImmersive(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			view.setSystemUiVisibility(uiOptions);
		}
	}

	public void show() {
		try {
			// The window is shown without taking focus, and the immersive system UI flags are
			// applied to the decor view before focus is given back by clearing the flag.
			mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE); //8 SHOW时候 使Dialog不能获取焦点
			mDialog.show();
			//hide虚拟按键
			fullScreenImmersive(mDialog.getWindow().getDecorView());

			//取消FLAG_NOT_FOCUSABLE
			mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//8 SHOW
			// If the image background is not an AnimationDrawable, the cast throws, the catch
			// below prints it, and no timeout countdown is started.
			AnimationDrawable anim = (AnimationDrawable) mIV.getBackground();
			anim.start();
			//超时
			if (mCountDown != null) {
				mCountDown.cancel();
			}
			// The 1000 ms tick does nothing, because onTick is empty; only onFinish matters.
			mCountDown = new MyCountDown(TIME_OUT, 1000);
			mCountDown.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismiss() {
		try {
			if (mDialog!=null&&mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (mCountDown != null) {
			    mCountDown.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as dismiss() except it calls Dialog.cancel(), which goes through the dialog's cancel
	 * path rather than a plain dismiss.
	 */
	public void cancel() {
		try {
			if (mDialog!=null&&mDialog.isShowing()) {
				mDialog.cancel();
			}
			if (mCountDown != null) {
				mCountDown.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void destory() {
		try {
			if (mDialog!=null&&mDialog.isShowing()) {
				mDialog.dismiss();
			}
			if (mCountDown != null) {
			    mCountDown.cancel();
				mCountDown = null;
			}
			// With the handler cleared, a countdown that still finishes cannot post, because
			// onFinish checks it for null.
			mHandler = null;
			mListener = null;
			mDialog = null;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface MyDialogDismissListener {
		void onTimeOutDismiss();
	}

	public void setDismissListener(int max, MyDialogDismissListener listener) {
		// The new timeout applies from the next show(): for example max 5000 gives TIME_OUT 5002
		// ms.
		TIME_OUT = max+2;
		mListener = listener;
	}

	public void setDismissListener(MyDialogDismissListener listener) {
		// Resets to the 15-second default so that a value set earlier by the other overload does
		// not carry over.
		TIME_OUT = 15*1000;
		mListener = listener;
	}

}
