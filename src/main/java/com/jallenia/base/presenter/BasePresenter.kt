/*
 * ViewModel base whose presenterFactory, on first read, instantiates the class
 * ReflectUtils.getTypeClass returns through its no-argument constructor.
 */
package com.jallenia.base.presenter

import androidx.lifecycle.ViewModel
import app.click.ReflectUtils
import model.Contract

open class BasePresenter<R : Contract<*>?> : ViewModel() {
    // 通过泛型参数反射创建实例
    @Suppress("UNCHECKED_CAST")
    val presenterFactory: R by lazy {
        (ReflectUtils.getTypeClass(this).getDeclaredConstructor().newInstance() as R)
    }
}
