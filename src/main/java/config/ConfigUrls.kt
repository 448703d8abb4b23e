package config

/** The app's own pages, shipped in assets. */
object ConfigUrls {
    fun getUserAgreementUrl(): String = "file:///android_asset/user_agreement.html"

    fun getPrivacyPolicyUrl(): String = "file:///android_asset/privacy_policy.html"

    /** The about page's web link: the privacy policy. */
    fun getUrl(): String = getPrivacyPolicyUrl()
}
