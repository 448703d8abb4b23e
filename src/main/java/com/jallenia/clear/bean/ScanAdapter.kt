package com.jallenia.clear.bean

/**
 * The result animation left on ObservableManager (adapter / pendingConfig) for the result page:
 * showResultDialog fills it and ResultActivity plays it once.
 */
interface ScanAdapter {
    val lottiePrimary: String
    val lottieSecondary: String
    val completionText: String
    val files: List<Any?>
    val logTag: String
    val extraWait: Boolean
    val title: String
    val is4s: Boolean
    val notificationDepth: Boolean
}
