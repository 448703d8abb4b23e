package app.beltafen

typealias FileSizeFormatter = util.FileSizeFormatter
