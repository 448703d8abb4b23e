/*
 * Makes config.ConfigUrls, the asset page links, usable from the common package.
 */
package common

typealias ConfigUrls = config.ConfigUrls
