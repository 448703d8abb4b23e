/*
 * Callback that starts AppUninstallActivity, using the FreeToolFragment as launcher and its
 * context for the intent.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.AppUninstallActivity

internal class OpenAppUninstallAction(
    private val fragment: FreeToolFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), AppUninstallActivity::class.java))
    }
}
