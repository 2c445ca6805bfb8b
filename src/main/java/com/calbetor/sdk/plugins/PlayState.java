package com.calbetor.sdk.plugins;

//播放状态, 用于判断播放暂停恢复
public interface PlayState {
	/**
	 * Values 0 to 3 are distinct states, not flags.
	 */
	int MPS_UNINIT = 0;
	int MPS_PREPARE = 1;	//初始化
	int MPS_PLAYING = 2;	//播放中
	int MPS_PAUSE = 3;		//暂停
}
