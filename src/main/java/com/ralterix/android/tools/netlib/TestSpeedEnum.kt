package com.ralterix.android.tools.netlib

/** What the latency test stands for: games or video. */
enum class TestSpeedEnum(val title: String) {
    GAME("游戏测速"),
    VIDEO("视频测速")
}
