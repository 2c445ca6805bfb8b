/*
 * Contract pairing a plugin's name with the ISupper capability it supplies.
 */
package com.soldador.sdk.supper.inter.plugin;

import com.soldador.sdk.supper.inter.supper.ISupper;

/**
 * 插件接口
 */
public interface IPlugin {
    String name();

    ISupper get();
}
