package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cssg.greenclean.R
import model.MenuItem

/** The lines a home card's flipper shows in turn: an icon and a text each. */
class MenuAdapter(private val context: Context, private val items: List<MenuItem>) : BaseAdapter() {
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): MenuItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_main_menu, parent, false)
        view.findViewById<ImageView>(R.id.iv_icon).setImageResource(items[position].icon)
        view.findViewById<TextView>(R.id.tv_title).text = items[position].title
        return view
    }
}
