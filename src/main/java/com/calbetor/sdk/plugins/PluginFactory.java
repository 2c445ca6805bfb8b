/*
 * Registers plugin instances with the SdkManager singleton under fixed string keys.
 * RegisterPlugins must run before those keys are used, and each call builds new instances.
 */
package com.calbetor.sdk.plugins;

import com.calbetor.sdk.AndroidSharedWXInfo;
import com.calbetor.sdk.SdkManager;

public class PluginFactory
{
    public static void RegisterPlugins() {
        SdkManager.getInstance().registerPlugin("AndroidMemory", new GetMemory() );
        SdkManager.getInstance().registerPlugin("photo", new NewPhoto() );

        SdkManager.getInstance().registerPlugin("AndroidSharedWXInfo", new AndroidSharedWXInfo() );
        SdkManager.getInstance().registerPlugin("JPush", new JPush() );

        SdkManager.getInstance().registerPlugin("brightness", new Brightness() );
    }
}
