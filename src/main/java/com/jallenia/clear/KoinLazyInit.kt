/*
 * Lazy initializer that resolves AppCrashHandler from the given component's Koin container when
 * invoked.
 */
package com.jallenia.clear

import core.AppCrashHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class KoinLazyInit(val component: KoinComponent) : () -> AppCrashHandler {

    override fun invoke(): AppCrashHandler {
        return component.get()
    }

}
