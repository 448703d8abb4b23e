package linkspan

import androidx.fragment.app.DialogFragment
import config.ConfigUrls
import span.UrlSpan

/** The 《隐私政策》 link of the agreement dialog: a tap opens the privacy policy. */
class PrivacyLinkClickSpan(dialog: DialogFragment, color: Int) : UrlSpan(ConfigUrls.getPrivacyPolicyUrl(), color)
