/*
 * Exposes a two-argument Kotlin function as a Java BiConsumer, forwarding both arguments
 * unchanged.
 */
package app.clear.task

import java.util.function.BiConsumer

internal class BiConsumerAdapterTwo(
    private val function: (Any?, Any?) -> Unit
) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        function.invoke(t, u)
    }
}
