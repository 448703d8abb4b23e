// Stand-in for the BDConvert ad-conversion SDK's config (under its shrinker name), which no registry
// serves: the fields App sets.
package o1

class a_2 {
    /** Whether the SDK reports the start at once. */
    var a = false

    /** Whether the SDK logs. */
    var b = false
    var c: ca.j? = null
    var d: a9.o1_2? = null
}
