package linkspan

import androidx.fragment.app.DialogFragment
import config.ConfigUrls
import span.UrlSpan

/** The 《用户协议》 link of the agreement dialog: a tap opens the user agreement. */
class LinkClickSpan(dialog: DialogFragment, color: Int) : UrlSpan(ConfigUrls.getUserAgreementUrl(), color)
