// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library, JitPack only): the called members
// only. It binds its list to a RecyclerView for real: one row layout, child-view and row clicks, and an
// empty view shown while the list is empty.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * Binds data to a RecyclerView with one layout from layoutResId, unless a subclass overrides
 * onCreateDefViewHolder; click listeners are hooked up only when a holder is created, and a single
 * empty-view row stands in while data is empty after setEmptyView.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    lateinit var context: Context
        private set

    private var emptyLayout: FrameLayout? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var gridSpanSizeLookup: GridSpanSizeLookup? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        var holderClass: Class<*> = BaseViewHolder::class.java
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val found = generic.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { BaseViewHolder::class.java.isAssignableFrom(it) }
                if (found != null) { holderClass = found; break }
            }
            type = type.superclass
        }
        // Only a constructor taking one View is used, and it is not made accessible, so an inner
        // or private holder class fails here; the library builds those too.
        return holderClass.getDeclaredConstructor(View::class.java).newInstance(view) as VH
    }

    private fun showsEmptyView() = emptyLayout != null && data.isEmpty()

    fun hasEmptyView(): Boolean = emptyLayout != null

    /** This stand-in holds no header or footer rows. */
    val headerLayoutCount: Int get() = 0
    val footerLayoutCount: Int get() = 0

    /** The RecyclerView this adapter is attached to, if any. */
    var recyclerViewOrNull: RecyclerView? = null
        private set

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int =
        if (showsEmptyView()) EMPTY_VIEW else getDefItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        if (viewType == EMPTY_VIEW) {
            val layout = emptyLayout!!
            (layout.parent as? ViewGroup)?.removeView(layout)
            return createBaseViewHolder(layout)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, v, position)
            }
        }
        onItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onItemChildClick(this, v, position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, data[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
        context = recyclerView.context
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every row, the empty view too, goes through the set lookup or takes one cell; the
            // library gives the empty view the full span and, with no lookup set, keeps the
            // manager's earlier one.
            override fun getSpanSize(position: Int): Int =
                gridSpanSizeLookup?.getSpanSize(manager, getItemViewType(position), position) ?: 1
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (recyclerViewOrNull === recyclerView) recyclerViewOrNull = null
    }

    /** How many grid cells a row takes, by its view type. */
    fun setGridSpanSizeLookup(lookup: GridSpanSizeLookup?) {
        gridSpanSizeLookup = lookup
    }

    fun getItem(position: Int): T = data[position]

    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            it.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            emptyLayout = it
        }
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    /** Shows this very list: later changes to it show after a notify. */
    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Copies the rows of list into the adapter's own list. */
    open fun setList(list: Collection<T>?) {
        if (list !== data) {
            data.clear()
            if (list != null) data.addAll(list)
        }
        notifyDataSetChanged()
    }

    open fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyDataSetChanged()
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        data.removeAt(position)
        notifyItemRemoved(position)
        if (data.isEmpty()) notifyDataSetChanged()
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
