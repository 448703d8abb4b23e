/*
 * An open, empty base type with no members, for subclasses to extend.
 */
package com.ralterix.android.tools.base

open class BaseDao
