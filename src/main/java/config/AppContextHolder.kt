package config

import android.content.Context

/** The application context, set once by App.onCreate. */
object AppContextHolder {
    private lateinit var context: Context

    fun init(ctx: Context) {
        context = ctx.applicationContext
    }

    fun getContext(): Context = context
}
