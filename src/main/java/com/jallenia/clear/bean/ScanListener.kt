package com.jallenia.clear.bean

/** The listener slot of ObservableManager; nothing in the app registers one. */
interface ScanListener
