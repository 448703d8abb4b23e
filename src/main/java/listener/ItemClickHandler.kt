package listener

import com.chad.library.adapter.base.listener.OnItemClickListener

/** A row click of a BaseQuickAdapter, under the name the app's click dispatchers implement. */
interface ItemClickHandler : OnItemClickListener
