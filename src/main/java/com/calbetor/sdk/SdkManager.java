package com.calbetor.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the plugins by the names the game side uses to reach them (see
 * plugins.PluginFactory). init hands the context to every plugin, including those registered
 * after it.
 */
public class SdkManager {

	private static SdkManager instance = null;

	private final Map<String, PluginInstance> mPlugins = new HashMap<>();
	private Context mContext;

	private SdkManager() {}

	public static synchronized SdkManager getInstance() {
		if (instance == null) {
			instance = new SdkManager();
		}
		return instance;
	}

	public synchronized void init(Context context) {
		mContext = context;
		for (PluginInstance plugin : mPlugins.values()) {
			plugin.init(context);
		}
	}

	public synchronized void registerPlugin(String name, PluginInstance plugin) {
		mPlugins.put(name, plugin);
		if (mContext != null) {
			plugin.init(mContext);
		}
	}

	public synchronized PluginInstance getPlugin(String name) {
		return mPlugins.get(name);
	}
}
