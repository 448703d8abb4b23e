package app.ui.callbacks

/** The outcome a [Callback] receives. No operation of the app reports one yet. */
interface CallbackResult
