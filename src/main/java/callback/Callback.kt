package callback

/** The second role SlimmingDownClickListener is handed under; no member of it is called. */
interface Callback
