/*
 * Hosts the wallpaper tab with lazy loading off. Each resume that finds the wallpapers list empty
 * launches LoadWallpapersTask on the IO dispatcher. The companion helper updateEmptyState shows
 * the error panel and switches it to a network-error or no-data message, based on the current
 * connectivity.
 */
package com.jallenia.clear.ui.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentBaseToolbarViewPagerBinding
import handlers.LoadWallpapersTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WallpaperFragment: BaseLazyFragment<BaseViewModel<*>, FragmentBaseToolbarViewPagerBinding>() {
    /**
     * Public and mutable, so code outside the class can read or fill it; its size alone decides in
     * onResume whether a load is launched.
     */
    val wallpapers = arrayListOf<Any>()
    private val fragmentList = arrayListOf<Fragment>()
    private val titleList = arrayListOf<String>()

    override fun useLazyLoad(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_toolbar_view_pager
    }

    override fun initView() {
        arguments?.getInt("TYPE_KEY", -1)
        launch(Dispatchers.IO) {


        }
     }

    override fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so each resume that still finds the list empty launches another
        // task.
        if (wallpapers.size == 0) {
            launch(Dispatchers.IO, block = LoadWallpapersTask(this@WallpaperFragment))
        }
    }

    inner class ViewPager2Adapter(): FragmentStateAdapter((null as Fragment?)!!) {
        override fun createFragment(position: Int): Fragment {
            throw null!!
        }

        override fun getItemCount(): Int {
            throw null!!
        }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static method from Java; the fragment must be
         * attached and have its binding, since requireContext and binding are both used.
         */
        @JvmStatic
        fun updateEmptyState(fragment: WallpaperFragment) {
            if (fragment.binding.error.linError.visibility != View.VISIBLE) {
                fragment.binding.error.linError.visibility = View.VISIBLE
            }

            val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

            // A null activeNetworkInfo falls back to false, so no network and a disconnected
            // network both show the network error; only a connected network gets the no-data text
            // and image.
            if (!(activeNetwork?.isConnected ?: false)) {
                fragment.binding.error.linError.findViewById<TextView>(R.id.tv_null_data).text = "检查网络重试~"
                fragment.binding.error.linError.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.icon_error_network)
            } else {
                fragment.binding.error.linError.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
                fragment.binding.error.linError.findViewById<TextView>(R.id.tv_null_data).text = "暂无更多内容"
            }
        }
    }
}
