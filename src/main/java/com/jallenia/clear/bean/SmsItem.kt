package com.jallenia.clear.bean

/**
 * One inbox message: provider id, sender address, date (ms, as text) and body. The SMS screen
 * reads the address and body as address and body.
 */
data class SmsItem(val id: String, val phone: String?, val date: String?, val content: String?) {
    val address: String? get() = phone
    val body: String? get() = content
}
