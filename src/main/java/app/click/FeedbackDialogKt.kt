/*
 * Builds a two-step feedback flow on a bottom-sheet-style dialog. The first dialog shows seven
 * reason rows and a suggestion row. Rows tv2 to tv7 each get a listener that is given tv1.
 * Choosing the suggestion row closes the first dialog and opens a second one with a text field.
 * That field's tip label counts down the remaining characters and is lifted above the keyboard by
 * KeyboardVisibilityListener, which calls applyBottomMargin.
 */
package app.click

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.cssg.greenclean.R

/**
 * The tip view's layout params must be RelativeLayout.LayoutParams, or the cast throws. Assigning
 * layoutParams back is what makes the new margin take effect on the next layout.
 */
fun applyBottomMargin(needMargin: Boolean, tipView: TextView, keyboardHeight: Int) {
  if (needMargin) {
    val params = tipView.layoutParams as RelativeLayout.LayoutParams
    params.bottomMargin = keyboardHeight
    tipView.layoutParams = params
  } else {
    val params = tipView.layoutParams as RelativeLayout.LayoutParams
    params.bottomMargin = 0
    tipView.layoutParams = params
  }
}

/**
 * Both lambdas only run callback. The close row, the close icon and the submit button are each
 * wired to one of them.
 */
fun showFeedbackDialog(activity: android.app.Activity, callback: () -> Unit) {
  val closeCallback = {
    callback()
  }
  val myCallback = {
    callback.invoke()
  }

  // This is a local function so it can be passed by reference to the suggestion row's listener
  // while capturing activity and myCallback.
  fun showSuggestionDialog() {
    val dialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)

    val ivClose = view.findViewById<android.view.View>(R.id.iv_close)
    val tvSubmit = view.findViewById<android.view.View>(R.id.tv_submit)
    val et = view.findViewById<EditText>(R.id.et)
    val tvTip = view.findViewById<TextView>(R.id.tv_tip)

    ivClose.setOnClickListener(DismissClickListener(dialog, view, myCallback))

    tvSubmit.setOnClickListener(MultiClickListener(0, dialog, myCallback, view))

    et.addTextChangedListener(CharCountWatcher(tvTip))

    dialog.setContentView(view)
    val window = dialog.window
    if (window != null) {
      val lp = window.attributes
      // The window is full width, sized to its content and pinned to the bottom, so the keyboard
      // margin lifts the tip up from the bottom edge.
      lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
      lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
      lp.gravity = android.view.Gravity.BOTTOM
      window.attributes = lp
    }

    val contentView = view
    val viewTreeObserver = contentView.viewTreeObserver
    // The listener is attached to the inflated content view and re-measures the keyboard on every
    // global layout pass while the dialog is shown.
    viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(tvTip, contentView))

    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.show()
  }

  val dialog = Dialog(activity, R.style.FeedCloseDialogStyle)
  val view = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)

  val tv1 = view.findViewById<TextView>(R.id.tv1)
  val tv2 = view.findViewById<TextView>(R.id.tv2)
  val tv3 = view.findViewById<TextView>(R.id.tv3)
  val tv4 = view.findViewById<TextView>(R.id.tv4)
  val tv5 = view.findViewById<TextView>(R.id.tv5)
  val tv6 = view.findViewById<TextView>(R.id.tv6)
  val tv7 = view.findViewById<TextView>(R.id.tv7)
  val tvSuggestion = view.findViewById<TextView>(R.id.tv_suggestion)

  tv1.setOnClickListener(CloseClickListener(dialog, closeCallback))

  tv2.setOnClickListener(RelayClickListener(0, tv1))
  tv3.setOnClickListener(IndexedClickListener(0, tv1))
  tv4.setOnClickListener(TargetClickListener(0, tv1))
  tv5.setOnClickListener(CallbackClickListener(tv1, 0))
  tv6.setOnClickListener(DispatchClickListener(0, tv1))
  // SwitchClickListener kind 0 makes a tap on tv7 perform a click on tv1, so it ends in tv1's
  // close handling.
  tv7.setOnClickListener(SwitchClickListener(0, tv1))

  // Kind 0 dismisses this dialog before showSuggestionDialog runs, so the two dialogs never show
  // at the same time.
  tvSuggestion.setOnClickListener(DismissClickListener2(0, dialog, ::showSuggestionDialog))

  dialog.setContentView(view)
  val window = dialog.window
  if (window != null) {
    val lp = window.attributes
    lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT
    lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
    // No gravity is set here, unlike in the suggestion dialog.
    window.attributes = lp
  }
  dialog.setCanceledOnTouchOutside(true)
  dialog.setCancelable(true)
  dialog.show()
}
