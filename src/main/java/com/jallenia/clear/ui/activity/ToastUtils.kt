/*
 * Lets code in this package call ToastHelper by the name ToastUtils.
 */
package com.jallenia.clear.ui.activity

typealias ToastUtils = app.toast.ToastHelper
