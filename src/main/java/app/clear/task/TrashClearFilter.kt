package app.clear.task

import java.util.function.Predicate

/** Adapts a Kotlin function to a Java Predicate. */
class TrashClearFilter(
    private val function: (Any?) -> Boolean,
) : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        // Null items are passed straight to the function, which decides their result.
        return function(item)
    }
}
