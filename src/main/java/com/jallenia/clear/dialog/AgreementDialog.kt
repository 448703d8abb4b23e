/*
 * Shows a non-cancelable consent dialog for the user agreement and privacy policy, built from the
 * dialog_agreement layout when the two-argument constructor supplies an activity. bindView fills
 * the tip and greeting texts, then inflates one of two bottom ViewStubs: the must-check layout
 * when the channel matches and showMustCheck is set, otherwise the default one. Link spans come
 * either from highlightLinks or from buildSpan with UrlSpan. The agree and disagree handlers run
 * the callbacks stored by setCallbacks, clear them so each runs at most once per setting, and
 * dismiss the dialog.
 */
package com.jallenia.clear.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.cssg.greenclean.R
import com.jallenia.clear.view.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.ad.repository.localcache.AdConfigCache

import common.AppConfig
import common.ConfigUrls
import common.clickWithTrigger

import linkspan.LinkClickSpan
import linkspan.PrivacyLinkClickSpan

import span.ActionSpan
import span.UrlSpan

import textutil.buildSpan

/**
 * 协议弹窗
 */
class AgreementDialog : QQClearDialog {
    /**
     * Supplies the context that ContextCompat.getColor uses in bindView.
     */
    internal var activity: FragmentActivity? = null

    /**
     * Chooses the checkbox bottom layout, but only together with the channel check in bindView.
     */
    private var showMustCheck: Boolean = false
    /**
     * Runs once on agree and is then set to null, so a second tap cannot run it again.
     */
    private var onGrantedCallback: (() -> Unit)? = null
    internal var onDeclinedCallback: (() -> Unit)? = null

    /**
     * 其他控制
     */
    internal var enabled: Boolean = true

    /**
     * Leaves activity null, so bindView returns at once and no views are bound.
     */
    constructor() : super()

    constructor(mActivity: FragmentActivity, showMustCheck: Boolean) : super(R.layout.dialog_agreement) {
        activity = mActivity
        this.showMustCheck = showMustCheck
    }

    override fun bindView(viewLayout: View) {
        val mActivity = activity ?: return
        // Turned off so that the dialog closes only through the agree or disagree handlers, each
        // of which calls dismiss.
        isCancelable = false

        val tvUsers = viewLayout.findViewById<TextView>(R.id.tv_users)
        val tvTips = viewLayout.findViewById<TextView>(R.id.tvTips)
        //高亮“用户协议”和“隐私政策”
        val bussniessIns = AdConfigCache.getBusinessId()
        var highLightColor_Companyname = Color.WHITE
        try {
            highLightColor_Companyname = Color.parseColor("#3769FF")
        } catch (e: Exception) {
        }
        // The tip text contains both 《隐私政策》 and 《用户协议》, which highlightLinks needs in order to
        // place its two spans.
        highlightLinks(
            tvTips, highLightColor_Companyname,
            """
                您好!根据我国最新的法律法规及监管政策的要求，我们认真修订了《隐私政策》和《用户协议》，并向您及时推送本提示，请您仔细阅读并确保充分理解软件相关条款。
                """.trimIndent()
        )
        // Shows the business id from AdConfigCache inside the greeting; when the first read is
        // empty, it is read once more.
        tvUsers.text =
            "尊敬的Android用户（" + (if (TextUtils.isEmpty(bussniessIns)) AdConfigCache.getBusinessId() else bussniessIns) + "）"

        val bottom1 = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
        val bottom2 = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)

        // Only one of the two ViewStubs is inflated; the must-check layout needs both the channel
        // match and showMustCheck, and every other case falls through to bottom1.
        if (AppConfig.channel == "003" && showMustCheck) {
            val view = bottom2.inflate()

            val buAgreement = view.findViewById<TextView>(R.id.but_agreement)
            val buAgree = view.findViewById<View>(R.id.buAgree)

            // The colour depends on the running package name, and the agreement_bg resource is the
            // fallback for any other package.
            val highLightColor = if (context?.packageName == "com.jallenia.cleankeys") {
                Color.parseColor("#ff3910ff")
            } else if (context?.packageName == "com.csxx.cleanmaster") {
                ContextCompat.getColor(mActivity, R.color.colorPrimary)
            } else if (context?.packageName == "com.csxc.cleanhandset") {
                Color.parseColor("#02BEB5")
            } else if (context?.packageName == "com.cssf.cleangreen") {
                Color.parseColor("#FF006CFF")
            } else {
                ContextCompat.getColor(mActivity, R.color.agreement_bg)
            }
            // LinkMovementMethod lets the clickable spans receive taps; the transparent highlight
            // hides the background shown on press.
            buAgreement.setMovementMethod(LinkMovementMethod.getInstance())
            buAgreement.setHighlightColor(Color.TRANSPARENT)

            var buDisagree = view.findViewById<TextView>(R.id.tvDisagree)
            var buAgreeIco = view.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
            var highLightColor_Companyname = Color.WHITE
            try {
                highLightColor_Companyname = Color.parseColor("#3769FF")
            } catch (e: Exception) {
            }
            highlightLinks(
                buAgreement,
                highLightColor_Companyname,
                "《隐私政策》及《用户协议》"
            )

            // Agree proceeds only when must_check_box is checked; otherwise a toast asks the user
            // to read and accept, and the dialog stays open. If the checkbox is absent from the
            // layout, nothing happens.
            buAgree.clickWithTrigger(2000L) {
                val view = view.findViewById<CheckBox>(R.id.must_check_box)
                view?.let {
                    if (it.isChecked) {
                        onGrantedCallback?.invoke()
                        onGrantedCallback = null
                        dismiss()
                    } else {
                        ToastUtils.b("请阅读并同意《隐私政策》与《用户协议》")
                    }
                }
            }
            // Declining runs the callback once, clears it and dismisses; with no callback set, it
            // only dismisses.
            buDisagree.setOnClickListener {
                onDeclinedCallback?.invoke()
                onDeclinedCallback = null

                dismiss()
            }
        } else {
            val view = bottom1.inflate()
            val buAgreement = view.findViewById<TextView>(R.id.but_agreement)
            val buDisagree = view.findViewById<TextView>(R.id.tvDisagree)
            val buAgree = view.findViewById<View>(R.id.buAgree)

            val highLightColor = if (context?.packageName == "com.jallenia.cleankeys") {
                Color.parseColor("#ff3910ff")
            } else if (context?.packageName == "com.csxx.cleanmaster") {
                ContextCompat.getColor(mActivity, R.color.colorPrimary)
            } else if (context?.packageName == "com.csxc.cleanhandset") {
                Color.parseColor("#02BEB5")
            } else if (context?.packageName == "com.cssf.cleangreen") {
                Color.parseColor("#FF006CFF")
            } else {
                ContextCompat.getColor(mActivity, R.color.agreement_bg)
            }

            buAgreement.setMovementMethod(LinkMovementMethod.getInstance())
            buAgreement.setHighlightColor(Color.TRANSPARENT)

            // Built from three parts: a black ActionSpan with an empty action, then user agreement
            // and privacy links to the ConfigUrls addresses in the package colour.
            val content = SpannableStringBuilder()
            content.append(buildSpan("查看完整版", ActionSpan(Color.parseColor("#000000")) {}))
            content.append(buildSpan("《用户协议》", UrlSpan(ConfigUrls.getUserAgreementUrl(), highLightColor)))
            content.append("和")
            content.append(buildSpan("《隐私协议》", UrlSpan(ConfigUrls.getPrivacyPolicyUrl(), highLightColor)))

            buAgreement.text = SpannedString(content)

            val buAgreeIco = view.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
            // No check is required on this path: tapping marks must_check_iv selected, and 500 ms
            // later the grant callback runs, is cleared, and the dialog dismisses.
            buAgree.clickWithTrigger(2000L) {
                val view = view.findViewById<ImageView>(R.id.must_check_iv)
                view?.let {
                    it.isSelected = true
                    it.postDelayed({
                        onGrantedCallback?.invoke()
                        onGrantedCallback = null
                        dismiss()
                    }, 500)
                }
            }
            buDisagree.setOnClickListener {
                onDeclinedCallback?.invoke()
                onDeclinedCallback = null

                dismiss()
            }
        }
    }


    /**
     * 处理协议没点击同意时候的高亮跳转
     */
    fun highlightLinks(
        view: TextView,
        colorResId: Int,
        wholeContent: String
    ) {
        // Each span covers six chars because 《用户协议》 and 《隐私政策》 are both six characters long. For
        // example, in "《隐私政策》及《用户协议》" the user agreement starts at 7 and spans 7 to 13. Both
        // titles must be in wholeContent, since the offsets come straight from indexOf.
        val colorPrivacy = wholeContent.indexOf("《用户协议》")
        val colorPermissions = wholeContent.indexOf("《隐私政策》")
        val ss: SpannableStringBuilder = SpannableStringBuilder(wholeContent)
        // The user agreement gets a LinkClickSpan and the privacy title a PrivacyLinkClickSpan,
        // both given this dialog. Callers pass colorResId as a colour value, not a resource id.
        ss.setSpan(
            LinkClickSpan(this@AgreementDialog, colorResId),
            colorPrivacy,
            colorPrivacy + 6,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            PrivacyLinkClickSpan(
                this@AgreementDialog, colorResId
            ), colorPermissions, colorPermissions + 6,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // them.
        view.setMovementMethod(LinkMovementMethod.getInstance())
        view.setText(ss)
    }

    /**
     * Must be called before the user taps. A null disagreeCallback makes disagree only dismiss the
     * dialog.
     */
    fun setCallbacks(
        agreeCallback: () -> Unit,
        disagreeCallback: (() -> Unit)?
    ) {
        onGrantedCallback = agreeCallback
        onDeclinedCallback = disagreeCallback
    }
}
