/*
 * Gives app.model.FileGroup the name FileGroup2 for code in app.entity.
 */
package app.entity

typealias FileGroup2 = app.model.FileGroup
