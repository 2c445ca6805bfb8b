/*
 * Stand-in for MMKV's log levels, written from the project's callers, which switch logging off.
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
