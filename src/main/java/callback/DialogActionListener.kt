package callback

typealias DialogActionListener = action.DialogActionListener
