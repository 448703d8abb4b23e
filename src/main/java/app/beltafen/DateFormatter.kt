package app.beltafen

typealias DateFormatter = util.DateFormatter
