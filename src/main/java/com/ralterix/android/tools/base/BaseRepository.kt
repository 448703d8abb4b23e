/*
 * Gives each repository a DAO of type D, created reflectively once on first use.
 */
package com.ralterix.android.tools.base

import com.ralterix.android.tools.common.getClazz

open class BaseRepository<D : BaseDao> {

    val mDao: D by lazy {
        getClazz<D>(this).getDeclaredConstructor().newInstance()
    }
}
