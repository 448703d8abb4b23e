/*
 * Lets settings code refer to the menu-row adapter by its own name.
 */
package com.jallenia.clear.adapter

typealias UserSettingsAdapter = UserFunctionAdapter
