package com.jallenia.clear.ui.activity

import android.widget.EditText
import app.click.CallbackClickListener
import app.click.DispatchClickListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityFeedbackBinding

/** User feedback: the text box and its submit button (an empty text is refused with a toast). */
class FeedBackActivity : BaseAdActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    val et: EditText get() = binding.et

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        binding.ivBack.setOnClickListener(CallbackClickListener(this, 2))
        binding.tvSubmit.setOnClickListener(DispatchClickListener(3, this))
    }
}
