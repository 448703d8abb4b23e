package ad.loader

/**
 * A loaded ad of any kind: its id pairs reports with the load, destroy releases what it holds.
 */
interface Ad {
    fun getId(): String
    fun destroy()
}
