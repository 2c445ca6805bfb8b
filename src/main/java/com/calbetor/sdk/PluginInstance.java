package com.calbetor.sdk;

import android.content.Context;

/**
 * Base of the plugins that SdkManager holds by name. init gives a plugin the context its methods
 * work with (an Activity where a plugin needs one, e.g. JPush's restart and clipboard).
 */
public class PluginInstance {

	protected Context mContext;

	public void init(Context c) {
		mContext = c;
	}
}
