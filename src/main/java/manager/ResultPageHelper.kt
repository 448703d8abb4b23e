/*
 * Lets code in package manager name app.beltafen.ResultDialogHelper as ResultPageHelper.
 */
package manager

typealias ResultPageHelper = app.beltafen.ResultDialogHelper
