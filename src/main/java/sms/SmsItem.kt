/*
 * Lets code in package sms refer to com.jallenia.clear.bean.SmsItem as SmsItem.
 */
package sms

typealias SmsItem = com.jallenia.clear.bean.SmsItem
