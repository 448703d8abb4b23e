// Stand-in for MMKV's log level (com.tencent:mmkv): the level App passes.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelError
}
