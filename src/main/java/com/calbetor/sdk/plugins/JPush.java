/*
 * Plugin whose push-style methods return fixed values without other effects. requestRegistrationID
 * calls an empty timer starter and returns true, and setRegistrationId only stores the ID. It also
 * holds two working utilities: restarting the app and copying text to the clipboard. Both cast
 * mContext to Activity, so init must be given an Activity for them to work.
 */
package com.calbetor.sdk.plugins;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.calbetor.sdk.PluginInstance;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPush extends PluginInstance
{
	private static final int SERVER_DAY_NOT_LOGIN_ID = 1;
	private static final int SEND_REGISTRATION = 1000;
	private static final int INTERVAL = 5000;

	private static String TAG = "JPush";
	private String mRegistrationID = null; // 保存registrationId
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;
	private Handler mHandler = null;

	@Override
	public void init(Context c)
	{
		super.init(c);
	}

	public boolean jpushSetDebugMode(boolean isDebug)
	{
		return true;
	}

	private void startCheckTimer()
	{
	}

	private void startTimer()
	{
	}

	/**
	 * Cancels and clears each handle that is set, so a second call does nothing.
	 */
	private void stopTimer()
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null)
		{
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	public boolean requestRegistrationID()
	{
		startCheckTimer();
		return true;
	}

	private void sendMessage(int delay)
	{
	}

	public void setRegistrationId(String registrationID)
	{
		mRegistrationID = registrationID;
	}

	public boolean setTags(String jsonArray)
	{
		return true;
	}

	private boolean isValidTagAndAlias(String s)
	{
		Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]*$");
		// for Chinese: ^[\u4E00-\u9FA5]*$
		Matcher m = p.matcher(s);
		return m.matches();
	}

	public int restartApp()
	{
		if (mContext != null)
		{
			ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
			// -1 marks "not found"; the loop stops at the first process whose name equals the
			// fixed string.
			int pids = -1;
			for (ActivityManager.RunningAppProcessInfo info : list)
			{
				if (info.processName.equals("com.calbetor.tgsw.nearme.gamecenter:gcsdk"))
				{
					pids = info.pid;
					break;
				}
			}
			if (pids != -1)
			{
				//杀死该应用进程
				android.os.Process.killProcess(pids);
			}
			PackageManager pm = mContext.getPackageManager();
			Activity activity = ((Activity) mContext);
			String name = activity.getPackageName();
			// The launch request for this app's own package goes to the system before the current
			// process is killed below, so the app reopens in a new process.
			Intent intent = pm.getLaunchIntentForPackage(name);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			//杀死该应用进程
			android.os.Process.killProcess(android.os.Process.myPid());
			// Both branches return 0; when mContext is null nothing is killed or launched.
			return 0;
		}
		return 0;
	}

	/**
	 * The copy runs later on the UI thread, so the true returned here does not confirm the
	 * clipboard was set.
	 */
	public boolean copyTextToClipboard(final String str)
	{
		((Activity) mContext).runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				// Stores plain text under the label "userInfo".
				ClipData clipData = ClipData.newPlainText("userInfo", str);
				cm.setPrimaryClip(clipData);
			}
		});

		return true;
	}

	public boolean addLocalNotification(String param){
		return false;
	}

	public boolean clearAllLocalNotification(){
		return true;
	}

	public boolean removeLocalNotification(String key){
		return true;
	}

	public boolean removeLocalNotification(int id){
		return true;
	}
}
