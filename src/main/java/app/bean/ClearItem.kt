package app.bean

typealias ClearItem = model.ClearItem
