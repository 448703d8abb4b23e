package app.model

import com.jallenia.clear.bean.ScanAdapter

/** The animation that showResultDialog leaves on ObservableManager for the next result page. */
class ResultData(
    override val extraWait: Boolean,
    override val is4s: Boolean,
    override val notificationDepth: Boolean,
    override val title: String,
    override val logTag: String,
    override val lottiePrimary: String,
    override val lottieSecondary: String,
    override val completionText: String,
    override val files: List<Any?>,
) : ScanAdapter
