package app.di

import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// 实例上下文：解析时的参数
class InstanceContext(
    @JvmField val logger: Logger,
    @JvmField val scope: Scope,
    @JvmField val parameters: ParametersHolder?
)
