package com.tencent.mmkv;

/**
 * Stand-in for MMKV's log levels, written from the project's callers: LevelInfo (the default)
 * reports opened stores, LevelNone keeps the store silent.
 */
public enum MMKVLogLevel {
    LevelInfo,
    LevelNone
}
