package com.jallenia.clear.ui.activity

import android.content.Intent

class OpenTrashClearFlow2Action(private val activity: StartFlowFunc2Activity) : () -> Unit {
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
