/*
 * Resolves resource ids by name and type (layout, id, style) in this app's package with
 * Resources.getIdentifier. Resources.getIdentifier returns 0 when nothing matches. The singleton
 * keeps the application context of whichever context first reaches getInstance.
 */
package com.calbetor.sdk;

import android.content.Context;

/**
 * Looks up this app's resource ids by name, for code that does not compile against R.
 */
public class ResourceUtil {

	private static ResourceUtil instance = null;
	private final Context mContext;

	private ResourceUtil(Context context) {
		mContext = context;
	}

	public static synchronized ResourceUtil getInstance(Context context) {
		if (instance == null) {
			// Only the first call's context is used; later contexts passed to getInstance are
			// ignored.
			instance = new ResourceUtil(context.getApplicationContext());
		}
		return instance;
	}

	public int getLayoutId(String name) {
		return getIdentifier(name, "layout");
	}

	public int getId(String name) {
		return getIdentifier(name, "id");
	}

	public int getStyleId(String name) {
		return getIdentifier(name, "style");
	}

	private int getIdentifier(String name, String type) {
		return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
	}
}
