package app.bean

typealias AppItem = model.AppItem
