/*
 * Single-method listener through which a CallbackResult is delivered.
 */
package app.ui.callbacks

interface Callback {

    fun onResult(result: CallbackResult)
}
