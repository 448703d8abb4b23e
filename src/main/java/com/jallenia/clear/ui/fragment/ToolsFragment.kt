/*
 * Builds the tools tab on first lazy load. Each of the two ToolItem categories is inflated into an
 * item_main_tools view with a grid RecyclerView, and these views are appended to ll_tools_content
 * in map order. One feed-ad container is added right after the first category. AppConfig.channel
 * decides both the network-tool entries and their column count. Clicks in every grid go to a
 * ToolsItemClickListener built from this fragment and that grid's own adapter.
 */
package com.jallenia.clear.ui.fragment

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clean.handlers.ToolsItemClickListener
import model.ToolItem
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolsBinding
import com.jallenia.clear.ui.adapter.ToolsAdapter
import com.jallenia.clear.util.CustomDecoration
import com.ralterix.android.tools.common.ext.dp
import config.AppConfig
import ad.loader.AdLoaders

class ToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolsBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tools

    }

    override fun initView() {
    }

    override fun lazyLoadData() {

        // When the channel is "003" the network list has three entries without 蹭网检测; otherwise it
        // has four.
        val listPing: MutableList<ToolItem> = if (AppConfig.channel == "003") mutableListOf(
            ToolItem(
                R.mipmap.tools_game,
                "游戏测速"
            ),
            ToolItem(
                R.mipmap.tools_video,
                "视频测速"
            ),
            ToolItem(
                R.mipmap.tools_ping,
                "Ping测试"
            )
        ) else mutableListOf(
            ToolItem(
                R.mipmap.tools_scanner,
                "蹭网检测"
            ),
            ToolItem(
                R.mipmap.tools_game,
                "游戏测速"
            ),
            ToolItem(
                R.mipmap.tools_video,
                "视频测速"
            ),
            ToolItem(
                R.mipmap.tools_ping,
                "Ping测试"
            )
        )
        //常用工具
        val itemsCommon = mutableListOf(
            ToolItem(
                R.mipmap.tool_length,
                "BMI计算器"

            ), ToolItem(
                R.mipmap.tool_temperature,
                "邮编查询"

            ), ToolItem(
                R.mipmap.tool_translate,
                "简繁转换"

            ),
        )
        //分类
        val toolsList = mapOf(
            Pair("常用工具", itemsCommon),
            Pair("测网工具", listPing)
        )

        val width = 10f
        // Converts the 10dp margin to pixels by screen density, e.g. 20px at density 2.0; toInt
        // truncates it below.
        val px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, resources.displayMetrics)
        // Lets only one ad container be added, after the first category; mapOf keeps insertion
        // order, so that category is 常用工具.
        var showFeed = false
        //数据分类进行刷新
        for ((title, itemData) in toolsList) {
            //动态加载ItemView
            val itemView = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_main_tools,
                binding.root.findViewById<ViewGroup>(R.id.ll_tools_content),
                false
            )
            if (title == "") {
                itemView.findViewById<View>(R.id.ll_main_tools_title).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.ll_main_tools_title).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_main_tools_title).text = title
            }

            val rcvView = itemView.findViewById<RecyclerView>(R.id.rcv_tools)

            // Network tools get 3 columns on channel "003" and 4 otherwise, so either list fills
            // exactly one row.
            val spanCount = if (AppConfig.channel == "003") 3 else 4
            if (title == "测网工具") {
                rcvView.layoutManager = GridLayoutManager(requireContext(), spanCount)
                itemView.findViewById<RecyclerView>(R.id.rcv_tools).setBackgroundResource(
                    R.mipmap.ic_tool_item_rv
                )
            } else {
                // The other categories use a fixed 3 columns, and the decoration gets a span of 3
                // to match, with 0 height and 5dp left and right spacing.
                rcvView.layoutManager = GridLayoutManager(requireContext(), 3) //三个一行
                val leftSpace = 5.dp
                val rightSpace = 5.dp
                val uniHeight = 0
                rcvView.addItemDecoration(CustomDecoration(uniHeight, leftSpace, rightSpace, 3))
            }
            // Each category gets its own adapter, and the click listener is given that adapter
            // rather than a shared one.
            val adapter = ToolsAdapter(R.layout.item_tools, itemData)
            rcvView.adapter = adapter
            adapter.setOnItemClickListener(
                ToolsItemClickListener(
                    this,
                    adapter
                )
            )
            // The view was inflated with attachToRoot false, so it only joins the container here,
            // ahead of any ad container from this pass.
            binding.root.findViewById<LinearLayoutCompat>(R.id.ll_tools_content).addView(itemView)
            if (!showFeed) {
                showFeed = true

                //添加信息流广告
                val frameLayout = FrameLayout(requireContext())
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = px.toInt()
                params.bottomMargin = px.toInt()
                frameLayout.layoutParams = params
                binding.root.findViewById<LinearLayoutCompat>(R.id.ll_tools_content)
                    .addView(frameLayout)
                // The container is already attached with match-parent width and px top and bottom
                // margins when loadFeedAd receives it.
                AdLoaders.loadFeedAd(requireActivity(), frameLayout)
            }
        }
    }
}
