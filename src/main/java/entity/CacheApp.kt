package entity

/** An installed app counted by the lag-optimisation scan. */
class CacheApp(val packageName: String)
