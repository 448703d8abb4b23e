/*
 * Adapts a two-argument Kotlin function into a Java BiConsumer, forwarding both arguments
 * unchanged.
 */
package app.clear.task

import java.util.function.BiConsumer

internal class BiConsumerAdapter(
    private val function: (Any?, Any?) -> Unit
) : BiConsumer<Any?, Any?> {
    override fun accept(t: Any?, u: Any?) {
        // 桥接包装器：把 Kotlin 函数转成 Java BiConsumer
        function.invoke(t, u)
    }
}
