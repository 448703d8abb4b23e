package com.ralterix.android.tools.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * A screen of the tool library. Its callers may pass another layout ("layoutResID") and dark
 * status-bar text ("darkID") as extras.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity() {
    abstract fun getViewModel(): Class<VM>

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    fun getDarkFront(): Boolean = intent.getBooleanExtra("darkID", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra("layoutResID", getLayoutId()))
        ViewModelProvider(this)[getViewModel()]
        initView()
        initDataObserver()
    }
}
