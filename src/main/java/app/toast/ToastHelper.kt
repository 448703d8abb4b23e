package app.toast

import android.view.Gravity
import android.widget.Toast
import com.didichuxing.doraemonkit.util.j

/**
 * Short toasts on the application context. The helper is imported under several packages;
 * those names point here.
 */
object ToastHelper {
    @JvmStatic
    fun show(text: CharSequence?) {
        Toast.makeText(j.a(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(text: CharSequence?) = show(text)

    @JvmStatic
    fun showCenter(text: CharSequence?) {
        val toast = Toast.makeText(j.a(), text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
