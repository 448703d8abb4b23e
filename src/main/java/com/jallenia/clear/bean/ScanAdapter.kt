package com.jallenia.clear.bean

/**
 * The result animation left on ObservableManager (adapter / pendingConfig) for the result page:
 * showResultDialog fills it and ResultActivity plays it once, with [tips] over it and [title] as
 * the animation's tag.
 */
interface ScanAdapter {
    val lottiePrimary: String
    val lottieSecondary: String
    val completionText: String
    val files: List<Any?>
    val tips: String
    val extraWait: Boolean
    val title: String
    val is4s: Boolean
    val notificationDepth: Boolean
}
