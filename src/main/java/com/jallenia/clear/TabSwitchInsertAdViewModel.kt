/*
 * Tracks which interstitial ad positions have been shown, as a map from position to flag. A
 * collector started in init on viewModelScope watches the process lifecycle state. Each time the
 * state is RESUMED it empties the map and then puts false for the current position.
 */
package com.jallenia.clear

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 应用回到前台时重置插屏广告的显示状态
 */
class TabSwitchInsertAdViewModel : ViewModel(){
    /**
     * Read only when a resume arrives, so a new value takes effect at the next reset; a negative
     * value leaves the map empty.
     */
    var position:Int = 0
    // 当前已显示的广告索引
    val insertAdShown = SparseBooleanArray(5)
    init {
        // 监听生命周期变化
        viewModelScope.launch {
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collectLatest { state ->
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    insertAdShown.clear()
                    if (position >=0){
                        insertAdShown.put(position, false)
                    }
                }
            }
        }

    }

}
