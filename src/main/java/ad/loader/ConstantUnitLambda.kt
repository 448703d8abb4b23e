package ad.loader

/**
 * 默认空 lambda 常量
 */
@Suppress("ClassName")
internal object ConstantUnitLambda : () -> Unit {
    /**
     * Does nothing. As an object, every use shares one instance.
     */
    override fun invoke() {}
}
