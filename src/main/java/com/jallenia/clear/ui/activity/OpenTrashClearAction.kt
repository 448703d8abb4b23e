package com.jallenia.clear.ui.activity

import android.content.Intent

class OpenTrashClearAction(private val activity: StartFlowFunc1Activity) : () -> Unit {
    override fun invoke() {
        Intent(
            activity,
            TrashClearActivity::class.java
        ).run {
            putExtra(
                "isFromStartFlow",
                true
            )
            activity.startActivity(this)
        }
    }
}
