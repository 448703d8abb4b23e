package com.jallenia.clear.ui.activity

import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel

/** The leak lists' names for the location models. */
typealias ImageLocationListBean = CommonLocationModel
typealias LocationBean = CommonLocationItemModel
typealias LocationBeanNew = CommonLocationItemModel
