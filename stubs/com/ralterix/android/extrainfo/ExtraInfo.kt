// Stand-in for the vendor SDK's about-page extras (com.ralterix.android.extrainfo): the entries come
// from the vendor's server, which can't be reached here, so a load adds none and the layout stays empty.
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

class ExtraInfoHelper(layout: ExtraInfoLayout)

class ExtraInfo(val link: String?)

suspend fun loadExtraInfo(helper: ExtraInfoHelper, onLinkClick: (ExtraInfo) -> Unit, projectId: String, client: String) {
}
