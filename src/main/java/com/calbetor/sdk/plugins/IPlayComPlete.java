/*
 * Single-method callback interface; implementers receive onPlayComplete with no arguments.
 */
package com.calbetor.sdk.plugins;

//音频播放结束时的回调
public interface IPlayComPlete{
	public void onPlayComplete();
}
