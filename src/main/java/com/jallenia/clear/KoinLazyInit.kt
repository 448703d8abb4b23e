package com.jallenia.clear

import core.AppCrashHandler

class KoinLazyInit(val component: wa.a_2) : () -> AppCrashHandler {

    override fun invoke(): AppCrashHandler {
        // Resolves AppCrashHandler with a null qualifier and null parameters.
        return (if (component is wa.b_2) component.a() else component.b().a.d)
            .a(null, AppCrashHandler::class, null)
    }

}
