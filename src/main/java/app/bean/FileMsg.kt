package app.bean

typealias FileMsg = com.jallenia.clear.bean.FileMsg
