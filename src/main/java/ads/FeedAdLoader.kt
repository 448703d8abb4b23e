package ads

typealias FeedAdLoader = ad.loader.AdLoaders
