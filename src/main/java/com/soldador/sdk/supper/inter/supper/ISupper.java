/*
 * Empty marker type that capability interfaces extend and that IPlugin.get returns.
 */
package com.soldador.sdk.supper.inter.supper;

public interface ISupper {
}
