package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The storage tip's confirm: the system page that grants this app all-files access. */
class NeverDeniedTipsAction(private val fragment: MFToolsFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName)))
    }
}
