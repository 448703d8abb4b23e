/*
 * Makes the FileType of com.jallenia.clear.bean usable from the constants package.
 */
package constants

typealias FileType = com.jallenia.clear.bean.FileType
