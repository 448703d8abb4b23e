/*
 * Exposes one shared do-nothing lambda, defaultOnDismiss, for use as a default callback.
 */
package ad.loader

/**
 * 默认空 lambda
 */
@Suppress("ClassName")
private object UnitLambda : () -> Unit {
    override fun invoke() {}
}

/**
 * 默认空回调常量
 */
internal val defaultOnDismiss: () -> Unit = UnitLambda
