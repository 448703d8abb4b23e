/*
 * Lets this package refer to config.AppConfig by the short name.
 */
package com.jallenia.clear.util

typealias AppConfig = config.AppConfig
