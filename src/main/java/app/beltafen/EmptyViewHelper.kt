package app.beltafen

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter

/** Gives a list adapter the view it shows while it has no rows: an image over a line of text. */
object EmptyViewHelper {
    private const val TEXT = "没有发现相关内容哦~"

    fun setEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>, gravity: Int, iconRes: Int, text: String) {
        val view = LinearLayout(context)
        view.orientation = LinearLayout.VERTICAL
        view.gravity = gravity
        if (iconRes != 0) view.addView(ImageView(context).apply { setImageResource(iconRes) })
        view.addView(TextView(context).apply { this.text = text })
        adapter.setEmptyView(view)
    }

    fun setDefaultEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>) =
        setEmptyView(context, adapter, Gravity.CENTER, 0, TEXT)

    fun setEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>) = setDefaultEmptyView(context, adapter)

    fun show(context: Context, adapter: BaseQuickAdapter<*, *>, gravity: Int, iconRes: Int, text: String) =
        setEmptyView(context, adapter, gravity, iconRes, text)

    fun show(context: Context, adapter: BaseQuickAdapter<*, *>) = setDefaultEmptyView(context, adapter)

    fun showEmpty(context: Context, adapter: BaseQuickAdapter<*, *>) = setDefaultEmptyView(context, adapter)

    fun showEmptyView(context: Context, adapter: BaseQuickAdapter<*, *>) = setDefaultEmptyView(context, adapter)
}
