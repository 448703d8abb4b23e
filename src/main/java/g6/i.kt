package g6

/** The end of MainActivity's startup checks (kind 3): nothing follows them. */
class i(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {}
}
