/*
 * Makes app.beltafen.FileDeleter usable under the name FileUtils in files.
 */
package files

typealias FileUtils = app.beltafen.FileDeleter
