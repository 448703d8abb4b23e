/*
 * An open androidx ViewModel with no members; BaseLibActivity obtains it through
 * ViewModelProvider.
 */
package com.ralterix.android.tools.base

import androidx.lifecycle.ViewModel

open class BaseViewModel<T> : ViewModel()
