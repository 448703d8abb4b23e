package app.bean

typealias MainSafeModel = model.MainSafeModel
