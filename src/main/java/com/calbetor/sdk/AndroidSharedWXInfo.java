/*
 * Offers sharing entry points on a PluginInstance subclass, but every public method returns a
 * fixed result (0 or false) without calling any SDK. Image sending passes its arguments to
 * initView, which also returns 0.
 */
package com.calbetor.sdk;

import android.os.Environment;
import android.widget.CheckBox;

public class AndroidSharedWXInfo extends PluginInstance {

	private final static String LOG_TAG = "tgsw";
	private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	private static final int THUMB_SIZE = 90;

	private CheckBox isTimelineCb;

	public int androidInitWXSDK() {
		return 0;
	}

	public boolean andoroidWXAppSupportApi() {
		return false;
	}

	public boolean androidWXAppInstalled() {
		return false;
	}

	public int androidWXImageContentSend(int a1_WXScene, String a2_FileName) {
		return this.initView(a1_WXScene, a2_FileName);
	}

	public int androidWXLinkContentSend(int a1_WXScene, String a2_ContentUrl, String a3_Title, String a4_Description) {
		return 0;
	}

	/**
	 * Appends the current millisecond clock to the type, so "img" at 1700 ms gives "img1700"; a
	 * null type gives just the timestamp.
	 */
	private String buildTransaction(String a1_type) {
		return a1_type == null ? String.valueOf(System.currentTimeMillis()) : a1_type + System.currentTimeMillis();
	}

	private int initView(int a1_WXScene, String a2_FileName) {
		return 0;
	}
}
